package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File

class WallpaperDownloader(
    var activity: Activity,
    dataList: ArrayList<WallPaperBean>,
    var callBack: (code: Int) -> Unit
) {
    var wallPapers: ArrayList<WallPaperBean> = dataList
    var pendingCount = 0

    private fun buildDownloadTasks(wallPapers: ArrayList<WallPaperBean>): ArrayList<DownloadTask2> {
        val tasks = ArrayList<DownloadTask2>()
        for (b in wallPapers) {
            val localPath = WallPaperModuleHelper.getWallpaperFilePath(
                MainApplication.instance,
                b
            )
            val file = File(localPath)
            Tag.logMessage(StringDecryptor.decrypt("") + localPath)
            if (!file.exists()) {
                val t= DownloadManager2
                    .getInstance()
                    .createTask(b.downloadUrl)
                    .setPath(localPath)

                tasks.add(t)
            }
        }
        return tasks
    }

    private fun createDownloadListener(): DownloadListener {
        return object : DownloadListener() {
            override fun onStarted(task: DownloadTask2?) {
            }

            override fun onProgress(task: DownloadTask2?, total: Int, progress: Int) {
            }

            override fun onError(task: DownloadTask2?, e: Throwable?) {
                AppManager.dismissLoading()
                callBack.invoke(500)
            }

            override fun onCompleted(task: DownloadTask2?) {
                pendingCount--
                if (pendingCount == 0) {
                    AppManager.hideProgress(activity)
                    callBack.invoke(200)
                }
            }

            override fun onBlockComplete(task: DownloadTask2?, blockIndex: Int, blockSize: Int) {

            }

            override fun onBlockProgress(
                task: DownloadTask2?,
                total: Int,
                progress: Int
            ) {
            }

        }
    }

    fun startDownload() {
        val tasks = buildDownloadTasks(wallPapers)
        Tag.logMessage(StringDecryptor.decrypt("") + tasks.size)
        if (tasks.size <= 0) {
            callBack.invoke(200)
            return
        }

        AppManager.showProgress(StringDecryptor.decrypt(""), activity = activity);

        pendingCount = tasks.size
        val batch = DownloadBatch(createDownloadListener())
        batch.init()
        batch.setConcurrency(1)
        batch.addTasks(tasks)
        batch.start()
    }
}

package unnamed

import android.app.Activity
import android.net.Uri
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.MakeWallpaperParameters
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class WallpaperDownloader(
    var activity: Activity,
    dataList: ArrayList<WallPaperBean>,
    var callBack: (code: Int) -> Unit
) {
    var wallPapers: ArrayList<WallPaperBean> = dataList
    var pendingCount = 0
    private var savePath = ""
    private var makeCallback: MakeCallback? = null

    /** Make form: [callback] is the maker activity; [type] (the made wallpaper's kind) is for the cloud upload. */
    constructor(type: Int, savePath: String, callback: MakeCallback) : this(callback as Activity, ArrayList(), {}) {
        this.savePath = savePath
        makeCallback = callback
    }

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

    /**
     * Make form: [uploadUrl] is the presigned OSS upload URL, null while the credentials are not
     * fetched, which fails the make. The cloud upload itself is a stand-in and is not done. The album
     * file in [params] is copied under savePath, named by the URL's object key (file prefix + name),
     * which is where the maker activity reads it.
     */
    fun downloadWallpaper(uploadUrl: String?, params: MakeWallpaperParameters?) {
        val callback = makeCallback ?: return
        val key = uploadUrl?.let { Uri.parse(it).path?.trimStart('/') }
        if (key.isNullOrEmpty() || params == null) return callback.onDownloadError()
        Thread {
            val target = File(savePath, key)
            try {
                target.parentFile?.mkdirs()
                val input = if (params.path.startsWith("content:")) activity.contentResolver.openInputStream(Uri.parse(params.path)) else FileInputStream(params.path)
                (input ?: throw IOException(params.path)).use { i -> FileOutputStream(target).use { i.copyTo(it) } }
            } catch (e: Exception) {
                target.delete()
                return@Thread callback.onDownloadError()
            }
            activity.runOnUiThread {
                try { callback.onLoadSuccess() } catch (e: IOException) { callback.onDownloadError() }
            }
        }.start()
    }
}

package unnamed

import android.text.TextUtils
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import java.io.File

class GravityWallpaperDownloader(private val listener: DownloadListener) : DownloadListenerAdapter() {
    private val tasks = arrayListOf<DownloadTask2>()
    private var baseFilePath = WallPaperModuleHelper.previewCachePath
    private var currentBean: GravityBean? = null

    private var count = 0

    fun startDownload(bean: GravityBean?) {
        if (bean == null) {
            listener.onGroupFailed(-1)
            return
        }
        currentBean = bean
        tasks.clear()
        count = 0
        val batch = DownloadBatch(this)
        baseFilePath = WallPaperModuleHelper.previewCachePath + bean!!.id + "_"
        addBean2TaskList(bean)
        if (count <= 0) {
            listener.onGroupFinished(bean.id)
            return
        }
        batch.prepare()
        batch.setConcurrency(1)
        batch.addTasks(tasks)
        batch.start()
    }

    private fun addBean2TaskList(bean: GravityBean) {
        val imageGroup = bean.imageGroup
        if (imageGroup != null) {
            for (image in imageGroup) {
                // 图片文件
                var filePath = baseFilePath + image.index + StringDecoder.decode("")
                addTaskList(tasks, filePath, image.imgUrl!!, bean.id)

                // 蒙版文件
                if (!TextUtils.isEmpty(image.maskUrl)) {
                    filePath = baseFilePath + image.index + StringDecoder.decode("")
                    addTaskList(tasks, filePath, image.maskUrl!!, bean.id)
                }
            }
        }
    }

    private fun addTaskList(tasks: ArrayList<DownloadTask2>, filePath: String, url: String, id: Int) {
        val imgFile = File(filePath)
        if (!imgFile.exists()) {
            count++
            tasks.add(DownloadManager2.getInstance().url(url).setId(id).setFilePath(filePath))
        }
    }

    override fun onTaskFinished(task: DownloadTask2?) {
        count--
        if (count == 0) {
            listener.onGroupFinished(currentBean!!.id)
        }
    }

    override fun onProgress(task: DownloadTask2?, totalSize: Int, fileSize: Int) {
    }

    override fun onTaskError(task: DownloadTask2?, e: Throwable?) {
        listener.onGroupFailed(currentBean!!.id)
    }

    override fun onPending(task: DownloadTask2?, totalSize: Int, fileSize: Int) {
    }

    override fun onPaused(task: DownloadTask2?, totalSize: Int, fileSize: Int) {
    }

    override fun onWarn(task: DownloadTask2?) {
    }

}

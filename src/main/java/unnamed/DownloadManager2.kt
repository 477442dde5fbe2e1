package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

/** The app's name for a FileDownloader task (DownloadTask2.java, a copy of it, stays out of the build). */
typealias DownloadTask2 = BaseDownloadTask

/** The app's downloads, through FileDownloader: a file from a URL to a path, told to a listener. */
class DownloadManager2 private constructor() {
    fun url(url: String?) = Request(FileDownloader.getImpl().create(url))

    fun createTask(url: String?): BaseDownloadTask = FileDownloader.getImpl().create(url)

    fun getSoFarBytes(id: Int) = FileDownloader.getImpl().getSoFar(id)

    fun getTotalBytes(id: Int) = FileDownloader.getImpl().getTotal(id)

    class Request(val task: BaseDownloadTask) {
        fun path(path: String) = apply { task.setPath(path) }
        fun listener(listener: FileDownloadListener) = apply { task.setListener(listener) }
        fun start() = task.start()
    }

    companion object {
        private var ready = false
        private val instance = DownloadManager2()

        @JvmStatic
        fun init(context: Context) {
            FileDownloader.setup(context.applicationContext)
            ready = true
        }

        @JvmStatic
        fun getInstance(): DownloadManager2 {
            if (!ready) init(Utils.getApp())
            return instance
        }
    }
}

package unnamed

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet

/** Several downloads told to one listener (FileDownloader's queue set): one after another, or together. */
class DownloadBatch(private val listener: FileDownloadListener) {
    private val tasks = ArrayList<BaseDownloadTask>()
    private var concurrency = 1

    fun init() = apply {
        DownloadManager2.getInstance()
        tasks.clear()
    }

    fun prepare() = init()

    fun setConcurrency(count: Int) = apply { concurrency = count }

    fun addTasks(list: List<BaseDownloadTask>) = apply { tasks.addAll(list) }

    fun start() {
        val queue = FileDownloadQueueSet(listener)
        if (concurrency <= 1) queue.downloadSequentially(tasks) else queue.downloadTogether(tasks)
        queue.start()
    }
}

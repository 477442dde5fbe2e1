package unnamed

import com.dalritro.pipi.wallpaper.base.DownloadTask
import com.liulishuo.filedownloader.BaseDownloadTask

/** Downloads files one after another (DownloadManager2); a failed one is skipped. */
class DownloadQueue {
    private val pending = ArrayDeque<DownloadTask>()
    private var running: BaseDownloadTask? = null

    fun add(task: DownloadTask) {
        pending.addLast(task)
        next()
    }

    fun clear() {
        pending.clear()
        running?.pause()
        running = null
    }

    private fun next() {
        if (running != null) return
        val task = pending.removeFirstOrNull() ?: return
        running = DownloadManager2.getInstance().createTask(task.url).setPath(task.path)
            .setListener(object : DownloadListenerAdapter() {
                override fun onCompleted(task: BaseDownloadTask) = done()
                override fun onError(task: BaseDownloadTask, e: Throwable?) = done()
            }).apply { start() }
    }

    private fun done() {
        running = null
        next()
    }
}

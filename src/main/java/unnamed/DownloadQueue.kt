package unnamed

import com.dalritro.pipi.wallpaper.base.DownloadTask
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Fetches files one after another on a worker thread; a file is written under a temporary name and
 * renamed when complete. [clear] drops what has not started.
 */
class DownloadQueue {
    private val executor = Executors.newSingleThreadExecutor()
    private val pending = mutableListOf<Future<*>>()

    fun add(task: DownloadTask) {
        pending.add(executor.submit {
            val target = File(task.path)
            if (target.exists()) return@submit
            val part = File(task.path + ".part")
            try {
                target.parentFile?.mkdirs()
                URL(task.url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                part.renameTo(target)
            } catch (e: Exception) {
                part.delete()
            }
        })
    }

    fun clear() {
        pending.forEach { it.cancel(false) }
        pending.clear()
    }
}

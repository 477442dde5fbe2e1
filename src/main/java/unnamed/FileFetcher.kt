package unnamed

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import java.io.File

/** Downloads (url, path) pairs whose files are missing, then tells done whether all arrived. */
object FileFetcher {
    fun fetch(files: List<Pair<String?, String>>, done: (Boolean) -> Unit) {
        val missing = files.filter { (url, path) -> !url.isNullOrEmpty() && !File(path).exists() }
        var pending = missing.size
        var failed = false
        if (pending == 0) {
            done(true)
            return
        }
        missing.forEach { (url, path) ->
            DownloadManager2.getInstance().url(url!!).path(path).listener(object : FileDownloadSampleListener() {
                override fun completed(task: BaseDownloadTask?) {
                    if (--pending == 0 && !failed) done(true)
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    if (!failed) {
                        failed = true
                        done(false)
                    }
                }
            }).start()
        }
    }
}

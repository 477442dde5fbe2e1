package unnamed

interface DownloadCallback<in T> {
    fun onProgress(downloaded: Int, total: Int)
    fun onResult(result: T)
    fun onDone()
}

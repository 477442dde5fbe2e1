package unnamed

interface DownloadCallback<in T> {
    fun onProgress(downloaded: Int, total: Int) {}
    fun onResult(result: T) {}
    fun onDone() {}

    // The names the downloaders call and the screens override, each handing on to the next.
    fun onStart() {}
    fun onComplete(result: T) = onSuccess(result)
    fun onSuccess(result: T) = complete(result)
    fun complete(result: T) = onDownloadSuccess(result)
    fun onDownloadSuccess(result: T) = onResult(result)
    fun onError() = onFailed()
    fun onFailed() = onDownloadFailed()
    fun onDownloadFailed() {}
}

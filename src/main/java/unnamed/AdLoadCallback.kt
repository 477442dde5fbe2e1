package unnamed

/**
 * 预加载结果回调。
 */
interface AdLoadCallback {
    fun onAdLoaded()
    fun onAdFailed(error: String)
}

package unnamed

/**
 * 广告加载/展示过程的回调（由 AdLoadManager3 派发）。
 */
interface AdListener {
    fun onAdClosed()
    fun onAdFailed(msg: String)
    fun onAdLoaded()
    fun onAdShowed()
    fun onAdShowFailed()
    fun onAdShowError(adError: AdError2?)
    fun onAdFinished()
    fun onAdClicked() {}
    fun onAdRewarded() {}
    fun onAdSkipped() {}
}

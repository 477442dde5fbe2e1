package unnamed

import android.app.Activity
import com.yao.guang.adcore.ad.loader.AdLoader

/**
 * 预加载一个广告位：经 AdLoadManager3 向广告网络请求，加载成功后由 getLoader() 交出持有该广告的 loader。
 */
class AdLoader2(activity: Activity, private val request: AdRequest, private val config: AdLoadConfig) {
    private var callback: AdLoadCallback? = null
    private var loader: PreloadedLoader? = null
    private val manager: AdLoadManager3 = AdLoadManager3(activity, AdIdHolder(request.adId, request.adType), null, object : AdListener {
        override fun onAdLoaded() {
            loader = PreloadedLoader(managerRef(), request)
            callback?.onAdLoaded()
        }
        override fun onAdFailed(msg: String) { callback?.onAdFailed(msg) }
        override fun onAdClosed() {}
        override fun onAdShowed() {}
        override fun onAdShowFailed() {}
        override fun onAdShowError(adError: AdError2?) {}
        override fun onAdFinished() {}
    })

    private fun managerRef(): AdLoadManager3 = manager

    fun setAdCallback(callback: AdLoadCallback) {
        this.callback = callback
    }

    fun getLoader(): AdLoader? = loader

    fun start() = manager.load()

    /** 持有一个已加载好的广告。 */
    class PreloadedLoader(val manager: AdLoadManager3, private val request: AdRequest) : AdLoader() {
        override fun getRequest(): AdRequest = request
    }
}

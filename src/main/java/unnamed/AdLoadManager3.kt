package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dalritro.pipi.wallpaper.base.ad.AdType
import java.util.UUID

/**
 * 广告位的加载与展示：按广告位类型向广告网络请求（开屏、插屏、信息流、激励视频），
 * 加载结果与展示过程经 AdListener 回调。
 */
class AdLoadManager3(
    private val activity: Activity,
    private val adIdHolder: AdIdHolder,
    private var adContainer: AdContainer?,
    private var listener: AdListener?
) {
    private var requestId: String? = null
    private var loading = false
    private var splashAd: CSJSplashAd? = null
    private var fullScreenAd: TTFullScreenVideoAd? = null
    private var expressAd: TTNativeExpressAd? = null
    private var rewardAd: TTRewardVideoAd? = null

    fun buildRequestId(): String {
        return requestId ?: UUID.randomUUID().toString().also { requestId = it }
    }

    fun getRequestId(): String? = requestId

    fun getPositionId(): String = adIdHolder.adId

    fun isLoading(): Boolean = loading

    fun setListener(listener: AdListener?) {
        this.listener = listener
    }

    fun load() {
        if (loading) return
        loading = true
        val cached = AdPreloader.getInstance().takeLoader(adIdHolder.adId) as? AdLoader2.PreloadedLoader
        if (cached != null) return adopt(cached.manager)
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val slot = AdSlot.Builder().setCodeId(adIdHolder.adId).build()
        when (adIdHolder.adType) {
            AdType.FULL -> adNative.loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {}
                override fun onSplashLoadFail(error: CSJAdError) = failed(error.msg)
                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    splashAd = ad
                    loaded()
                }
                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) = failed(error.msg)
            }, SPLASH_TIMEOUT_MS)

            AdType.INSERT -> adNative.loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String) = failed(message)
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    fullScreenAd = ad
                    loaded()
                }
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {}
            })

            AdType.MOTIVATIONAL -> adNative.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) = failed(message)
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    rewardAd = ad
                    loaded()
                }
                override fun onRewardVideoCached(ad: TTRewardVideoAd) {}
            })

            else -> adNative.loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) = failed(message)
                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    val ad = ads.firstOrNull() ?: return failed(null)
                    bindExpress(ad)
                    ad.render()
                }
            })
        }
    }

    private fun bindExpress(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) { listener?.onAdClicked() }
            override fun onAdShow(view: View, type: Int) { listener?.onAdShowed() }
            override fun onRenderFail(view: View, msg: String, code: Int) = failed(msg)
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                expressAd = ad
                loaded()
            }
        })
    }

    /** 接过预加载好的广告。 */
    private fun adopt(other: AdLoadManager3) {
        splashAd = other.splashAd
        fullScreenAd = other.fullScreenAd
        rewardAd = other.rewardAd
        expressAd = other.expressAd?.also { bindExpress(it) }
        loaded()
    }

    private fun loaded() {
        loading = false
        listener?.onAdLoaded()
    }

    private fun failed(msg: String?) {
        loading = false
        listener?.onAdFailed(msg ?: "")
    }

    /** 展示已加载的广告；container 不为空时渲染到它里面。 */
    fun showAdWithListener(activity: Activity, container: AdContainer?) {
        if (container != null) adContainer = container
        splashAd?.let { ad ->
            ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(ad: CSJSplashAd) { listener?.onAdShowed() }
                override fun onSplashAdClick(ad: CSJSplashAd) { listener?.onAdClicked() }
                override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                    if (closeType == 1) listener?.onAdSkipped()
                    listener?.onAdClosed()
                }
            })
            return showInContainer(ad.splashView)
        }
        expressAd?.let { return showInContainer(it.expressAdView) }
        fullScreenAd?.let { ad ->
            ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                override fun onAdShow() { listener?.onAdShowed() }
                override fun onAdVideoBarClick() { listener?.onAdClicked() }
                override fun onAdClose() { listener?.onAdClosed() }
                override fun onVideoComplete() { listener?.onAdFinished() }
                override fun onSkippedVideo() { listener?.onAdSkipped() }
            })
            return ad.showFullScreenVideoAd(activity)
        }
        rewardAd?.let { ad ->
            ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() { listener?.onAdShowed() }
                override fun onAdVideoBarClick() { listener?.onAdClicked() }
                override fun onAdClose() { listener?.onAdClosed() }
                override fun onVideoComplete() { listener?.onAdFinished() }
                override fun onVideoError() { listener?.onAdShowError(AdError2(0, null)) }
                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                    if (isRewardValid) listener?.onAdRewarded()
                }
                override fun onSkippedVideo() { listener?.onAdSkipped() }
            })
            return ad.showRewardVideoAd(activity)
        }
        listener?.onAdShowFailed()
    }

    private fun showInContainer(view: View) {
        val parent: ViewGroup = adContainer?.container ?: return listener?.onAdShowFailed() ?: Unit
        (view.parent as? ViewGroup)?.removeView(view)
        parent.removeAllViews()
        parent.addView(view)
    }

    fun destroy() {
        expressAd?.destroy()
        (splashAd?.splashView?.parent as? ViewGroup)?.removeView(splashAd?.splashView)
        splashAd = null
        fullScreenAd = null
        expressAd = null
        rewardAd = null
        listener = null
    }

    companion object {
        private const val SPLASH_TIMEOUT_MS = 3500
    }
}

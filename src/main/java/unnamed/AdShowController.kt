package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag

class AdShowController private constructor(
    private val adId: String,
    private val des: String,
    private val adType: AdType
) {
    private val logTag: String = StringDecoder.decode("")
    var state: AdStateEnum = AdStateEnum.INITIAL
        private set
    var extra: Any? = null
        private set
    private var listener: AdListenerAdapter? = null
    private var autoShow = false
    private var skipChecks = false
    private var adContainer: AdContainer? = null
    private var adShow: AdLoadManager3? = null


    fun show(activity: Activity) {
        if (this.canShow()) {
            adContainer?.container?.visibility = android.view.View.GONE
            adShow = AdLoadManager3(activity, AdIdHolder(adId, adType), adContainer, object : AdListener {
                override fun onAdClosed() {
                    state = AdStateEnum.CLOSE
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    AdContainerHelper.onClosed(adId)
                    adContainer?.container?.visibility = android.view.View.GONE
                    listener?.onAdClosed(this@AdShowController)
                }

                override fun onAdFailed(msg: String) {
                    state = AdStateEnum.LOAD_FAILED
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    listener?.onAdFailed(this@AdShowController)
                }

                override fun onAdLoaded() {
                    state = AdStateEnum.LOADED
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    adContainer?.container?.visibility = android.view.View.VISIBLE
                    listener?.onAdLoaded(this@AdShowController)
                    if (autoShow) {
                        loadAd(activity)
                    }
                }

                override fun onAdShowed() {
                    state = AdStateEnum.SHOWED
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    if (adType == AdType.FULL || adType == AdType.INSERT || adType == AdType.MOTIVATIONAL) {
                        AdContainerHelper.onShowed(adId, this@AdShowController)
                    }
                    listener?.onAdShowed(this@AdShowController)
                }

                override fun onAdShowFailed() {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    adContainer?.container?.visibility = android.view.View.GONE
                    listener?.onAdShowFailed(this@AdShowController)
                }

                override fun onAdShowError(adError: AdError2?) {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    adContainer?.container?.visibility = android.view.View.GONE
                    listener?.onAdShowFailed(this@AdShowController)
                }

                override fun onAdFinished() {
                    state = AdStateEnum.FINISH
                    Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    if (adType == AdType.FULL) {
                        AdContainerHelper.onClosed(adId)
                    }
                    listener?.onAdFinished(this@AdShowController)
                }

                override fun onAdClicked() {
                    listener?.onAdClicked(this@AdShowController)
                }

                override fun onAdRewarded() {
                    listener?.onAdRewarded(this@AdShowController)
                }

                override fun onAdSkipped() {
                    listener?.onAdSkipped(this@AdShowController)
                }
            })
            if (adShow?.buildRequestId().isNullOrEmpty().not()) {
                adShow?.load()
            }
        } else {
            listener?.onAdFailed(this)
        }
    }

    fun clearContainer() {
        adContainer?.container?.removeAllViews()
    }

    fun loadAd(activity: Activity, container: AdContainer? = null) {
        adShow?.showAdWithListener(activity, container)
    }

    private fun canShow(): Boolean {
        if (!AdManager.canShowAd()) {
            return false
        }

        if (AppManager.hasVipTypeOne()) {
            return false
        }

        if (skipChecks) {
            return true
        }

        if (adType == AdType.FULL || adType == AdType.INSERT) {
            if (AdContainerHelper.isBusy()) {
                Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                return false
            }
            if (AdCacheManager.hasCachedAd()) {
                Tag.logWithTag(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                return false
            }
        }

        return true
    }

    open class AdShowControllerBuilder(
        private val adId: String,
        private val des: String,
        private val adType: AdType
    ) {

        private var extra: Any? = null
        private var container: AdContainer? = null
        private var listener: AdListenerAdapter? = null
        private var autoShow = false
        private var forceShow = false

        constructor(adTag: AdTag) : this(adTag.adCode, adTag.adDes, adTag.adType)

        fun build(): AdShowController {
            val c = AdShowController(adId, des, adType)
            c.extra = extra
            c.adContainer = container
            c.listener = listener
            c.autoShow = autoShow || forceShow
            c.skipChecks = forceShow
            return c
        }

        fun setExtra(extra: Any?): AdShowControllerBuilder {
            this.extra = extra
            return this
        }

        fun setContainer(container: AdContainer): AdShowControllerBuilder {
            this.container = container
            return this
        }

        fun forceShow(): AdShowControllerBuilder {
            this.forceShow = true
            return this
        }

        fun setAutoShow(): AdShowControllerBuilder {
            this.autoShow = true
            return this
        }

        fun setListener(listener: AdListenerAdapter): AdShowControllerBuilder {
            this.listener = listener
            return this
        }

        /** 广告结束（关闭或未能展示）后继续。 */
        fun setListener(onDone: () -> Unit): AdShowControllerBuilder = setListener(object : AdListenerAdapter() {
            override fun onAdClosed(controller: AdShowController) = onDone()
            override fun onAdFailed(controller: AdShowController) = onDone()
            override fun onAdShowFailed(controller: AdShowController) = onDone()
        })

        fun setAdContainer(container: AdContainer): AdShowControllerBuilder = setContainer(container)

        fun setAdStyle(style: AdStyleConfig): AdShowControllerBuilder = this
        fun defaultConfig(): AdShowControllerBuilder = forceShow()
        fun withDefaultConfig(): AdShowControllerBuilder = forceShow()
        fun useDefaultStyle(): AdShowControllerBuilder = this
        fun asInteraction(): AdShowControllerBuilder = this
    }

    class Builder : AdShowControllerBuilder {
        constructor(adId: String, des: String, adType: AdType) : super(adId, des, adType)
        constructor(adTag: AdTag) : super(adTag)
    }
}

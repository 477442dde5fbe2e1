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
            adShow = AdLoadManager3(activity, AdIdHolder(adId), adContainer, object : AdListener {
                override fun onAdClosed() {
                    state = AdStateEnum.CLOSE
                    Tag.logDefault(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    AdContainerHelper.onClosed(adId)
                    adContainer?.container?.visibility = android.view.View.GONE
                    listener?.onAdClosed(this@AdShowController)
                }

                override fun onAdFailed(msg: String) {
                    state = AdStateEnum.LOAD_FAILED
                    Tag.logDefault(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    listener?.onAdFailed(this@AdShowController)
                }

                override fun onAdLoaded() {
                    state = AdStateEnum.LOADED
                    Tag.logDefault(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    adContainer?.container?.visibility = android.view.View.VISIBLE
                    listener?.onAdLoaded(this@AdShowController)
                    if (autoShow) {
                        loadAd(activity)
                    }
                }

                override fun onAdShowed() {
                    state = AdStateEnum.SHOWED
                    Tag.logDefault(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    if (adType == AdType.FULL || adType == AdType.INSERT || adType == AdType.MOTIVATIONAL) {
                        AdContainerHelper.onShowed(adId, this@AdShowController)
                    }
                    listener?.onAdShowed(this@AdShowController)
                }

                override fun onAdShowFailed() {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logDefault(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    adContainer?.container?.visibility = android.view.View.GONE
                    listener?.onAdShowFailed(this@AdShowController)
                }

                override fun onAdShowError(adError: AdError2?) {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logDefault(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    adContainer?.container?.visibility = android.view.View.GONE
                    listener?.onAdShowFailed(this@AdShowController)
                }

                override fun onAdFinished() {
                    state = AdStateEnum.FINISH
                    Tag.logDefault(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    if (adType == AdType.FULL) {
                        AdContainerHelper.onClosed(adId)
                    }
                    listener?.onAdFinished(this@AdShowController)
                }
            })
            if (adShow?.buildRequestId().isNullOrEmpty().not()) {
                adShow?.destroy()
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
                Tag.logDefault(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                return false
            }
            if (AdCacheManager.hasCachedAd()) {
                Tag.logDefault(des + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                return false
            }
        }

        return true
    }

    class AdShowControllerBuilder(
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
            c.autoShow = forceShow
            c.skipChecks = autoShow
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
    }
}

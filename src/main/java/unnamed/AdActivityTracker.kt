package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.jpush.android.api.JPushInterface

import com.valmenix.mmbz.R

import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.recommend.popular.PopularRecommendActivity

import org.greenrobot.eventbus.EventBus

/**
 * 全局广告生命周期派发器。
 *
 * 应用退到后台超过设定时长后再回到前台时，按条件展示全屏广告。
 */
object AdActivityTracker : Application.ActivityLifecycleCallbacks {

    private var startedActivityCount = 0
    private var pendingAdShow = false
    private var backgroundTimeoutPending = false
    private var adLoaded = false

    fun getStartedActivityCount(): Int = startedActivityCount

    fun setStartedActivityCount(count: Int) {
        startedActivityCount = count
    }

    @JvmStatic
    fun getPendingAdShow(): Boolean = pendingAdShow

    fun getBackgroundTimeoutPending(): Boolean = backgroundTimeoutPending

    fun setBackgroundTimeoutPending(pending: Boolean) {
        backgroundTimeoutPending = pending
    }

    private fun startBackgroundTimeout(activity: Activity?) {
        backgroundTimeoutPending = true
        Tag.logMessage(StringDecoder.decode(""))
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMillis)
    }

    private fun isEligibleActivity(activity: Activity?): Boolean {
        return activity?.javaClass?.name == StringDecoder.decode("")
                && PrivacyManager.getInstance().isPrivacyGranted()
    }

    fun markPendingAdShow() {
        pendingAdShow = true
    }

    fun getTimeoutMillis(): Long = timeoutMillis

    fun setTimeoutMillis(millis: Long) {
        timeoutMillis = millis
    }

    fun getAdLoaded(): Boolean = adLoaded

    fun setAdLoaded(loaded: Boolean) {
        adLoaded = loaded
    }

    private fun resetAdState() {
        pendingAdShow = false
        adLoaded = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        Tag.logMessage(StringDecoder.decode("") + activity.localClassName)
        if (backgroundTimeoutPending) {
            handleActivityResumed(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        Tag.logMessage(StringDecoder.decode("") + activity.localClassName)
        if (startedActivityCount <= 0) {
            startBackgroundTimeout(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (isEligibleActivity(activity)) {
            AppManager.appMode()
        }
    }

    private fun handleActivityResumed(activity: Activity) {
        backgroundTimeoutPending = false
        Tag.logMessage(StringDecoder.decode("") + activity.localClassName)
        timeoutHandler.removeCallbacksAndMessages(null)

        if (pendingAdShow) {
            resetAdState()
            return
        }

        if (!isActivityInStack(activity)) {
            return
        }

        if (!isAdBlocked(activity)) {
            resetAdState()
            return
        }

        if (isMainActivity(activity)) {
            Tag.logMessage(StringDecoder.decode(""))
            MainActivityAdManage.setAdEnabled(false)
        }

        val recommendCompanion = PopularRecommendActivity
        if (recommendCompanion.isLoading && recommendCompanion.isWallpaperSet) {
            resetAdState()
            return
        }

        JPushInterface.setBadgeNumber(activity.applicationContext, 0)
        if (adLoaded) {
            resetAdState()
            Tag.logMessage(StringDecoder.decode(""))
            showFullScreenAd(activity)
        } else {
            postMainVisibleEvent()
        }
    }

    private fun isMainActivity(activity: Activity): Boolean {
        return activity.javaClass.name == MainActivity::class.java.name
    }

    private fun isAdBlocked(activity: Activity): Boolean {
        return activity is BaseActivity && activity.isBackEnabled()
    }

    private fun isActivityInStack(activity: Activity): Boolean {
        for (activityRef in BaseActivity.activities) {
            if (activityRef.localClassName == activity.localClassName) {
                return true
            }
        }
        return false
    }

    private fun postMainVisibleEvent() {
        if (BaseActivity.getTopActivity() is MainActivity) {
            EventBus.getDefault().post(RefreshEvent3())
        }
    }

    private fun showFullScreenAd(activity: Activity) {
        AdShowController.AdShowControllerBuilder(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            AdType.FULL
        )
            .setListener(object : AdListenerAdapter() {
                private var container: ViewGroup? = null
                private var adView: View? = null

                override fun onAdLoaded(adController: AdShowController) {
                    try {
                        container = activity.window.decorView as ViewGroup
                        adView = LayoutInflater.from(activity)
                            .inflate(R.layout.layout_ad_full_screen, null)
                        container?.addView(
                            adView,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                        val adContainer = AdContainer()
                        adContainer.setRootView(
                            adView?.findViewById<FrameLayout>(com.dalritro.pipi.wallpaper.R.id.flAdRoot)
                        )
                        adController.loadAd(activity, adContainer)
                    } catch (e: Exception) {
                        // ad view 挂载失败时静默处理
                    }
                }

                override fun onAdClosed(adController: AdShowController) {
                    container?.removeView(adView)
                    if (!backgroundTimeoutPending) {
                        EventBus.getDefault().post(DetailCloseEvent())
                    }
                    postMainVisibleEvent()
                }

                override fun onAdClicked(adController: AdShowController) {
                    container?.removeView(adView)
                    if (!backgroundTimeoutPending) {
                        EventBus.getDefault().post(DetailCloseEvent())
                    }
                }

                override fun onAdRewarded(adController: AdShowController) {
                    AdCacheManager.refreshCache()
                }

                override fun onAdSkipped(adController: AdShowController) {
                    if (!backgroundTimeoutPending) {
                        EventBus.getDefault().post(DetailCloseEvent())
                    }
                    postMainVisibleEvent()
                }

                override fun onAdFailed(adController: AdShowController) {
                    container?.removeView(adView)
                    if (!backgroundTimeoutPending) {
                        EventBus.getDefault().post(DetailCloseEvent())
                    }
                }
            })
            .build()
            .show(activity)
    }

    private val timeoutHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_TIMEOUT && !getPendingAdShow()) {
                setAdLoaded(true)
                Tag.logMessage(StringDecoder.decode(""))
            }
        }
    }

    private const val MSG_TIMEOUT = 0x10001
    private var timeoutMillis: Long = 5000
}

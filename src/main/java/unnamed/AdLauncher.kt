package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.ad.AdTag

/**
 * 首页插屏广告：自动展示，每一步把广告状态交给监听者。
 */
object AdLauncher {
    @JvmStatic
    fun launch(activity: Activity, listener: AdStateListener) {
        AdShowController.Builder(AdTag.AD_20001).setAutoShow().setListener(object : AdListenerAdapter() {
            override fun onAdLoaded(controller: AdShowController) = listener.onStateChanged(controller.state)
            override fun onAdFailed(controller: AdShowController) = listener.onStateChanged(controller.state)
            override fun onAdShowed(controller: AdShowController) = listener.onStateChanged(controller.state)
            override fun onAdShowFailed(controller: AdShowController) = listener.onStateChanged(controller.state)
            override fun onAdClosed(controller: AdShowController) = listener.onStateChanged(controller.state)
            override fun onAdFinished(controller: AdShowController) = listener.onStateChanged(controller.state)
        }).build().show(activity)
    }
}

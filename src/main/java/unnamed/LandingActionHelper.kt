package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.ViewGroup

import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.LandingElementGroupBean
import com.dalritro.pipi.wallpaper.landing.LandingWallpaperService
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType

/**
 * [LandingActionHelper]
 *
 * 落地页的核心操作逻辑。
 */


object LandingActionHelper {

    private fun setWallpaperOrShowDialog(
        activity: Activity,
        landingBean: LandingBean,
        bean: LandingElementGroupBean
    ) {
        if (LandingElementCache.isLandingWallpaperSet(activity.applicationContext)) {
            LandingElementCache.saveWallpaperPath()
            LandingElementCache.saveLandingGroup()
            WallPaperModuleHelper.openDetail(
                activity,
                SetSuccessScene.GRAVITY_WALLPAPER,
                landingBean,
                IntentPageTagHelper.getPageTag(activity)
            )
        } else {
            requestLiveWallpaper(activity)
        }
    }


    private fun shouldShowAd(): Boolean {
        return AdManager.canShowAd() &&
                !AppManager.hasVipTypeOne() &&
                !AppManager.hasVipTypeTwo() &&
                !AppManager.hasVipTypeThree() &&
                (AppManager.isSourceTypeO(288) ||
                        !WallPaperModuleHelper.isWallpaperSetupDone())
    }

    fun handleLandingClick(
        activity: Activity,
        landingBean: LandingBean,
        bean: LandingElementGroupBean,
        container: ViewGroup
    ) {
        if (shouldShowAd()) {
            WallPaperModuleHelper.checkVipForPay(
                activity, EventHelper().apply {
                    this.bean = landingBean
                    actionType = 8
                    beanType = StringDecoder.decode("")
                    fromPage = StringDecoder.decode("")
                }, object : PayCallback<Int, Int> {
                    override fun onSuccess(position: Int) {
                        setWallpaperOrShowDialog(activity, landingBean, bean)
                    }

                    override fun onFailure(code: Int) {
                        startLandingAdFlow(activity, landingBean, bean, container)
                    }
                })
        } else {
            setWallpaperOrShowDialog(activity, landingBean, bean)
        }
    }

    /**
     * 展示设置成功对话框：
     * 1. 若当前壁纸已设置，弹出成功对话框
     * 2. 若未设置，触发系统层请求
     */
    fun showSetSuccessDialog(activity: Activity) {
        if (LandingElementCache.isLandingWallpaperSet(activity.applicationContext)) {
            LandingElementCache.saveWallpaperPath()
            LandingElementCache.saveLandingGroup()
            PopupBuilder.Builder(activity)
                .setCancelable(false)
                .setPopup(
                    MakeWallpaperSetUpDialog(
                        activity,
                        SetUpDialogType.success,
                        null,
                        StringDecoder.decode("")
                    )
                )
                .show()
        } else {
            requestLiveWallpaper(activity)
        }
    }


    private fun startLandingAdFlow(
        activity: Activity,
        landingBean: LandingBean,
        bean: LandingElementGroupBean,
        container: ViewGroup
    ) {
        WallPaperModuleHelper.showSupportAuthor(activity, EventHelper().apply {
            this.bean = landingBean
            actionType = 8
            fromPage = StringDecoder.decode("")
        }, object : ActionCallback {
            override fun execute() {
                AppManager.trackAction(StringDecoder.decode(""), 1)
                AdShowController.AdShowControllerBuilder(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    AdType.MOTIVATIONAL
                ).forceShow().setContainer(AdContainer().apply { attachTo(container) })
                    .setListener(object : AdListenerAdapter() {
                        override fun onAdShowed(controller: AdShowController) {
                            AppManager.updateStatus()
                        }

                        override fun onAdClicked(controller: AdShowController) {
                            EventTracker.trackEvent(
                                StringDecoder.decode(""),
                                EventTracker.buildTrackParams(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    null,
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                )
                            )
                        }

                        override fun onAdDismissed(controller: AdShowController) {
                            AppManager.updateStatus()
                            setWallpaperOrShowDialog(activity, landingBean, bean)
                        }

                        override fun onAdClosed(controller: AdShowController) {
                            EventTracker.trackEvent(
                                StringDecoder.decode(""),
                                EventTracker.buildTrackParams(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
                                )
                            )
                            setWallpaperOrShowDialog(activity, landingBean, bean)
                        }
                    }).build().show(activity)
            }
        })
    }

    /**
     * 请求申请系统层级动态壁纸
     */
    fun requestLiveWallpaper(activity: Activity) {
        AdContainerLoader.loadContainer(activity)
        val intent = Intent(StringDecoder.decode(""))
        intent.putExtra(
            StringDecoder.decode(""),
            ComponentName(
                activity.application,
                LandingWallpaperService::class.java
            )
        )
        AdActivityTracker.markPendingAdShow()
        activity.startActivityForResult(intent, 400)
    }

}

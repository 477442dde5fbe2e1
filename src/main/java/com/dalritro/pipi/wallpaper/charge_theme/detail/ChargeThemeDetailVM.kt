/*
 * Drives the charge-theme detail screen's set action. After setAnimBean stores the selected bean,
 * onClickSet decides whether the theme can be applied at once or whether the user must first watch
 * a rewarded ad or unlock VIP through a chooser dialog. Every route that succeeds ends in toSet,
 * which needs the draw-overlays permission before applyThemeAssets saves the bean, sets the
 * charging sound and switches or installs the app's live wallpaper. Page and action events are
 * reported along the way with the current bean's theme title, which is empty when no bean is set.
 */
package com.dalritro.pipi.wallpaper.charge_theme.detail

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import com.dalritro.pipi.wallpaper.charge_theme.dialog_set.ChargeThemeSetDialog
import com.dalritro.pipi.wallpaper.charge_theme.dialog_set.SetType
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.sound.SoundSettingHelper
import com.dalritro.pipi.wallpaper.sound.enums.SoundType
import com.dalritro.pipi.wallpaper.sound.wp.SoundWpService
import com.dalritro.pipi.wallpaper.vip.dialog.NewOpenVipDialog
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.AppConfigManager
import unnamed.Dialogs
import unnamed.EventTracker
import unnamed.SoundSetCallback
import unnamed.StringDecoder
import unnamed.VipUnlockCallback

class ChargeThemeDetailVM : ViewModel() {

    /**
     * 对应页面参数
     */
    private var animBean: ChargeAnimBean? = null

    /**
     * 事件处理类
     */
    private var eventHelper: EventHelper? = null

    /**
     * Must be called before onClickSet. Each call replaces the bean and creates a fresh
     * EventHelper, dropping the previous one.
     */
    fun setAnimBean(animBean: ChargeAnimBean) {
        this.animBean = animBean
        eventHelper = EventHelper()
    }

    /**
     * Reports the click first, then picks the route. A missing bean ends the method before
     * anything is reported.
     */
    fun onClickSet(context: Activity) {
        val bean = animBean ?: return
        reportActionEvent(
            StringDecoder.decode("ypm71LqF0J2L0YqD"),
            StringDecoder.decode("yrCJ1LCN")
        )
        // A vipFeatures value of 0 lets anyone apply the theme. For example, a bean with
        // vipFeatures 1 and a user without VIP falls through to the config check and the chooser
        // dialog.
        if (AppManager.hasAnyVip() || bean.vipFeatures == 0) {
            // 已经是 VIP 或 不需要 VIP,都直接设置
            toSet(context)
        } else {
            // 未开通 VIP,并且需要 VIP
            if (AppConfigManager.isEnabled()) {
                // When AppConfigManager.isEnabled() returns true, the gate is skipped and the
                // theme is applied just as for a VIP user; the return keeps the chooser from
                // opening.
                toSet(context)
                return
            }
            reportPageEvent("", StringDecoder.decode("y6mt1LK/"))
            // The chooser's result decides the route. Only watchAd and vipUnlock can lead to
            // applying the theme, and cancel only reports an event.
            ChargeThemeSetDialog.show(context, false) {
                when (it) {
                    SetType.watchAd -> {
                        reportPageEvent(
                            StringDecoder.decode("yq671I6J3aK/07Kg2oSI35iG1IiY"),
                            StringDecoder.decode("yrCJ1LCN")
                        )
                        requestRewardedAd(context)
                    }

                    SetType.vipUnlock -> {
                        reportPageEvent(
                            StringDecoder.decode("e3tg2ZCV0ae00L6t1Ky4046D2peu"),
                            StringDecoder.decode("yrCJ1LCN")
                        )
                        // The dialog passes 1 after a payment and 3 after an unlock, and both
                        // apply the theme. Code 2 (failure) and code 4 (dismiss) leave it
                        // unapplied.
                        showVipDialog(context, eventHelper!!) {
                            if (it == 1 || it == 3) {
                                toSet(context)
                            }
                        }
                    }

                    SetType.cancel -> {
                        reportPageEvent(
                            StringDecoder.decode("yLeD2KCb"),
                            StringDecoder.decode("yrCJ1LCN")
                        )
                    }
                }
            }
        }
    }

    /**
     * 开始设置,设置 铃声 和 动态壁纸
     */
    private fun toSet(context: Context) {
        // Without the overlay permission the flow pauses in a dialog. On grant it resumes with
        // whatever animBean holds at that moment. The return below stops the theme from being
        // applied while the permission is missing.
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            // 未授权显示设置权限直接拉起弹窗
            Dialogs
                .DialogBuilder(context)
                .setContent(RequestFloatPermissionDialog(context, object : RequestFloatPermissionDialog.Callback2 {
                    override fun onConfirm() {
                        //申请悬浮窗权限
                        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                //授予后继续设置
                                animBean?.let { applyThemeAssets(context, it) }
                            }

                            override fun onDenied() {
                                // Denial only shows a toast. The theme is not applied and no event
                                // is reported.
                                ToastUtils.showShort(StringDecoder.decode("xZ2H1Iu23aOa0LWB1IWf0Jyv1ai13rSi"))
                            }
                        })
                    }
                }))
                .show()
            return
        }
        val bean = animBean ?: return
        applyThemeAssets(context, bean)
    }

    /**
     * 把音乐/壁纸从 animBean 落到实际设置动作
     */
    private fun applyThemeAssets(context: Context, bean: ChargeAnimBean) {
        //保存设置项选择
        ChargeManager.saveAnimBean(bean)
        //设置充电提示音
        val audio = bean.tone?.resourceUrl.orEmpty()
        // A missing or empty tone URL skips the sound step. The callback ignores its result, so
        // the toast and event at the end still follow if setting the sound fails.
        if (audio.isNotEmpty()) {
            SoundSettingHelper.setSoundByType(
                context,
                SoundType.charging,
                audio,
                null,
                object : SoundSetCallback {
                    override fun onResult(success: Boolean, message: String) {

                    }
                })
        }

        // 壁纸: 当前已是本应用的动态壁纸则直接切换,否则重新设置
        val bg = bean.bgUrl
        if (!bg.isNullOrEmpty()) {
            // If this app's live wallpaper service is already the active wallpaper, only its image
            // is swapped. Otherwise the wallpaper is installed anew through the service.
            if (isSoundWallpaperActive(context)) {
                SoundWpService.changeWallpaper(context, bg)
            } else {
                SoundWpService.setWallpaper(context, bg)
            }
        }
        // Reported and shown on every call, even when the bean had neither a tone nor a
        // background.
        reportPageEvent(StringDecoder.decode("xZyO1oqY3rul072y"), StringDecoder.decode("xbWa1L2e0JST07i8"))
        ToastUtils.showShort(StringDecoder.decode("xZyO1oqY3rul072y"))
    }

    private fun isSoundWallpaperActive(context: Context): Boolean {
        // True only when the active live wallpaper comes from this package and runs
        // SoundWpService. A static wallpaper has null wallpaperInfo, and a live wallpaper from
        // another package fails the first check; both give false.
        val wm = WallpaperManager.getInstance(context) ?: return false
        return wm.wallpaperInfo?.let {
            TextUtils.equals(context.packageName, it.packageName) &&
                    TextUtils.equals(it.serviceName, SoundWpService::class.java.name)
        } == true
    }

    private fun requestRewardedAd(activity: Activity) {
        // The ad scene is marked before the ad shows and cleared in onAdClose or onAdFailure. The
        // reward callback does not clear it itself.
        AppManager.markAdScene(StringDecoder.decode("yLiQ2YqL3IuY"), 1)
        AdShowController.AdShowControllerBuilder(
            StringDecoder.decode("GQYAAg4="),
            StringDecoder.decode("xZyO1oqY3baw0aOY1bmI0aOw1Yq20qeD2Jax35qi"),
            AdType.MOTIVATIONAL
        )
            .forceShow()
            .setListener(object : AdListenerAdapter() {
                // Getting the reward applies the theme through toSet, so the overlay permission
                // check still runs after the ad.
                override fun onAdReward(adController: AdShowController) {
                    EventTracker.trackEvent(
                        StringDecoder.decode("TlpRQ1BfVlRqQl9IX1U="),
                        EventTracker.buildTrackParams(
                            StringDecoder.decode("yLe11qOD3IuO35W1"),
                            StringDecoder.decode("yLe11qOD3IuO35W11I+x0ryJ25Kw3o+j"),
                            StringDecoder.decode("yLeD2KCb"),
                            StringDecoder.decode("yrCJ1LCN"),
                            animBean?.themeTitle.orEmpty()
                        )
                    )
                    toSet(activity)
                }

                override fun onAdClose(adController: AdShowController) {
                    AppManager.clearAdScene()
                }

                override fun onAdFailure(adController: AdShowController) {
                    AppManager.clearAdScene()
                    // On failure the theme is not applied; the scene is cleared and a toast is
                    // shown.
                    ToastUtils.showShort(StringDecoder.decode("yIuP1Ka83bmV3oqQ15SA34KdHxXemJrVmLzStqHasrvfgqdO"))
                }

                // Reports the ad impression with an empty page id, separately from the reward
                // event.
                override fun onAdShowed(adController: AdShowController) {
                    EventTracker.trackEvent(
                        StringDecoder.decode("TlpRQ1BfVlRqQl9IX1U="),
                        EventTracker.buildTrackParams(
                            StringDecoder.decode("yLe11qOD3IuO35W1"),
                            StringDecoder.decode("yLe11qOD3IuO35W11I+x0ryJ25Kw3o+j"),
                            "",
                            StringDecoder.decode("y6mt1LK/"),
                            animBean?.themeTitle.orEmpty()
                        )
                    )
                }
            })
            .build()
            .show(activity)
    }

    /**
     * 上报页面事件
     */
    fun reportPageEvent(pageId: String, action: String) {
        // Uses the same event key and seat id as reportActionEvent. Only the third id differs, and
        // that id tells page events apart from action events.
        val seatId = StringDecoder.decode("yLe11qOD3IuO35W1")
        val eventId3 = StringDecoder.decode("yLe11qOD3IuO35W12p6P0IuW1omP0Iel")
        EventTracker.trackEvent(
            StringDecoder.decode("TlpRQ1BfVlRqQl9IX1U="),
            EventTracker.buildTrackParams(
                seatId,
                eventId3,
                pageId = pageId,
                action = action,
                themeTitle = animBean?.themeTitle.orEmpty()
            )
        )
    }

    /**
     * 上报动作事件
     */
    fun reportActionEvent(pageId: String, action: String) {
        val seatId = StringDecoder.decode("yLe11qOD3IuO35W1")
        val eventId3 = StringDecoder.decode("yoaQ16qm0JyT0LSo25GE")
        EventTracker.trackEvent(
            StringDecoder.decode("TlpRQ1BfVlRqQl9IX1U="),
            EventTracker.buildTrackParams(
                seatId,
                eventId3,
                pageId = pageId,
                action = action,
                themeTitle = animBean?.themeTitle.orEmpty()
            )
        )
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its own callbacks. Each callback
     * passes a fixed code to function: 1 for success, 2 for failure, 3 for unlock and 4 for
     * dismiss.
     */
    private fun showVipDialog(
        activity: Activity,
        eventHelper: EventHelper,
        function: (Int) -> Unit
    ) {
        Dialogs
            .DialogBuilder(activity)
            .setCancelable(false)
            .setContent(
                NewOpenVipDialog.Builder(activity).apply {
                    setEventHelper(eventHelper)
                    setCallback(object : VipUnlockCallback {
                        override fun onSuccess() {
                            //用户通过支付获取到了 vip
                            function(1)
                        }

                        override fun onUnlocked() {
                            function(3)
                        }

                        override fun onDismiss() {
                            function(4)
                        }

                        override fun onFailed() {
                            function(2)
                        }
                    })
                }.build()
            )
            .show()
    }
}

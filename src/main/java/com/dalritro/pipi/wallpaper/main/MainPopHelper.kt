package com.dalritro.pipi.wallpaper.main

import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.GuideWallpaperSubjectDialog
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.ky.KyOrderBean
import com.dalritro.pipi.wallpaper.ky.KyVipBean
import com.dalritro.pipi.wallpaper.ky.dialog.KYFailDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYGuideDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYOpenedDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KYSuccessDialog
import com.dalritro.pipi.wallpaper.ky.dialog.KuYinDialog
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import org.json.JSONObject
import unnamed.AdCloseEvent
import unnamed.AdLauncher
import unnamed.AdShowController
import unnamed.AdStateListener
import unnamed.NetRequest
import unnamed.PageStatHelper
import unnamed.PopupBuilder
import unnamed.PopupStyle
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

class MainPopHelper(var activity: MainActivity) {

    fun enableAndTryShow() {
        pendingShow = true
        tryShowKyAd()
    }


    var pendingShow = false

    var resumed = false


    fun onPageSelected(event: AdCloseEvent) {
        if (event.pageInfo == PageTag.MAIN.info) {
            Tag.log(StringDecoder.decode(""))
        }
    }

    /**
     * 控制首页弹窗的显示
     */

    fun showMainPopup() {
        val skipGuide = AppManager.isIaaMode() && AdManager.isSpecialChannel() || shouldSkipGuide()
        if (!skipGuide) {
            try {

                var canShowWallpaper = false
                if (activity.pages[0] is MainFragment) {
                    //启动兴趣页
                    if (!AppManager.isSubjectShown()
                        && AppManager.getLaunchCount() == 2
                        && AppManager.isSourceTypeL(316)
                    ) {
                        canShowWallpaper = true
                    }
                }

                if (canShowWallpaper) {
                    PopupBuilder
                        .Builder(activity)
                        .setStyle(PopupStyle())
                        .setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        .setDialog(GuideWallpaperSubjectDialog(activity,
                            object : GuideWallpaperSubjectDialog.CloseCallback {
                                override fun close() {
                                    setResumedAndTryShow()
                                }
                            }
                        ))
                        .show()
                } else {
                    setResumedAndTryShow()
                }
            } catch (e: Exception) {
                setResumedAndTryShow()
            }
        } else {
            setResumedAndTryShow()
        }
    }
    private fun shouldSkipGuide(): Boolean {
        return false
    }
    private fun setResumedAndTryShow() {
        resumed = true
        tryShowKyAd()
    }

    private fun showKuYin() {
        Tag.log(StringDecoder.decode("") +
                AppManager.isFirstDay() + StringDecoder.decode("") + PageStatHelper.isStatReported())
        if (!AppManager.isFirstDay() && !PageStatHelper.isStatReported()) {
            // 是否展示酷音广告的弹窗
            PopupBuilder.Builder(activity).setDialog(KuYinDialog(activity, object : ResultCallback {
                override fun success() {
                    openKYSuccessDialog()
                }

                override fun fail() {
                    openKYFail()
                }

                override fun cancel() {
                    openKYOpened4KY()
                }
            })).show()
        }
    }

    // 查询酷音订单，订单状态不为 1 时展示酷音弹窗
    private fun checkKyOrder() {
        WallpaperStatReporter().queryKyOrder(object : NetRequest.NetRequestListener {
            override fun onSuccess(obj: JSONObject?) {
                val order = obj?.let { GsonUtils.fromJson(it.optString(StringDecoder.decode("")), KyOrderBean::class.java) }
                if (!(order != null && order.orderStatus == 1)) {
                    Tag.log(StringDecoder.decode("") + order?.orderStatus)
                    showKuYin()
                }
            }

            override fun onFailure2(obj: JSONObject?) {
            }
        })
    }

    private fun openKYOpened4KY() {
        PopupBuilder.Builder(activity).setCancelable(false)
            .setDialog(KYOpenedDialog(activity) { }).show()
    }

    private fun requestKyVip(onSuccess: (Int) -> Unit) {
        AppManager.showMainTab(activity = activity)
        WallpaperStatReporter().fetchKyVip(object : NetRequest.NetRequestListener {
            override fun onSuccess(obj: JSONObject?) {
                AppManager.hideProgress(activity)
                AppManager.refreshAppMode()
                val kyVip = obj?.let { GsonUtils.fromJson(it.optString(StringDecoder.decode("")), KyVipBean::class.java) }
                val day = kyVip?.day ?: 0
                if (day > 0) {
                    onSuccess.invoke(day)
                }
            }

            override fun onFailure2(obj: JSONObject?) {
                AppManager.hideProgress(activity)
            }
        })
    }

    private fun openKYSuccessDialog() {
        requestKyVip { day ->
            PopupBuilder.Builder(activity).setCancelable(false).setDialog(KYSuccessDialog(activity) {
                checkShowGuide()
            }.apply { dayNum = day }).show()
        }
    }

    private fun openKYFail() {
        PopupBuilder.Builder(activity).setCancelable(false)
            .setDialog(KYFailDialog(activity) { }).show()
    }

    private fun checkShowGuide() {
        // 当前页面可见且首个页面为首页时，切回首页并展示引导弹窗
        if (activity.isResumed2 && activity.pages[0] is MainFragment) {
            activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
            PopupBuilder.Builder(activity).setCancelable(false)
                .setDialog(KYGuideDialog(activity)).show()
        }
    }

    fun tryShowInterstitialAd() {
        if (BaseActivity.getTopActivity() == activity) {
            val adConfigBean = AdManager.getAdConfig()
            val probability = adConfigBean?.queryIndexShowProbability ?: 50
            val random = (Math.random() * 100).toInt()
            Tag.log(StringDecoder.decode("") +
                    random + StringDecoder.decode("") + probability)
            if (random < probability) {
                AdShowController.AdShowControllerBuilder(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    AdType.INSERT
                )
                    .forceShow()
                    .build()
                    .show(activity)
            }
        }
    }

    private fun tryShowKyAd() {
        Tag.log( StringDecoder.decode("") + pendingShow + StringDecoder.decode("") + resumed + " ")

        // 需要启动页展示以后切满足父类条件的时候才判断是否展示
        if (pendingShow && resumed) {
            if (!AppManager.hasAnyVip() && !NewUserGiftManage.isGiftTaskPending()) {
                AdLauncher.launch(activity, object : AdStateListener {
                    override fun onStateChanged(ase: AdStateEnum) {
                        if (ase == AdStateEnum.SHOW_FAILED || ase == AdStateEnum.FINISH || ase == AdStateEnum.CLOSE) {
                            onDismissed()
                        }
                    }
                })
            }
        }
    }

    /**
     * 当启动页展示以后，所有的广告和弹窗流程都走完以后调用此方法
     */
    fun onDismissed() {

    }
}

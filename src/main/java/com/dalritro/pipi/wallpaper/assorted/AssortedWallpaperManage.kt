/*
 * Applies one of three kinds of wallpaper described by an AssortedWallpaperBean, and users without
 * the first VIP type must watch an ad first. setWallpaper either applies the bean at once or
 * passes the action to loadAdThenRun. That method's listener runs the action only after an ad was
 * shown or rewarded and then closed. applyBean picks a charge helper, a decorate helper or a theme
 * presenter by wallpaperType, and each of these is built once from the activity. postBindTitle
 * sets a title and group visibility for each type on the UI thread, and stores the bean in the
 * view's tag.
 */
package com.dalritro.pipi.wallpaper.assorted

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import com.dalritro.pipi.wallpaper.assorted.decorate.AssortedDecorate
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdContainer
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.ChargeHelper
import unnamed.StringDecoder
import unnamed.ThemeSetupPresenter

/**
 * 综合壁纸功能管理
 */
class AssortedWallpaperManage(val baseActivity: BaseActivity, val wallPaperBean: WallPaperBean?) {
    /**
     * Each helper is created with the activity when the manager is constructed and kept for its
     * lifetime, and applyBean uses exactly one of them per call.
     */
    private val chargeHelper = ChargeHelper(baseActivity)
    private val decorate = AssortedDecorate(baseActivity)
    private val themeHelper = ThemeSetupPresenter(baseActivity)

    private fun isActivityFinishing(): Boolean {
        return baseActivity.isFinishing
    }

    fun setWallpaper(bean: AssortedWallpaperBean) {
        // VIP users skip the ad, but everyone else needs bean.ad to be non-null, because the !!
        // throws otherwise.
        if (AppManager.hasVipTypeOne()) {
            applyBean(bean)
        } else {
            loadAdThenRun(bean.ad!!) {
                applyBean(bean)
            }
        }
    }

    /**
     * The charge and decorate helpers receive the constructor's wallPaperBean, not the argument,
     * and the theme presenter takes nothing. Any other type does nothing.
     */
    private fun applyBean(bean: AssortedWallpaperBean) {
        when (bean.wallpaperType) {
            WallpaperEnumType.ChargeWallpaper -> {
                chargeHelper.showCharge(wallPaperBean)
            }
            WallpaperEnumType.DecorateWallpaper -> {
                decorate.setDecorate(wallPaperBean)
            }
            WallpaperEnumType.ThemeWallpaper -> {
                themeHelper.applyTheme()
            }
            else -> {}
        }
    }

    private fun loadAdThenRun(tag: AdTag, function: () -> Unit) {
        // No ad is built for a finishing activity, so in that case the action never runs and the
        // caller is not told.
        if (isActivityFinishing()) {
            return
        }

        val controller = AdShowController.AdShowControllerBuilder(tag)
            .forceShow()
            .setContainer(AdContainer())
            .setListener(object : AdListenerAdapter() {
                private var adWatched = false

                override fun onAdLoaded(controller: AdShowController) {
                }

                override fun onAdFailed(controller: AdShowController) {
                    // A failed load shows a long toast and never runs the action.
                    ToastUtils.showLong(StringDecoder.decode("xZW21Ia50JyC0Iav15SA34Kd3Im634KF15m606i90LC6xZ2l"))
                }

                override fun onAdShown(controller: AdShowController) {
                    adWatched = true
                }

                // adWatched is set only by onAdShown or onAdRewarded, so closing an ad that
                // reached neither skips the action.
                override fun onAdClosed(controller: AdShowController) {
                    if (adWatched) {
                        function.invoke()
                    }
                }

                override fun onAdRewarded(controller: AdShowController) {
                    adWatched = true
                }
            })
            .build()
        controller.show(baseActivity)
    }

    fun onPause() {
        themeHelper.fetchTheme()
    }

    fun onResume() {
        themeHelper.fetchTheme()
    }

    fun postBindTitle(view: TextView, group: Group, bean: AssortedWallpaperBean) {
        if (isActivityFinishing()) {
            return
        }
        // Posting lets callers bind from any thread, but the finishing check happens before the
        // post, not inside it.
        baseActivity.runOnUiThread {
            bindTitle(bean, view, group)
        }
    }

    companion object {

        private fun bindTitle(
            bean: AssortedWallpaperBean,
            view: TextView,
            group: Group
        ) {
            // Charge and theme types show the group and decorate hides it. Unlisted types leave
            // the text and visibility as they were.
            when (bean.wallpaperType) {
                WallpaperEnumType.ChargeWallpaper -> {
                    view.text = StringDecoder.decode("xZyO1Y+M3aO505K617W00KKN1r+e0LmJ")
                    group.visibility = View.VISIBLE
                }
                WallpaperEnumType.DecorateWallpaper -> {
                    view.text = StringDecoder.decode("xZyO1Y+M3aO505K61aqf37Sc")
                    group.visibility = View.GONE
                }
                WallpaperEnumType.ThemeWallpaper -> {
                    view.text = StringDecoder.decode("xZyO1Y+M3aO505K61oiK3pSg")
                    group.visibility = View.VISIBLE
                }
                else -> {}
            }
            // The tag is set for every type, unlisted ones included.
            view.tag = bean
        }
    }
}

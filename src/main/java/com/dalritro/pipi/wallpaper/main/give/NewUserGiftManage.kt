package com.dalritro.pipi.wallpaper.main.give

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.give.bean.GiftUserInfo
import com.dalritro.pipi.wallpaper.main.give.bean.NewUserGiftBean
import com.dalritro.pipi.wallpaper.main.give.bean.UserInfo
import com.dalritro.pipi.wallpaper.main.give.dialog.NewUserDoubleRewardDialog
import com.dalritro.pipi.wallpaper.main.give.dialog.NewUserGiftDialog
import com.dalritro.pipi.wallpaper.main.give.dialog.NewUserRewardDialog
import com.dalritro.pipi.wallpaper.main.give.dialog.RewardType
import com.dalritro.pipi.wallpaper.main.give.dialog.TriggerSource

import java.util.ArrayList

import org.json.JSONObject

import unnamed.AdContainer
import unnamed.AdListenerAdapter
import unnamed.AdPreloader
import unnamed.AdShowController
import unnamed.AnimHelper
import unnamed.CustomToast
import unnamed.EventTracker
import unnamed.NetRequest
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

/**
 * 新用户福利。
 * 首页浮窗的显示隐藏都在这里
 */
@SuppressLint("StaticFieldLeak")
object NewUserGiftManage : RecyclerView.OnScrollListener() {

    private val mainHandler = Handler(Looper.myLooper()!!)

    private var rewardView: View? = null

    /** 新用户福利字段缓存 */

    private var lastFetchTime: Long = 0

    private var giftBean: NewUserGiftBean? = null

    private var giftUserInfo: GiftUserInfo? = null

    fun getRemainingNum(): Int {
        return giftBean?.let { it.needNum - it.completeNum } ?: -1
    }

    private val shownFlagKey = StringDecoder.decode("")

    fun markNewUserGiftShown() {
        SPUtils.getInstance().put(shownFlagKey, true)
    }


    fun isNewUserGiftShown(): Boolean {
        return SPUtils.getInstance().getBoolean(shownFlagKey, false)
    }

    /**
     * 是否该展示新用户福利
     */
    fun shouldShowNewUserGift(): Boolean {
        return if (AppManager.hasVipTypeOne()) {
            false
        } else {
            AdManager.canShowAd()
                    && (AdManager.getAdConfig()?.showNewUserGift != 0)
                    && WallPaperModuleHelper.getWallpaperTypeCount(WallpaperEnumType.AllWallpaper) == 1
        }
    }

    /**
     * 是否该展示新用户福利首次弹窗
     */
    fun isGiftTaskPending(): Boolean {
        return if (AppManager.hasVipTypeOne()) {
            false
        } else {
            AdManager.canShowAd()
                    && (AdManager.getAdConfig()?.showNewUserGift != 0)
                    && !isNewUserGiftShown()
        }
    }

    fun refreshUserInfo() {
        if (giftUserInfo == null || (System.currentTimeMillis() - lastFetchTime) > 10_000) {
            val requestManager = WallpaperStatReporter()
            requestManager.fetchUserInfo(object : NetRequest.ResponseCallback {
                override fun onSuccess(json: JSONObject?) {
                    lastFetchTime = System.currentTimeMillis()
                    giftUserInfo = json?.let {
                        GsonUtils.fromJson(it.optString(StringDecoder.decode("")), GiftUserInfo::class.java)
                    }
                }

                override fun onFailure(json: JSONObject?) {

                }
            })
        }
    }

    /**
     * @return 获取活动用户数量
     */
    fun getActivityUserCount(): Int {
        return giftUserInfo?.activityUserCount ?: 5600
    }

    /**
     * @return 获取活动用户列表
     */
    fun getActivityUserList(): ArrayList<UserInfo> {
        return giftUserInfo?.activityUserList ?: ArrayList<UserInfo>()
    }

    private fun checkGiftTaskFinished(): Boolean {
        return giftBean?.let {
            return it.taskStatus == 2
        } ?: false
    }

    private fun fetchNewUserGift() {
        val requestParams = JSONObject()
            .apply {
                put(StringDecoder.decode(""), StringDecoder.decode(""))
                put(StringDecoder.decode(""), 0)
            }
        val requestManager = WallpaperStatReporter()
        requestManager.postJson(requestParams, object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                giftBean = json?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("")), NewUserGiftBean::class.java)
                }
                AppManager.refresh()
            }

            override fun onFailure(json: JSONObject?) {
            }
        })
    }

    fun showNewUserGiftDialog(activity: Activity, source: TriggerSource, closeCallBack: () -> Unit = {}) {
        PopupBuilder.Builder(activity)
            .setCancelable(false)
            .setContent(
                NewUserGiftDialog(
                    activity,
                    source
                ) { closeCallBack() }
            )
            .show()
    }

    fun showRewardDialog(activity: Activity, type: RewardType) {
        PopupBuilder.Builder(activity)
            .setCancelable(false)
            .setContent(
                NewUserRewardDialog(
                    activity,
                    type
                )
            )
            .show()
    }

    fun showDoubleRewardDialog(activity: Activity) {
        PopupBuilder.Builder(activity)
            .setCancelable(false)
            .setContent(NewUserDoubleRewardDialog(activity))
            .show()
    }

    fun showRewardView(view: View) {
        if (AppManager.hasVipTypeOne() || !AdManager.canShowAd() || (AdManager.getAdConfig()?.showNewUserGift == 0)) return

        rewardView = view
        bindRewardView()
        if (isNewUserGiftShown()) {
            scheduleScrollIdle()
        } else {
            showNewUserGiftDialog(
                ActivityUtils.getTopActivity(),
                TriggerSource.NewUserHome
            )
        }
    }

    private fun bindRewardView() {
        rewardView?.findViewById<TextView>(R.id.freeRewardsText)?.text = StringDecoder.decode("")
        rewardView?.findViewById<ImageView>(R.id.videoImageView)?.setBackgroundResource(R.mipmap.ic_give_free_chance_vip_steer)
        rewardView?.findViewById<ImageView>(R.id.freeRewardsClose)?.setOnClickListener { v -> onRewardCloseClicked(v) }
        rewardView?.setOnClickListener { v -> onRewardViewClicked(v) }
    }

    fun dismissRewardView() {
        rewardView?.post { hideRewardView() }
    }


    private fun animateHideRewardView() {
        AnimHelper.fadeOut(rewardView!!, 200L)
    }

    fun hideRewardViewOnScroll() {
        if (!isNewUserGiftShown()) {
            return
        }
        rewardView?.post { animateHideRewardView() }
    }

    fun registerScrollListener(view: RecyclerView) {
        if (rewardView == null) {
            return
        }
        view.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            mainHandler.postDelayed({ scheduleScrollIdle() }, 1_500)
        } else {
            hideRewardViewOnScroll()
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    fun scheduleScrollIdle() {}

    private fun hideRewardView() {
        rewardView?.visibility = View.GONE
        rewardView = null
    }


    private fun onRewardCloseClicked(view: View) {
        dismissRewardView()
    }

    private fun onRewardViewClicked(view: View) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        showNewUserGiftDialog(ActivityUtils.getTopActivity(), TriggerSource.FloatView)
    }

    fun showRewardAd(
        activity: Activity,
        rid: String,
        success: String,
        loadingView: View? = null,
        needRefresh: Boolean = false,
        function: (Boolean) -> Unit
    ) {
        loadingView?.visibility = View.VISIBLE
        AdShowController.Builder(rid, success, AdType.MOTIVATIONAL)
            .forceShow()
            .setContainer(AdContainer())
            .setListener(object : AdListenerAdapter() {
                private var rewarded = false

                override fun rewarded(controller: AdShowController) {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            StringDecoder.decode(""),
                            success,
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    )
                    if (rewarded) {
                        function(checkGiftTaskFinished())
                    }
                }

                override fun onRewardEarned(controller: AdShowController) {
                    rewarded = true
                }

                override fun onAdFailed(controller: AdShowController) {
                    loadingView?.visibility = View.GONE
                    ToastUtils.showLong(StringDecoder.decode(""))
                }

                override fun onAdClosed(controller: AdShowController) {
                    if (AdManager.isSpecialChannel()) {
                        val activity = ActivityUtils.getTopActivity()
                        val luban = AdShowController.Builder(AdTag.AD_22020)
                            .setAutoShow()
                            .forceShow()
                            .build()
                        luban.show(activity)

                        AdPreloader.preload(activity, AdTag.AD_11006)

                        val back = AdShowController.Builder(AdTag.AD_20004)
                            .setAutoShow()
                            .forceShow()
                            .build()
                        back.show(activity)
                    }

                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            StringDecoder.decode(""),
                            success,
                            actionVal = StringDecoder.decode("")
                        )
                    )
                    loadingView?.visibility = View.GONE
                    rewarded = true
                    CustomToast(activity, R.layout.toast_customize_ui_layout).show()
                    if (needRefresh) {
                        fetchNewUserGift()
                    }
                }

                override fun onAdShown(controller: AdShowController) {

                }
            })
            .build()
            .show(activity)
    }

}

package com.dalritro.pipi.wallpaper.main.give.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.main.give.NewUserGiftManage
import unnamed.EventTracker2
import unnamed.StringDecoder

class NewUserGiftDialog(
    var mContext: Activity,
    val source: TriggerSource,
    var closeCallBack: () -> Unit,
) : BaseFullScreenPopupView(mContext) {

    private val handler = Handler(Looper.getMainLooper())

    private fun trackEvent(taskState: String, clickType: String = StringDecoder.decode("")) {
        EventTracker2.trackEvent(StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                taskState,
                clickType,
                ct = source.sourceName.toString(),
            ))
    }

    fun initViewEvent() {
        findViewById<ImageView>(R.id.close).setOnClickListener {
            handler?.removeCallbacksAndMessages(null)
            dismiss()
        }

        findViewById<LottieAnimationView>(R.id.extract).setOnClickListener {
            handler?.removeCallbacksAndMessages(null)
            trackEvent(StringDecoder.decode(""))
            showAd(false)
        }
    }

    override fun doAfterShow() {
        trackEvent("", StringDecoder.decode(""))
        updateViewState()
        initViewEvent()
        scheduleCloseButton()
    }

    fun updateViewState() {
        findViewById<TextView>(R.id.tvInfo).visibility=if (AppManager.isChannelReady()) View.VISIBLE else View.GONE
        val seconds = AdManager.getAdConfig()?.newUserGiftCloseViewTime ?: 0


        if (AppManager.isChannelReady()) {
            findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.close)?.postDelayed({
                findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
            }, seconds * 1000L)
        }
    }

    private fun scheduleCloseButton() {
        if (AppManager.isChannelReady()) return
        if (AdManager.getAdConfig() == null) return
        val seconds = AdManager.getAdConfig()?.newUserGiftShowAdTime ?: 0
        if (seconds > 0) {
            handler.postDelayed({
                trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                showAd(true)
            }, seconds * 1000L)
        }
    }

    private fun showAd(fromSkip: Boolean) {
        Tag.logMessage(StringDecoder.decode("") + fromSkip + " ")
        val tactics = if (source == TriggerSource.FirstSetUpWallpaper) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
        NewUserGiftManage.showRewardAd(
            mContext,
            tactics,
            StringDecoder.decode(""),
            findViewById(R.id.loadAdMasks),
            true
        ) { adLoadSuc ->
            Tag.logMessage(StringDecoder.decode("") + adLoadSuc)
            grantReward(adLoadSuc)
            dismiss()
        }
    }

    private fun grantReward(adLoadSuc: Boolean) {
        if (adLoadSuc) {
            // 广告加载成功
            NewUserGiftManage.showRewardDialog(mContext, RewardType.weekVip)
        } else {
            // 广告加载失败
            if (NewUserGiftManage.isNewUserGiftShown()) {
                NewUserGiftManage.showDoubleRewardDialog(mContext)
            } else {
                NewUserGiftManage.showRewardDialog(mContext, RewardType.firstReward)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_gift
    }

    override fun dismiss() {
        trackEvent(StringDecoder.decode(""))
        if (!NewUserGiftManage.isNewUserGiftShown()) {
            NewUserGiftManage.markNewUserGiftShown()
            NewUserGiftManage.scheduleScrollIdle()
        }

        closeCallBack.invoke()
        super.dismiss()
    }

}

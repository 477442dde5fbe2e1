package com.dalritro.pipi.wallpaper.main.give.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomConstraintLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailNavigator
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.VipStatusEvent

class OnTrialVipDialog(var mContext: Context, var closeCall: (Int) -> Unit) :
    BaseCenterPopupView(
        mContext
    ) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_on_trial_vip
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<BoomConstraintLayout>(R.id.clOnTrialVip).startPulse()
        val supportButtonText = PayManager.getSupportButtonText()
        findViewById<TextView>(R.id.tvOnTrialVip).text = if (TextUtils.isEmpty(supportButtonText)) {
            StringDecoder.decode("")
        } else supportButtonText
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick(it)
        }
        findViewById<BoomConstraintLayout>(R.id.clOnTrialVip)
            .setOnClickListener { onVipClick(it) }
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.track(StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                activity_type = StringDecoder.decode("")
            ))
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun beforeShow() {
        super.beforeShow()
        EventBus.getDefault().register(this)
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
        closeCall(closeState)
    }

    private fun onCloseClick(view: View) {
        EventTracker2.track(StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ))
        dismiss()
    }

    private fun onVipClick(view: View) {
        EventTracker2.track(StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ))
        DetailNavigator.open(mContext, EventHelper().apply {
            fromPage = StringDecoder.decode("")
        })
    }

    var closeState = 0 // 0默认，1表示收到事件后关闭

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: VipStatusEvent) {
        closeState = 1
        dismiss()
    }
}

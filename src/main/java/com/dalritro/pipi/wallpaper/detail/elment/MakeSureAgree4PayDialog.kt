package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdManager

import unnamed.EventTracker2
import unnamed.LogHelper
import unnamed.StringDecoder

/**
 * 描述：用于二次确认用户支付
 */
class MakeSureAgree4PayDialog(context: Context, var callback: ((Int) -> Unit)) :
    BaseCenterPopupView(context) {

    // 支付宝 倒计时秒数，无数据默认3
     private var countdown: Int = AdManager.getAdConfig()?.alipayRemainTime ?: 3
    private val countdownRunnable: Runnable

    init {
        countdownRunnable = Runnable { tickCountdown() }
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }
    override fun getImplLayoutId(): Int {
        return  R.layout.dialog_make_sure_agree_for_pay_dialog
    }

    override fun setupViews() {
        super.setupViews()
        startCountdown()
        bindClickListeners()
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
    }
    override fun onDismiss() {
        super.onDismiss()
        findViewById<TextView>(R.id.tvAgree).removeCallbacks(countdownRunnable)
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { v ->
            onCancelClick(
                this@MakeSureAgree4PayDialog,
                v
            )
        }
        findViewById<TextView>(R.id.tvAgree).setOnClickListener { v ->
            onAgreeClick(
                this@MakeSureAgree4PayDialog,
                v
            )
        }
        findViewById<TextView>(R.id.tvAgreeVip).setOnClickListener { v ->
            onAgreeVipClick(
                this@MakeSureAgree4PayDialog,
                v
            )
        }
        findViewById<TextView>(R.id.tvAgreeAuto).setOnClickListener { v ->
            onAgreeAutoClick(
                this@MakeSureAgree4PayDialog,
                v
            )
        }
    }

    private fun startCountdown() {
        updateAgreeButton()
    }

    private fun updateAgreeButton() {
        if (countdown > 0) {
            findViewById<TextView>(R.id.tvAgree).setText(
                StringDecoder.decode("") + countdown + StringDecoder.decode("")
            )
            findViewById<TextView>(R.id.tvAgree).postDelayed(countdownRunnable, 1000)
            findViewById<TextView>(R.id.tvAgree).setEnabled(false)
        } else {
            findViewById<TextView>(R.id.tvAgree).setText(StringDecoder.decode(""))
            findViewById<TextView>(R.id.tvAgree).setEnabled(true)
        }
    }

    private fun tickCountdown() {
        countdown--
        updateAgreeButton()
    }

    private fun onCancelClick(dialog: MakeSureAgree4PayDialog, view: View) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        dialog.dismiss()
    }

    private fun onAgreeClick(dialog: MakeSureAgree4PayDialog, view: View) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        dialog.dismiss()
        dialog.callback.invoke(1)
    }

    private fun onAgreeVipClick(dialog: MakeSureAgree4PayDialog, view: View) {
        val agreementName = StringDecoder.decode("")
        val url = AppManager.getVipAgreementUrl()
        LogHelper.show(
            dialog.context,
            StringDecoder.decode("")
                    + url + StringDecoder.decode("")
                    + agreementName + StringDecoder.decode("")
        )
    }

    private fun onAgreeAutoClick(dialog: MakeSureAgree4PayDialog, view: View) {
        val agreementName = StringDecoder.decode("")
        val url = AppManager.getAutoPayAgreementUrl()
        LogHelper.show(
            dialog.context,
            StringDecoder.decode("")
                    + url + StringDecoder.decode("")
                    + agreementName + StringDecoder.decode("")
        )
    }
}

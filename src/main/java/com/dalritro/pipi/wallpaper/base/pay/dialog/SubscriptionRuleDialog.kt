/*
 * Shows a bottom sheet with the subscription rules for the order's goods and keeps its agree
 * button locked behind a countdown in seconds. onCreate first fills in the rule text and wires the
 * close and agree clicks, then starts the countdown. Each tick re-posts itself one second later on
 * the agree view until the count reaches zero and the button is enabled. Close reports 0 and agree
 * reports 1 to the result callback before dismissing, and onDismiss cancels any pending tick.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.ActionTracker
import unnamed.AppConfig
import unnamed.EventTracker2
import unnamed.PayOrder
import unnamed.ResultCallback4
import unnamed.StringDecoder

class SubscriptionRuleDialog(
    private val dialogConfig: PayOrder,
    private val resultCallback: ResultCallback4<Int>
) : BottomPopupView(dialogConfig.context) {

    /**
     * Seconds left before agreeing is allowed; taken from the inner ad config's remain time, or 3
     * when the config or that value is missing.
     */
    private var remainSeconds = AdManager.getInnerAdConfig()?.alipayRemainTime ?: 3

    /**
     * One countdown tick: it decrements, then redraws, and updateAgreeButton posts the next tick
     * while time remains, so a start of 3 shows 3, 2 and 1 a second apart and enables the button
     * after about three seconds.
     */
    private val countdownTask = Runnable {
        remainSeconds--
        updateAgreeButton()
    }

    private fun updateAgreeButton() {
        // A start value of zero or below skips the countdown and enables the button at once.
        if (remainSeconds > 0) {
            findViewById<TextView>(R.id.tvAgree).text =
                StringDecoder.decode("xZ2H1LK+0auw3piW2p+k0KKQ25Ky0qWr342/") + remainSeconds + StringDecoder.decode("Xt2MuA==")
            findViewById<TextView>(R.id.tvAgree).postDelayed(countdownTask, 1000)
            findViewById<TextView>(R.id.tvAgree).isEnabled = false
        } else {
            findViewById<TextView>(R.id.tvAgree).text = StringDecoder.decode("yKK817O53YqD0YyK1Yuc")
            findViewById<TextView>(R.id.tvAgree).isEnabled = true
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_subscription_rule
    }

    private fun bindRuleText() {
        val format = SimpleDateFormat(StringDecoder.decode("VEtJSBp7dR5RUhdlegpcWg=="), Locale.getDefault())
        val calendar = Calendar.getInstance()
        val startDate = TimeUtils.date2String(calendar.time, format)
        val freeDayType = dialogConfig.goods.freeDayType
        // freeDayType picks the unit of freeDay: 2 = hours, 3 = minutes, otherwise days
        calendar.add(
            when (freeDayType) {
                2 -> Calendar.HOUR_OF_DAY
                3 -> Calendar.MINUTE
                else -> Calendar.DATE
            },
            dialogConfig.goods.freeDay
        )
        // The end date is the start plus freeDay units; for example freeDayType 2 with freeDay 24
        // gives a moment 24 hours after now, shown in the same format.
        val endDate = TimeUtils.date2String(calendar.time, format)
        val attention = dialogConfig.goods.commodityAttention ?: ""
        // commodityAttention is used as a format string that receives the start date and then the
        // end date; a null or empty value leaves the rule text blank.
        findViewById<TextView>(R.id.tvRule).text =
            if (attention.isNotEmpty()) String.format(attention, startDate, endDate) else ""

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            EventTracker2.trackEvent(
                dialogConfig.eventHelper?.eventName ?: "",
                EventTracker2.buildTrackParams(
                    dialogConfig.eventHelper?.activityType ?: "",
                    StringDecoder.decode("xZ2l1qOe0J2X36+o2pe10r6h1omP0Iel"),
                    StringDecoder.decode("yLeD2KCb"),
                    StringDecoder.decode("yrCJ1LCN"),
                    dialogConfig.goods.showGoodsName ?: ""
                )
            )
            // Result 0 means the user closed without agreeing.
            resultCallback.call(0)
            dismiss()
        }

        // This listener is registered before onCreate calls updateAgreeButton, which disables the
        // view during the countdown, so taps do not trigger it until the button is enabled.
        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            ActionTracker.track(
                AppConfig.userId,
                dialogConfig.goods.showGoodsId,
                StringDecoder.decode("yI6J1p2h35Kb3pmJ"),
                StringDecoder.decode("yrCJ1LCN3aO50LOi1Lu434OP1aGZ05aq")
            )

            EventTracker2.trackEvent(
                dialogConfig.eventHelper?.eventName ?: "",
                EventTracker2.buildTrackParams(
                    dialogConfig.eventHelper?.activityType ?: "",
                    StringDecoder.decode("xZ2l1qOe0J2X36+o2pe10r6h1omP0Iel"),
                    StringDecoder.decode("yKK817O53YqD0YyK1Yuc"),
                    StringDecoder.decode("yrCJ1LCN"),
                    dialogConfig.goods.showGoodsName ?: ""
                )
            )
            // Result 1 means the user agreed.
            resultCallback.call(1)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Text and listeners come first, then the countdown starts and sets the button's enabled
        // state.
        bindRuleText()
        updateAgreeButton()
    }

    override fun onShow() {
        super.onShow()
        ActionTracker.track(
            AppConfig.userId,
            dialogConfig.goods.showGoodsId,
            StringDecoder.decode("yI6J1p2h35Kb3pmJ"),
            StringDecoder.decode("yIOl1pOM0J2X36+o2pe10r6h")
        )
        EventTracker2.trackEvent(
            dialogConfig.eventHelper?.eventName ?: "",
            EventTracker2.buildTrackParams(
                dialogConfig.eventHelper?.activityType ?: "",
                StringDecoder.decode("xZ2l1qOe0J2X36+o2pe10r6h1omP0Iel"),
                actionType = StringDecoder.decode("y6mt1LK/"),
                goodsName = dialogConfig.goods.showGoodsName ?: ""
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // Removes the pending tick so the countdown stops updating the view after the dialog
        // closes.
        findViewById<TextView>(R.id.tvAgree).removeCallbacks(countdownTask)
    }
}

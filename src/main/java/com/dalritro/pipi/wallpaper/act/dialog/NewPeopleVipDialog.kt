/*
 * Shows a centered popup that offers a new user free VIP, built from the freeVipContent of a
 * NewPeopleVipBean. onCreate records an open event, fills the doc, description and hint text
 * views, and wires the confirm and close buttons. Each button records its own click event and then
 * dismisses the popup. Every dismissal runs the optional CloseCallback after the base handling,
 * and show notifies PopupConfig before delegating to the base show.
 */
package com.dalritro.pipi.wallpaper.act.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.BasePopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.NewPeopleVipBean
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.PopupConfig
import unnamed.StringDecoder

class NewPeopleVipDialog(
    context: Context,
    bean: NewPeopleVipBean,
    callback: CloseCallback? = null
) :
    BaseCenterPopupView(context) {

    var mContext = context

    var newPeopleVipBean = bean

    var callback: CloseCallback? = callback

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_new_people_vip

    /**
     * Caps the popup width at 296 dp, converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int = ConvertUtils.dp2px(296f)

    override fun onCreate() {
        super.onCreate()
        EventTracker.track(
            type = StringDecoder.decode("WlNcXUdXSFZH"),
            params = EventTracker.buildTrackParams(
                page = StringDecoder.decode("yJGx1o2OCR0F"),
                sPage = StringDecoder.decode("y6SA1Y2M0IaV37esZHlh"),
                action = StringDecoder.decode("y6mt1LK/"),
            )
        )

        // giftDoc is null when freeVipContent is absent. TextUtils.isEmpty treats null and ""
        // alike, so both fall back to the decoded default text.
        val giftDoc = newPeopleVipBean.freeVipContent?.giftDoc
        findViewById<TextView>(R.id.tvDoc).text =
            if (TextUtils.isEmpty(
                    giftDoc
                )
            ) StringDecoder.decode("xLKxZ35m3I+v06a1") else giftDoc

        // A missing title sets an empty string, which overwrites any text set in the layout.
        findViewById<TextView>(R.id.tvDes).text =
            newPeopleVipBean.freeVipContent?.title ?: ""

        // The hint is only replaced when rules are present
        newPeopleVipBean.freeVipContent?.rulesDoc?.let { rules ->
            var hint = ""
            // Each rule gets a trailing newline, so the last line also ends with one. For example,
            // ["a","b"] gives "a\nb\n", and an empty list sets an empty hint.
            rules.forEach {
                hint += it + "\n"
            }
            findViewById<TextView>(R.id.tvHint).text = hint
        }


        // Shares page and sPage with the open event and differs only in element. The dismiss call
        // below leads to onDismiss and the callback.
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            EventTracker.track(
                type = StringDecoder.decode("WlNcXUdXSFZH"),
                params = EventTracker.buildTrackParams(
                    page = StringDecoder.decode("yJGx1o2OCR0F"),
                    sPage = StringDecoder.decode("y6SA1Y2M0IaV37esZHlh"),
                    element = StringDecoder.decode("y7qh1qiT0bKm0o2r"),
                    action = StringDecoder.decode("yrCJ1LCN"),
                )
            )
            dismiss()
        }
        // Same flow as the confirm button, with a different element value, so the two exits can be
        // told apart.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.track(
                type = StringDecoder.decode("WlNcXUdXSFZH"),
                params = EventTracker.buildTrackParams(
                    page = StringDecoder.decode("yJGx1o2OCR0F"),
                    sPage = StringDecoder.decode("y6SA1Y2M0IaV37esZHlh"),
                    element = StringDecoder.decode("yLeD2KCb"),
                    action = StringDecoder.decode("yrCJ1LCN")
                )
            )
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Both buttons reach this through dismiss(), so callers are notified whichever way the
        // user leaves.
        callback?.close()
    }

    override fun show(): BasePopupView {
        // PopupConfig is notified before the base class starts showing the popup.
        PopupConfig.onShowPopup()
        return super.show()
    }

    interface CloseCallback {
        fun close()
    }
}

/*
 * Centered success popup. It shows dayNum in tvNum and builds tvInfo from three styled text runs,
 * and the middle run is clickable to open the QQ customer-service link. Both close controls
 * dismiss, and onDismiss then notifies the caller through closeCallback.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import android.graphics.Color
import android.text.style.ClickableSpan
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.LinkType
import kotlinx.android.synthetic.main.dialog_ky_success.view.*

import unnamed.LinkHelper
import unnamed.StringDecoder

class KYSuccessDialog(var activity: Activity, var closeCallback : () -> Unit ) :
    BaseCenterPopupView(activity) {

    /**
     * Defaults to 7. It is read only once, in onCreate, so it must be set before the popup is
     * created, and later changes will not refresh tvNum.
     */
    var dayNum = 7

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ky_success
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)
    }

    override fun onCreate() {
        super.onCreate()

        tvNum.text = dayNum.toString()
        // SpanUtils applies each setForegroundColor or setClickSpan call to the most recent
        // append, so every style call must directly follow its text. The texts and colours are
        // decoded at runtime, and Color.parseColor throws if a decoded colour string is malformed.
        SpanUtils.with(tvInfo)
            .append(StringDecoder.decode("y4qZ2JGe3ryl0ZOX3Yyr0aqU1ZmX05Go1aCv052l0LyGxImo2ZmS3a+d04q+17m835iG1pGx05W41IyI0ayb2oq7yJSy2Ku23qiB0LqP2p6P0pK/1b2g36231q2+072A0JOhyLiB1Y+93byk0a2p26ef3pSg3Im634KF1a2f"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgoICQ8OAA==")))
            .append(StringDecoder.decode("DdS4oNCsvB7QmJXLrr3UspPdvJYW"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgAIdQN1fg==")))
            .setClickSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    // This uses the activity held by the constructor property, not the popup's own
                    // context.
                    LinkHelper.openLink(activity, LinkType.QQ_CUSTOMER_SERVICES)
                }
            })
            .append(StringDecoder.decode("xbOk1oSN3ruk0oyB0bCz"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgoICQ8OAA==")))
            .create()

        imgClose.setOnClickListener {
            dismiss()
        }

        tvSure.setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The caller is notified after base dismissal, whichever control closed the popup.
        closeCallback.invoke()
    }
}

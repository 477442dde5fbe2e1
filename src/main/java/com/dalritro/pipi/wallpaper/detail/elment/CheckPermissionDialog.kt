/*
 * Shows a centered popup that asks the user to confirm a permission step and reports the choice to
 * an optional callback. The caller builds it with a style and sets the callback through
 * withCallBack before showing it. onCreate then fills the hint text and wires three buttons: all
 * of them dismiss the popup, and only the two choice buttons report back.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.StringDecoder

/**
 * 权限二次确认弹框
 */
class CheckPermissionDialog(var activity: Activity, var style: Int = 0) :
        BaseCenterPopupView(activity) {

    interface PermissionCallback {
        /**
         * 点击结果
         * @param style Int 对应style
         * @param action Int 0->未开启权限；1->开启权限
         */
        fun onResult(style: Int, action: Int)
    }

    var callBack : PermissionCallback? = null

    override fun onCreate() {
        super.onCreate()
        // Styles 1 and 2 each pick their own decoded fragment; any other style leaves the fragment
        // empty, so the text is just the fixed prefix and suffix.
        val hintInfo =
            when (style) {
                1 -> StringDecoder.decode("xKax1Ia53quL0ZOX")
                2 -> StringDecoder.decode("yKK+1LiG3Y+M07CX1aW93qua")
                else -> ""
            }
        val hintContent = StringDecoder.decode("yY+Q1ICE34i604ut16Ce1Lao")+hintInfo+StringDecoder.decode("zrKhO9Gru9qsptOXtNWhoAk=")
        findViewById<TextView>(R.id.tvHintInfo).text=hintContent
        popupImplView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
        //未开启
        findViewById<TextView>(R.id.tvNoOpened).setOnClickListener {
            // With a null callback the choice goes unreported, but the popup is still dismissed.
            callBack?.onResult(style,0)
            dismiss()
        }
        //去开启
        findViewById<TextView>(R.id.tvOpened).setOnClickListener {
            callBack?.onResult(style,1)
            dismiss()
        }
    }

    fun withCallBack(callBack: PermissionCallback?):CheckPermissionDialog{
        this.callBack = callBack
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_check_permission_dialog
    }

    /**
     * For example, a 1080px-wide screen at density 3 gives 1080 - 192 = 888px as the maximum
     * width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }
}

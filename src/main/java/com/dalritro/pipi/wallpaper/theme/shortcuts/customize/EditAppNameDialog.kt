/*
 * A centered popup that lets the user edit an app name, fills its field with the current name and
 * hands a valid new name back through a callback. onCreate logs an event, fills the field and
 * wires three buttons: cancel and close only dismiss, while confirm runs submitAppName. That
 * method rejects empty or too-long text with a toast, and otherwise logs, reports the name with
 * the unchanged layoutPosition and dismisses.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.app.Activity
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 编辑应用名称弹窗
 */
class EditAppNameDialog(
    val activity: Activity,
    val layoutPosition: Int,
    val appName: String,
    val callback: AppNameCallback
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_app_name
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker2.log(
            StringDecoder.decode("WVpVXFI="),
            EventTracker2.obtain(
                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                StringDecoder.decode("xbWa1Jms3Iq806yT1JC2"),
                StringDecoder.decode("y6SA1KyI3pOy06eg1ZeB"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        findViewById<EditText>(R.id.editAppNameEditText).apply {
            setText(appName)
            // Puts the cursor after the last character, so a prefilled name of four characters
            // leaves it at index 4.
            setSelection(text.toString().length)
        }
        findViewById<TextView>(R.id.editAppNameCancel).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.editAppNameClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.editAppNameSure).setOnClickListener { submitAppName() }
    }

    private fun submitAppName() {
        val editText = findViewById<EditText>(R.id.editAppNameEditText)
        val newAppName = editText.text.toString()
        if (!TextUtils.isEmpty(newAppName)) {
            // Lengths of 10 or more are rejected and 9 passes; length counts UTF-16 units, so some
            // emoji count as two.
            if (newAppName.length >= 10) {
                ToastUtils.showShort(StringDecoder.decode("yKK91Jqh0Iyy36KS3Yy935mP2rK70buC2I+k072W"))
                return
            }
            EventTracker2.log(
                StringDecoder.decode("WVpVXFI="),
                EventTracker2.obtain(
                    StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    StringDecoder.decode("xbWa1Jms3Iq806yT1JC2"),
                    StringDecoder.decode("y6SA1KyI3pOy0oiD1KSI0b6o1r+p"),
                    StringDecoder.decode("xbWa1L2e0JST07i8")
                )
            )
            // Runs before dismiss, passing back layoutPosition exactly as given to the
            // constructor.
            callback.onAppNameChanged(layoutPosition, newAppName)
            dismiss()
        } else {
            ToastUtils.showShort(StringDecoder.decode("yIik1qOe36mx0KGd16C80puv3Im605W/2LKK0oCJ0p+N"))
        }
    }

    /**
     * The caller implements this and receives only names that passed both checks.
     */
    interface AppNameCallback {
        fun onAppNameChanged(layoutPosition: Int, newName: String)
    }
}

package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.ResultCallback4 as ResultCallback
import unnamed.StringDecoder

// 检查与请求权限二次提示dialog
class RequestPermissionDialog(myContext: Context) : BaseCenterPopupView(myContext) {

    var myContext = myContext
    var dialogCallBack: ResultCallback<String>? = null

    fun withDialogCallBack(callBack: ResultCallback<String>?): RequestPermissionDialog {
        dialogCallBack = callBack
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_request_permission
    }

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<TextView>(R.id.tvLeft).setOnClickListener { v: View? ->
            dismiss()
        }
        popupImplView.findViewById<TextView>(R.id.tvRight).setOnClickListener { v ->
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= 9) {
                intent.action = StringDecoder.decode("")
                intent.data = Uri.fromParts(
                    StringDecoder.decode(""),
                    myContext.packageName,
                    null
                )
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.action = StringDecoder.decode("")
                intent.setClassName(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                intent.putExtra(
                    StringDecoder.decode(""),
                    myContext.packageName
                )
            }
            myContext.startActivity(intent)
            dismiss()
        }
    }

}

package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.ResultCallback4

/**
 * 定位权限说明弹窗
 */
@SuppressLint("ViewConstructor")
class AreaLocationRationaleDialog(context: Context, private val callback: ResultCallback4<Int>) : BaseCenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            callback.call(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tvOpen).setOnClickListener {
            callback.call(1)
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_widget_area_location_rationale

}

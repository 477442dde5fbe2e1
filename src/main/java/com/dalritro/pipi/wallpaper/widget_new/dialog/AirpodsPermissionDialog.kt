package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import kotlinx.android.synthetic.main.dialog_airpods_permission.view.*
import unnamed.AdActivityTracker
import unnamed.AdDisplayHelper
import unnamed.AutoStartLauncher
import unnamed.EventTracker2
import unnamed.ResultCallback4 as ResultCallback
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class AirpodsPermissionDialog(context : Context, private val statTitle:String = "", private val statName:String = "", private val statType:String = "", private val resultCallback : ResultCallback<Int>) : BaseBottomPopupView(context)  {


    // 页面回到前台时刷新权限状态
    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            updateBluetoothStatus()
            updateWindowStatus()
        }
    }

    private fun isBelowAndroidTwelveHelper(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
    }

    override fun onCreate() {
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycle.addObserver(observer)
        }
        close.setOnClickListener { dismiss() }
        tvBluetoothOpen.setOnClickListener {
            if (!isBelowAndroidTwelveHelper()){
                reportEvent(StringDecoder.decode(""),
                    bt_name = StringDecoder.decode(""),
                    win_name = if (hasOverlayPermission()) StringDecoder.decode("") else "")
                AutoStartLauncher.openPermissionSettings(context, 200)
            }
        }
        tvWindowOpen.setOnClickListener {
            if (!hasOverlayPermission()){
                reportEvent(StringDecoder.decode(""),
                    bt_name = StringDecoder.decode(""),
                    win_name = if (hasOverlayPermission()) StringDecoder.decode("") else "")
                AdActivityTracker.markPendingAdShow()
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                    }
                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                })
            }
        }
        tvBluetoothGuide.setOnClickListener {
            AdDisplayHelper.showAd(context)
        }
        abSetting.setOnClickListener {
            if (hasOverlayPermission()){
                resultCallback.call(0)
                dismiss()
            }
        }
    }

    private fun hasOverlayPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_airpods_permission

    // 埋点上报
    private fun reportEvent(click:String, stat_type:String = StringDecoder.decode(""), bt_name:String = "", win_name:String = "", pop_name:String = StringDecoder.decode("")){
        EventTracker2.track(StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""), pop_name, click, stat_type, bt_name, statType,
                pop_title = statTitle, notice_status = win_name, pop_name = statName
            )
        )
    }

    override fun onDismiss() {
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycle.removeObserver(observer)
        }
        super.onDismiss()
        reportEvent(
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            if (hasOverlayPermission()) StringDecoder.decode("") else ""
        )
    }

    override fun onShow() {
        super.onShow()
        reportEvent(
            "", StringDecoder.decode(""), StringDecoder.decode(""),
            if (hasOverlayPermission()) StringDecoder.decode("") else ""
        )
    }

    private fun styleToggleLabel(isOn: Boolean, targetView: TextView) {
        if (isOn) {
            targetView.text = StringDecoder.decode("")
            targetView.background = null
            targetView.setTextColor(Color.WHITE)
        } else {
            targetView.text = StringDecoder.decode("")
            targetView.setBackgroundResource(R.drawable.bg_white_c14)
            targetView.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    private fun updateBluetoothStatus() {
        val isOn = isBelowAndroidTwelveHelper() || PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT)
        styleToggleLabel(isOn, tvBluetoothOpen)
        tvBluetoothGuide.visibility = if (isOn) View.GONE else View.VISIBLE
    }

    private fun updateWindowStatus() {
        val isOn = hasOverlayPermission()
        styleToggleLabel(isOn, tvWindowOpen)
        abSetting.visibility = if (isOn) View.VISIBLE else View.GONE
    }

}

package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.Analytics
import unnamed.StringDecoder
import unnamed.WidgetItem

class SettingSuccessful4DecorateDialog(
    activity: Activity,
    scene: SetSuccessScene,
    bean: WidgetItem? = null,
    var callback: (Int) -> Unit = {}
) : BaseCenterPopupView(activity) {
    var closeState = 0

    var activity: Activity = activity
    var bean: WidgetItem? = bean
    var sceneType: SetSuccessScene = scene

    override fun onCreate() {
        super.onCreate()

        val tv2: TextView = findViewById(R.id.tv2)
        val imgClose: ImageView = findViewById(R.id.imgSettingClose)
        val tvSure: TextView = findViewById(R.id.tvSure)

        tv2.post {
            SpanUtils.with(tv2)
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .create()
        }

        imgClose.setOnClickListener {
            Analytics.track(
                StringDecoder.decode(""),
                Analytics.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
        }
        tvSure.setOnClickListener {
            Analytics.track(
                StringDecoder.decode(""),
                Analytics.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
        }
    }

    override fun onShown() {
        super.onShown()
        Analytics.track(
            StringDecoder.decode(""),
            Analytics.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
        WallPaperModuleHelper.decrementCounter()
    }

    override fun dismiss() {
        super.dismiss()
        if (closeState == 0) {
            callback(200)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_setting_callback_for_decorate
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }
}

package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Intent
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import unnamed.StringDecoder

abstract class BaseWidgetActivity : BaseActivity() {

    companion object {
        @JvmField
        val EXTRA_NAME = StringDecoder.decode("")
        @JvmField
        val EXTRA_TYPE = StringDecoder.decode("")
        @JvmField
        val EXTRA_TITLE = StringDecoder.decode("")
        @JvmField
        val EXTRA_SIZE = StringDecoder.decode("")
        @JvmField
        val EXTRA_POSITION = StringDecoder.decode("")
        @JvmField
        val EXTRA_SOURCE = StringDecoder.decode("")
        @JvmField
        val EXTRA_FLAG = StringDecoder.decode("")
        @JvmField
        val EXTRA_STATE = StringDecoder.decode("")
        @JvmField
        val EXTRA_COLOR = StringDecoder.decode("")
    }

    @get:JvmName("nameValue") var name: String = ""
    @get:JvmName("typeValue") var type: String = ""
    var title: String = ""

    fun getName() = name
    fun getType() = type
    fun getWidgetTitle() = title

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?:return
        parseIntent(intent)
    }

    override fun initWidgets() {
        super.initWidgets()
        val intent = getIntent()
        parseIntent(intent)

    }

    open fun getDefaultType():String {
        return ""
    }

    fun parseIntent(intent: Intent) {
        type = intent.getStringExtra(EXTRA_TYPE) ?: getDefaultType()
        name = intent.getStringExtra(EXTRA_NAME) ?: ""
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
    }

    // Shows the play or VIP badge on the add button depending on the widget's VIP status
    fun updateVipIcon(bean: WidgetInfoBean, playTips: AddWidgetButton) {
        if (!AppManager.hasAnyVip()) {
            if (NewAppWidgetManager.isEnabled() && bean.vipStatus == 0) {
                playTips.setIconVisible(View.VISIBLE)
                playTips.setIcon(R.mipmap.icon_play_widget_detail)
            } else if (bean.vipStatus == 1 && !AppManager.shouldShowPrivacy()) {
                playTips.setIconVisible(View.VISIBLE)
                playTips.setIcon(R.mipmap.icon_vip_widget_detail)
            } else {
                playTips.setIconVisible(View.GONE)
            }
        } else {
            playTips.setIconVisible(View.GONE)
        }
    }

}

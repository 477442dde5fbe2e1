package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import org.greenrobot.eventbus.EventBus
import unnamed.Logger
import unnamed.PinResultEvent
import unnamed.StringDecoder

class PinAppWidgetReceiver: BroadcastReceiver() {

    companion object {
        @JvmField
        val PIN_ACTION = StringDecoder.decode("")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }
        if (intent == null) {
            return
        }
        if (intent.action != PIN_ACTION) {
            return
        }
        val position = intent.getIntExtra(StringDecoder.decode(""), -1)
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
        if (position == -1 || widgetId == -1) {
            return
        }
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""))
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + widgetId)
        NewAppWidgetManager.saveWidget(position, widgetId)
        ToastUtils.showShort(StringDecoder.decode(""))
        EventBus.getDefault().post(PinResultEvent(widgetId, position))
    }
}

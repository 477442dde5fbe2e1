package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.app.PendingIntent
import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.AppWidgetSelectAct
import unnamed.StringDecoder

class AppWidget22Provider: BaseAppWidgetProvider() {

    override fun getLayoutId(): Int {
        return R.layout.new_widget_default_2_2
    }

    override fun getRootViewId(): Int {
        return com.valmenix.mmbz.R.id.rootView
    }

    override fun createClickIntent(
        context: Context,
        appWidgetId: Int
    ): PendingIntent {
        return PendingIntent.getActivity(
            context,
            (100_0 + appWidgetId),
            AppWidgetSelectAct.createIntent(context, appWidgetId, StringDecoder.decode("")),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}

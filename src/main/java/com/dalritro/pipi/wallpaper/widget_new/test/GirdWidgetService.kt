package com.dalritro.pipi.wallpaper.widget_new.test

import android.content.Intent
import android.widget.RemoteViewsService
import unnamed.WidgetRemoteViewsFactory

class GirdWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WidgetRemoteViewsFactory(applicationContext, intent)
    }
}

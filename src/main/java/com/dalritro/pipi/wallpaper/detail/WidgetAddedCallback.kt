/*
 * On success, posts a WidgetAddedEvent for the stored widget item on the default EventBus; failure
 * posts nothing.
 */
package com.dalritro.pipi.wallpaper.detail

import org.greenrobot.eventbus.EventBus
import unnamed.ResultCallback2
import unnamed.WidgetAddedEvent
import unnamed.WidgetItem

class WidgetAddedCallback(private val widgetItem: WidgetItem) : ResultCallback2 {
    override fun onSuccess(obj: Any?) {
        EventBus.getDefault().post(WidgetAddedEvent(widgetItem))
    }

    override fun onFailed() {
    }
}

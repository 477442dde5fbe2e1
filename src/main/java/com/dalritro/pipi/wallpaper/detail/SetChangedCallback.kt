/*
 * On success, posts a SetChangedEvent on the default EventBus with the widget item, a null second
 * argument and the scene's code; failure does nothing.
 */
package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import org.greenrobot.eventbus.EventBus
import unnamed.ResultCallback2
import unnamed.SetChangedEvent
import unnamed.WidgetItem

class SetChangedCallback(private val widgetItem: WidgetItem, private val scene: SetSuccessScene) : ResultCallback2 {
    override fun onSuccess(obj: Any?) {
        EventBus.getDefault().post(SetChangedEvent(widgetItem, null, scene.code))
    }

    override fun onFailed() {
    }
}

package com.dalritro.pipi.wallpaper.host

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.RemoteViews
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * Host part (Robolectric), not app code: the home screen. Robolectric's AppWidgetManager takes
 * updates by widget id only; a device's home screen also takes an update addressed to a provider
 * (the old widgets push that way), which here goes to each of that provider's widgets.
 */
@Implements(AppWidgetManager::class)
class HomeScreenShadow : ShadowAppWidgetManager() {
    @Implementation
    protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) =
        updateAppWidget(getAppWidgetIds(provider), views)
}

/*
 * Renders the Ferris wheel widget. render draws the background of the shared 22 template into a
 * bitmap, using the custom color and alpha with fallback to the per-code defaults. It places that
 * bitmap into a fixed Ferris wheel layout, attaches a click intent, and updates the widget.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.WidgetAdapter
import unnamed.WidgetBitmapHelper
import unnamed.WidgetConfig2
import unnamed.WidgetDataSource
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig

class CreativityFerrisWheelAdapter(widgetId: Int, widgetConfig: WidgetConfig2) :
    WidgetAdapter(widgetId, widgetConfig, false) {

    override fun render(
        context: Context,
        manager: AppWidgetManager,
        dataSource: WidgetDataSource,
        widgetConfig: WidgetConfig2
    ) {
        // The shared template view is only rasterized; it is never shown directly.
        val baseLayout = LayoutInflater.from(context)
            .inflate(R.layout.layout_widget_custom_remote_temple_22, null)

        // A null parse falls back to the defaults for this code.
        val custom = widgetConfig.parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.fromCode(widgetConfig.code)
        val ivBg = baseLayout.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg)
        val default = CreativityConfig.fromCode(widgetConfig.code)
        // The lambda, when BackgroundColorHelper calls it, sets the default background drawable.
        BackgroundColorHelper.setBackground(context, ivBg, custom.backgroundColor) {
            ivBg.setImageResource(default.backgroundColor.resId)
        }
        // Alpha becomes a drawable level on bg before the bitmap is taken.
        BackgroundLevelHelper.setLevel(ivBg, custom.alpha)

        // The layout is the same for every widget code.
        val remoteViews = createRemoteViews(
            context,
            R.layout.layout_widget_creativity_ferriswheel_22_1
        )
        // The bitmap size comes from widgetConfig through toBitmapFor rather than from a separate
        // size lookup.
        val bitmap = WidgetBitmapHelper.toBitmapFor(baseLayout, widgetConfig)
        remoteViews.setImageViewBitmap(com.valmenix.mmbz.R.id.bg, bitmap)
        remoteViews.setOnClickPendingIntent(
            com.valmenix.mmbz.R.id.rootView,
            createPendingIntent(context, getWidgetId())
        )

        // The update replaces the widget's whole view for this id.
        manager.updateAppWidget(getWidgetId(), remoteViews)
    }
}

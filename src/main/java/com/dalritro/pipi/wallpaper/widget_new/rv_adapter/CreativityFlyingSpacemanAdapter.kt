/*
 * Renders the flying spaceman widget. render rasterizes the shared 22 template's background, using
 * the custom color and alpha with fallback to the per-code defaults, and sets that bitmap on the
 * spaceman layout. It then wires a click intent to the root view and pushes the update.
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

class CreativityFlyingSpacemanAdapter(widgetId: Int, widgetConfig: WidgetConfig2) :
    WidgetAdapter(widgetId, widgetConfig, false) {

    override fun render(
        context: Context,
        manager: AppWidgetManager,
        dataSource: WidgetDataSource,
        widgetConfig: WidgetConfig2
    ) {
        // Inflated without a parent, this view serves only as the bitmap source.
        val baseLayout = LayoutInflater.from(context)
            .inflate(R.layout.layout_widget_custom_remote_temple_22, null)

        // When parseConfig returns null, the code's defaults are used.
        val custom = widgetConfig.parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.fromCode(widgetConfig.code)
        val ivBg = baseLayout.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg)
        val default = CreativityConfig.fromCode(widgetConfig.code)
        // The fallback lambda shows the code's default background drawable when
        // BackgroundColorHelper calls it.
        BackgroundColorHelper.setBackground(context, ivBg, custom.backgroundColor) {
            ivBg.setImageResource(default.backgroundColor.resId)
        }
        // The alpha is applied as a level on the background view before rasterizing.
        BackgroundLevelHelper.setLevel(ivBg, custom.alpha)

        // One layout serves all widget codes.
        val remoteViews = createRemoteViews(
            context,
            R.layout.layout_widget_creativity_flying_spaceman_22_1
        )
        // The bitmap dimensions come from widgetConfig inside toBitmapFor.
        val bitmap = WidgetBitmapHelper.toBitmapFor(baseLayout, widgetConfig)
        remoteViews.setImageViewBitmap(com.valmenix.mmbz.R.id.bg, bitmap)

        remoteViews.setOnClickPendingIntent(
            com.valmenix.mmbz.R.id.rootView,
            createPendingIntent(context, getWidgetId())
        )

        // This replaces the whole widget view for this id.
        manager.updateAppWidget(getWidgetId(), remoteViews)
    }
}

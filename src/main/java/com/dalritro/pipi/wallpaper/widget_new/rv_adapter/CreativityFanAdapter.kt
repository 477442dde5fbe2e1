/*
 * Renders the three fan widgets, with the variant chosen by widget code. render inflates an
 * ordinary view holding the fan base image and the background, applies the background color and
 * level, and rasterizes it to a bitmap sized for the widget. The bitmap and the fan and layer
 * images go into a RemoteViews. That RemoteViews is nested inside an animation container layout,
 * and the container is what gets pushed to AppWidgetManager.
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
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig

class CreativityFanAdapter(widgetId: Int, widgetConfig: WidgetConfig2) :
    WidgetAdapter(widgetId, widgetConfig, false) {

    override fun render(
        context: Context,
        manager: AppWidgetManager,
        dataSource: WidgetDataSource,
        widgetConfig: WidgetConfig2
    ) {
        // Inflated with no parent, so the view is used only as a drawing source for the bitmap.
        val baseLayout = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_creativity_fan_22_1, null)
        // The ?. call skips the base image when the layout has no ivFanBase.
        val ivFanBase = baseLayout.findViewById<ImageView>(R.id.ivFanBase)
        // Fan3 and Fan2 get their own base image; any other code falls through to the fan1 image.
        ivFanBase?.setImageResource(
            when (widgetConfig.code) {
                WidgetType.Creativity_Fan3_22.code -> R.mipmap.img_widget_creativity_fan3_22_4
                WidgetType.Creativity_Fan2_22.code -> R.mipmap.img_widget_creativity_fan2_22_4
                else -> R.mipmap.img_widget_creativity_fan1_22_4
            }
        )
        // A null parse result falls back to the per-code defaults, so custom is never null.
        val custom = widgetConfig.parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.fromCode(widgetConfig.code)
        val ivBg = baseLayout.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)
        val default = CreativityConfig.fromCode(widgetConfig.code)
        // The lambda, when BackgroundColorHelper calls it, shows the default background drawable
        // for this code.
        BackgroundColorHelper.setBackground(context, ivBg, custom.backgroundColor) {
            ivBg.setImageResource(default.backgroundColor.resId)
        }
        // Alpha is set as a drawable level on ivBg before rasterizing, unlike the clock widget,
        // which passes alpha to toBitmap.
        BackgroundLevelHelper.setLevel(ivBg, custom.alpha)
        // The size array is read as width at index 0 and height at index 1.
        val size = WidgetBitmapHelper.getWidgetSizeFor(context, widgetConfig)
        val bitmap = WidgetBitmapHelper.toBitmap(
            baseLayout, size[0], size[1]
        )

        // Only Fan3 uses the _2 layout; Fan2, Fan1 and any other code share _1.
        val remoteViews = createRemoteViews(
            context,
            if (widgetConfig.code == WidgetType.Creativity_Fan3_22.code) R.layout.layout_widget_creativity_fan_22_2
            else R.layout.layout_widget_creativity_fan_22_1
        )
        remoteViews.setImageViewBitmap(com.valmenix.mmbz.R.id.bg, bitmap)
        // The branches mirror the earlier choice: each variant pairs its _3 image for ivFan with
        // its _2 image for ivFanLayer.
        when (widgetConfig.code) {
            WidgetType.Creativity_Fan3_22.code -> {
                remoteViews.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan3_22_3)
                remoteViews.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan3_22_2)
            }
            WidgetType.Creativity_Fan2_22.code -> {
                remoteViews.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan2_22_3)
                remoteViews.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan2_22_2)
            }
            else -> {
                remoteViews.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan1_22_3)
                remoteViews.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan1_22_2)
            }
        }

        val remoteView = createRemoteViews(
            context, R.layout.layout_widget_anim_container_22
        )
        // Clearing the container first keeps the nested layout from being added twice to the same
        // container view.
        remoteView.removeAllViews(R.id.flAnimationContainer)
        remoteView.addView(R.id.flAnimationContainer, remoteViews)
        // The click target is rootView inside the nested fan layout, not the outer container.
        remoteViews.setOnClickPendingIntent(
            com.valmenix.mmbz.R.id.rootView,
            createPendingIntent(context, getWidgetId())
        )

        // The outer container is pushed, and it carries the fan layout as its child.
        manager.updateAppWidget(getWidgetId(), remoteView)
    }
}

/*
 * Builds the widget by inflating a normal view, applying the configured background and alpha to
 * its ivBg image, and drawing the view into a bitmap at this widget's size. That bitmap and three
 * fixed record images are set on a RemoteViews layout, and the root view gets a tap PendingIntent.
 * The record layout is then placed as the only child of flAnimationContainer in a container
 * layout, and that container is what AppWidgetManager receives.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.WidgetUtils

class CreativityRecordAdapter(widgetId: Int, config: WidgetConfigEntity) : WidgetAdapter(widgetId, config, false) {
    override fun onUpdate(context: Context, manager: AppWidgetManager, options: WidgetOptions, entity: WidgetConfigEntity) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_widget_creativity_record_22_1, null)
        val ivFanBase = view.findViewById<ImageView>(R.id.ivFanBase)
        ivFanBase?.setImageResource(R.mipmap.img_widget_creativity_record1_22_4)
        // A saved config wins, and the default built from entity.code is used only when
        // parseConfig returns null.
        val config = entity.parseConfig(CreativityConfig::class.java) ?: CreativityConfig.fromCode(entity.code)
        // The default is kept separately so the background fallback lambda can use the code's
        // default background even when a parsed config exists.
        val defaultConfig = CreativityConfig.fromCode(entity.code)
        val ivBg = view.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)
        // Falls back to the default background resource when the configured one cannot be applied
        BackgroundColorHelper.applyBackground(context, ivBg, config.backgroundColor) { ivBg.setImageResource(defaultConfig.backgroundColor.resId) }
        BackgroundLevelHelper.applyAlpha(ivBg, config.alpha)
        val size = WidgetUtils.getWidgetSizeFor(context, entity)
        // The first two entries of size are passed as the bitmap dimensions for rendering the
        // inflated view.
        val bitmap = WidgetUtils.viewToBitmap(view, size[0], size[1])
        val views = createRemoteViews(context, R.layout.layout_widget_creativity_record_22_1)
        views.setImageViewBitmap(com.valmenix.mmbz.R.id.bg, bitmap)
        views.setImageViewResource(R.id.ivRecordBase, R.mipmap.img_widget_creativity_record1_22_2)
        views.setImageViewResource(R.id.ivRecord, R.mipmap.img_widget_creativity_record1_22_3)
        views.setImageViewResource(R.id.ivRecordLayer, R.mipmap.img_widget_creativity_record1_22_4)
        views.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, createPendingIntent(context, widgetId))
        val views1 = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        // Emptying the container before addView leaves the record layout as its single child.
        views1.removeAllViews(R.id.flAnimationContainer)
        views1.addView(R.id.flAnimationContainer, views)
        // Only the outer container is pushed, and the record layout reaches the widget as its
        // nested child.
        manager.updateAppWidget(widgetId, views1)
    }
}

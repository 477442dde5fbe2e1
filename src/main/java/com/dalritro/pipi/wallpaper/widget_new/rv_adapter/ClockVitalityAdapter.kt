/*
 * Renders a clock widget for one widget id and pushes it through AppWidgetManager. render merges
 * the stored custom config with the defaults for the widget code, then picks the 4x2 or 2x2
 * layout. It colors the three clock text views, sets a weekday image that it looks up by resource
 * name, and sets a clock format string on textClock2. Finally it draws the background into a
 * bitmap with the chosen alpha and attaches a click intent before the update.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dalritro.pipi.wallpaper.R
import unnamed.BackgroundColorHelper
import unnamed.WidgetAdapter
import unnamed.StringDecoder
import unnamed.WidgetBitmapHelper
import unnamed.WidgetConfig2
import unnamed.WidgetDataSource
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import java.util.Calendar

class ClockVitalityAdapter(widgetId: Int, widgetConfig: WidgetConfig2) :
    WidgetAdapter(widgetId, widgetConfig, false) {

    override fun render(
        context: Context,
        manager: AppWidgetManager,
        dataSource: WidgetDataSource,
        widgetConfig: WidgetConfig2
    ) {
        // parseConfig can yield null, and then the defaults for this widget code are used, so
        // custom is never null below.
        val custom = widgetConfig.parseConfig(ClockCustomConfig::class.java) ?: ClockCustomConfig.fromCode(widgetConfig.code)
        // default is built separately so that single fields of custom, such as a disabled text
        // color, can fall back to the per-code value.
        val default = ClockCustomConfig.fromCode(widgetConfig.code)
        // Only Clock_Vitality_42 gets the 42 layout; every other code, including unknown ones,
        // gets the 22 layout.
        val remoteViews = createRemoteViews(
            context,
            if (widgetConfig.code == WidgetType.Clock_Vitality_42.code) R.layout.layout_widget_clock_vitality_42_1 else R.layout.layout_widget_clock_vitality_22_1
        )

        // A custom text color marked disable means the default color for this code is used
        // instead.
        val clockTextColor = if (custom.textColor.disable) default.textColor else custom.textColor
        remoteViews.setTextColor(R.id.textClock1, clockTextColor.color)
        remoteViews.setTextColor(R.id.textClock2, clockTextColor.color)
        remoteViews.setTextColor(R.id.textClock3, clockTextColor.color)
        if (widgetConfig.code == WidgetType.Clock_Vitality_22.code) {
            remoteViews.setTextColor(R.id.textClock3, clockTextColor.color)
        }
        
        // 设置星期几图片资源
        val today = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is appended as a suffix, so a
        // Tuesday render looks up the decoded prefix followed by 3.
        val weekDay = today.get(Calendar.DAY_OF_WEEK)
        val resName = StringDecoder.decode("RF9XbkBfXFRQQmhbW0RQW19MSmpVW0JRW25AU11YUVdOcg==") + weekDay
        // getIdentifier returns 0 when no resource of that name and type exists in this package.
        val weekDayDrawable = context.resources.getIdentifier(
            resName,
            StringDecoder.decode("QFtAXFZG"),
            context.packageName
        )
        // When the lookup fails, ivWeekDay keeps whatever image the layout gives it.
        if (weekDayDrawable != 0) {
            remoteViews.setImageViewResource(R.id.ivWeekDay, weekDayDrawable)
        }
        
        // 按 is24HourFormat 与控件类型选取文本，设置到 textClock2
        val dateFormatStr = if (getWidgetConfig().code == WidgetType.Clock_Vitality_22.code) {
            StringDecoder.decode(if (custom.is24HourFormat) "ZXo=" else "RVo=")
        } else {
            StringDecoder.decode(if (custom.is24HourFormat) "ZXoKXFo=" else "RVoKXFo=")
        }
        // The same string is set through two decoded setter names on textClock2, so each of those
        // two properties gets the same format.
        remoteViews.setCharSequence(R.id.textClock2, StringDecoder.decode("XldEd1hEVVJBBwVlXUVD"), dateFormatStr)
        remoteViews.setCharSequence(R.id.textClock2, StringDecoder.decode("XldEd1hEVVJBBANlXUVD"), dateFormatStr)

        // The returned params supply the image view's layout and also the width and height of the
        // bitmap drawn from it.
        val size = WidgetBitmapHelper.getLayoutParams(context, widgetConfig)
        val iv = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = size
        }
        // The lambda is handed to BackgroundColorHelper and, when called, puts the code's default
        // background drawable on the view.
        BackgroundColorHelper.setBackground(context, iv, custom.backgroundColor) {
            iv.setImageResource(default.backgroundColor.resId)
        }
        // Alpha is applied here while rasterizing, and the result fills ivBg as one bitmap.
        val bitmap =
            WidgetBitmapHelper.toBitmap(iv, size.width, size.height, alpha = custom.alpha)
        remoteViews.setImageViewBitmap(com.valmenix.mmbz.R.id.ivBg, bitmap)
        remoteViews.setOnClickPendingIntent(
            com.valmenix.mmbz.R.id.rootView,
            createPendingIntent(context, getWidgetId())
        )

        // updateAppWidget replaces the widget's whole view with this RemoteViews.
        manager.updateAppWidget(getWidgetId(), remoteViews)
    }
}

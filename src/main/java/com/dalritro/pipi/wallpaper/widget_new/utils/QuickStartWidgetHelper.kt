package com.dalritro.pipi.wallpaper.widget_new.utils

import android.content.Context
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/** Default app lists and icon sizing of the quick-start widgets. */
object QuickStartWidgetHelper {
    // The bar's default apps, as QuickStartBarConfig lists them
    private val barApps = listOf(AppEnum.WEI_XIN, AppEnum.WANG_YI_YUN_YIN_YUE, AppEnum.WEI_BO)

    private fun toBean(app: AppEnum) = QuickStartAppBean(app.appPackage, app.appName, resId = app.resId)
    private fun toDbBean(app: AppEnum) = QuickStartApp4DbBean(app.appPackage, app.appName, resId = app.resId)

    fun getAllAppList() = ArrayList(AppEnum.values().map { toBean(it) })
    fun getDefaultBarAppList() = ArrayList(barApps.map { toBean(it) })
    fun getAllWidgetList() = ArrayList(AppEnum.values().map { toDbBean(it) })
    fun getDefaultBarWidgetList() = ArrayList(barApps.map { toDbBean(it) })

    /** Icons per row of a grid widget (the default column counts of QuickStartGridConfig). */
    fun getTypeCode(widget: WidgetConfigEntity): Int = when (widget.code) {
        WidgetType.Quick_Start_Grid_22.code -> 2
        WidgetType.Quick_Start_Grid_42.code -> 4
        else -> 5
    }

    /** Side of one icon cell, in pixels, for [columns] icons across the widget. */
    fun getIconSize(context: Context, widget: WidgetConfigEntity, columns: Int): Int =
        WidgetUtils.getWidgetSizeFor(context, widget)[0] / columns.coerceAtLeast(1)
}

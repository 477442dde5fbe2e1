package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import java.util.Calendar
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * 职场日历视图处理逻辑: today (2x2) or this week (4x2), in the chosen text colour.
 */
class CalendarWorkerViewLogic {

    private val textViews = mutableListOf<TextView>()

    /** Takes the text views of a newly inflated view, dropping those of the last one. */
    fun releaseViews(rootView: View) {
        textViews.clear()
        WidgetUtils.collectTextViews(rootView, textViews)
    }

    /** Today: the day of the month and the week day. */
    fun updateTodayLayout(context: Context, rootView: View) {
        val calendar = Calendar.getInstance()
        rootView.findViewById<TextView>(R.id.tvDay)?.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
        rootView.findViewById<TextView>(R.id.tvWeek)?.text = WidgetUtils.getWeekdayName()
    }

    /** This week, Monday first: the day of the month of each day, today marked selected. */
    fun updateWeekLayout(context: Context, rootView: View) {
        updateTodayLayout(context, rootView)
        val today = Calendar.getInstance()
        val day = today.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, -((today.get(Calendar.DAY_OF_WEEK) + 5) % 7))
        val ids = intArrayOf(R.id.tvDay1, R.id.tvDay2, R.id.tvDay3, R.id.tvDay4, R.id.tvDay5, R.id.tvDay6, R.id.tvDay7)
        ids.forEach { id ->
            rootView.findViewById<TextView>(id)?.apply {
                text = day.get(Calendar.DAY_OF_MONTH).toString()
                isSelected = day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
            }
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    fun updateTextColor(rootView: View, entity: WidgetConfigEntity, textColor: ColorBean, defaultTextColor: ColorBean) {
        textViews.forEach { textView ->
            TextColorHelper.applyTextColor(textView, textColor) {
                textView.setTextColor(defaultTextColor.color)
            }
        }
    }
}

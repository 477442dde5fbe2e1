/*
 * Extends TextClock so that it shows the current time from construction onward. A view cache is
 * exposed as open methods that subclasses replace with their own map. updateTimeText picks a
 * pattern, formats the current time in the clock's time zone, and writes the result into the text.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.TextClock
import java.util.Calendar
import java.util.TimeZone

/**
 * 小组件用的TextClock
 *
 */
open class WidgetTextClock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1,
) : TextClock(context, attrs, defStyle) {
    init {
        // 创建时先刷新一次显示的时间
        updateTimeText()
    }

    private fun updateTimeText() {
        // This choice matches TextClock's: 24-hour mode prefers format24Hour and falls back to
        // format12Hour, and 12-hour mode does the reverse.
        val is24HourModeEnabled: Boolean = is24HourModeEnabled()
        var format: CharSequence? = format24Hour
        val format12Hour = format12Hour
        if (format == null && format12Hour == null) {
            // With both patterns null there is nothing to format, so the text is left unchanged.
            return
        }
        // Example: in 12-hour mode with format12Hour "h:mm aa", the condition is true and that
        // pattern is used; if format12Hour were null, format24Hour would stay.
        if (if (is24HourModeEnabled) format == null
            else format12Hour != null
        ) {
            format = format12Hour
        }
        val calendar =
            if (timeZone != null) Calendar.getInstance(TimeZone.getTimeZone(timeZone))
            else Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        text = DateFormat.format(format, calendar)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 实现：findViewById
    ///////////////////////////////////////////////////////////////////////////

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 清除缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找View，有缓存
     */
    open fun findCachedViewById(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }
}

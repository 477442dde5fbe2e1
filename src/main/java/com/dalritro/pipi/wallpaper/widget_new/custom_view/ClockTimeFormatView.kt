package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch

/** The editor's 24-hour switch of the clock widgets; the listener hears the user's choice. */
class ClockTimeFormatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface TimeFormatListener {
        fun onFormatChanged(is24h: Boolean)
    }

    private var listener: TimeFormatListener? = null
    private var binding = false
    private val switch = Switch(context).apply { text = "24h" }

    init {
        addView(switch)
        switch.setOnCheckedChangeListener { _, checked -> if (!binding) listener?.onFormatChanged(checked) }
    }

    fun setTimeFormat(config: com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig.TimeFormat) {
        binding = true
        switch.isChecked = config.is24HourFormat
        binding = false
    }

    fun setListener(listener: TimeFormatListener) {
        this.listener = listener
    }
}

package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.lxj.xpopup.core.BottomPopupView

/** Picks how often a photo widget turns to its next photo; the choice goes to [onSelected]. */
class PicturePollingIntervalDialog(context: Context, private val onSelected: (PollingIntervalEnum) -> Unit) :
    BottomPopupView(context) {

    /** The intervals offered, in milliseconds, with their labels. */
    enum class PollingIntervalEnum(val time: Long, val enumName: String) {
        ThreeSecond(3_000L, "3s"),
        TenSecond(10_000L, "10s"),
        OneMinute(60_000L, "1min"),
        TenMinute(600_000L, "10min"),
        OneHour(3_600_000L, "1h")
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_picture_polling_interval

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<LinearLayout>(R.id.llIntervals)
        PollingIntervalEnum.values().forEach { item ->
            list.addView(TextView(context).apply {
                text = item.enumName
                textSize = 16f
                setPadding(48, 32, 48, 32)
                setOnClickListener {
                    onSelected(item)
                    dismiss()
                }
            })
        }
    }
}

/*
 * A RelativeLayout that inflates one of two countdown layouts, chosen by a styleable attribute,
 * and shows a millisecond duration as hours, minutes and seconds. Both the inflation and setTime's
 * rendering are posted to the view's queue. This lets the chosen layout's tvHour, tvMinute and
 * tvSecond exist before they are written.
 */
package com.dalritro.pipi.wallpaper.act.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class TimerTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?=null
) : RelativeLayout(context, attributeSet) {

    init {

        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.TimerText)
        // Only index 0 of the TypedArray is read. A missing attribute falls back to the decoded
        // default style.
        val style = ta.getString(0) ?: StringDecoder.decode("HQ==")
        post {
            this.applyStyle(style)
        }
    }

    private fun applyStyle(style: String) {
        // A style that matches neither branch inflates nothing, so no time views are added.
        when (style) {
            StringDecoder.decode("HQ==") -> {
                LayoutInflater.from(context).inflate(R.layout.layout_timer_count, this)
            }
            StringDecoder.decode("HA==") -> {
                LayoutInflater.from(context).inflate(R.layout.layout_timer_count_style_1, this)
            }
        }
    }

    private fun initView(ms: Long){
        var time = ms
        // Negative durations are clamped to zero, so an expired countdown shows all zeros.
        if(time < 0){
            time = 0
        }
        // Example: 3,725,000 ms gives hour 1, minute 2 and second 5. Values below 10 get the
        // decoded prefix, and hours are not wrapped at 24.
        val hour = time/3600000
        findViewById<TextView>(R.id.tvHour).text = if(hour >= 10){
            "$hour"
        }else{
            StringDecoder.decode("HQ==") + hour
        }
        val minute = time%3600000/60000
        findViewById<TextView>(R.id.tvMinute).text = if(minute >= 10){
            "$minute"
        }else{
            StringDecoder.decode("HQ==") + minute
        }
        val second = time%3600000%60000/1000
        findViewById<TextView>(R.id.tvSecond).text = if(second >= 10){
            "$second"
        }else{
            StringDecoder.decode("HQ==") + second
        }
    }

    fun setTime(ms: Long) {
        // Posting queues rendering behind the inflation that init posted earlier.
        post {
            initView(ms)
        }
    }

}

package com.dalritro.pipi.wallpaper.assorted

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.StringDecoder

class AssortedSettingSuccessfulDialog(
    var activity: Activity,
    var object_id: String,
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int =R.layout.dialog_layout_setting_callback_for_decorate

    override fun setupViews() {
        initSpanViews()
        setupClickListeners()
    }

    private fun initSpanViews() {
        findViewById<TextView>(R.id.tv2).post{
            applySpanStyles()
        }
        findViewById<TextView>(R.id.tv3).visibility = View.GONE
    }

    private fun applySpanStyles() {
        SpanUtils.with(findViewById(R.id.tv2))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .create()
    }

    private fun setupClickListeners() {
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            reportClick(StringDecoder.decode(""))
            dismiss()
        }
        findViewById<ImageView>(R.id.imgSettingClose).setOnClickListener {
            reportClick(StringDecoder.decode(""))
            dismiss()
        }

        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildTrackParams(
                eventName = StringDecoder.decode(""),
                eventSource = StringDecoder.decode(""),
                source = object_id.toString(),
                eventContentType = StringDecoder.decode("")
            )
        )
    }

    private fun reportClick(action: String) {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildTrackParams(
                eventName = StringDecoder.decode(""),
                eventSource = StringDecoder.decode(""),
                eventContent = action,
                eventContentType = StringDecoder.decode(""),
                source = object_id.toString()
            )
        )
    }
}

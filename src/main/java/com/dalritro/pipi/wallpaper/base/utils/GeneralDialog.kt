package com.dalritro.pipi.wallpaper.base.utils

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

/**
 * The app's plain two-button question: a title, a text, a left and a right button; either button
 * closes it and tells the callback which was pressed. The mode names the button drawn as the main one.
 */
class GeneralDialog(context: Context) : BaseCenterPopupView(context) {
    enum class Mode { LEFT, RIGHT }

    interface Callback {
        fun onLeftClick()
        fun rightClick()
    }

    private var title = ""
    private var content = ""
    private var mode = Mode.RIGHT
    private var callback: Callback? = null

    fun setTitle(title: String) = apply { this.title = title }
    fun setContent(content: String) = apply { this.content = content }
    fun setMode(mode: String) = apply { this.mode = Mode.values().firstOrNull { it.name == mode } ?: Mode.RIGHT }
    fun setCallback(callback: Callback) = apply { this.callback = callback }

    override fun getImplLayoutId() = R.layout.dialog_general

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        val left = findViewById<TextView>(R.id.tvLeft)
        val right = findViewById<TextView>(R.id.tvRight)
        val (main, other) = if (mode == Mode.LEFT) left to right else right to left
        main.setText(R.string.general_dialog_confirm)
        other.setText(R.string.general_dialog_cancel)
        main.setBackgroundColor(Color.parseColor("#FF2F80ED"))
        main.setTextColor(Color.WHITE)
        other.setBackgroundColor(Color.parseColor("#FFE0E0E0"))
        other.setTextColor(Color.parseColor("#FF222222"))
        left.setOnClickListener {
            dismiss()
            callback?.onLeftClick()
        }
        right.setOnClickListener {
            dismiss()
            callback?.rightClick()
        }
    }
}

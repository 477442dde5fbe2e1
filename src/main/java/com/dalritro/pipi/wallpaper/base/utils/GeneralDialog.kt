package com.dalritro.pipi.wallpaper.base.utils

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

/**
 * The app's two-button confirm dialog: a title, a text, a left (cancel) and a right (confirm)
 * button; the mode names the button shown as the main one (right unless set to LEFT).
 */
class GeneralDialog(context: Context) : BaseCenterPopupView(context) {
    enum class Mode { LEFT, RIGHT }

    interface Callback {
        fun onLeftClick()
        fun rightClick()
    }

    private var title = ""
    private var content = ""
    private var mode = Mode.RIGHT.name
    private var callback: Callback? = null

    fun setTitle(title: String) = apply { this.title = title }
    fun setContent(content: String) = apply { this.content = content }
    fun setMode(mode: String) = apply { this.mode = mode }
    fun setCallback(callback: Callback) = apply { this.callback = callback }

    override fun getImplLayoutId(): Int = R.layout.layout_general_dialog

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        val main = if (mode == Mode.LEFT.name) R.id.tvLeft else R.id.tvRight
        findViewById<TextView>(main).setTypeface(null, Typeface.BOLD)
        findViewById<TextView>(R.id.tvLeft).setOnClickListener {
            dismiss()
            callback?.onLeftClick()
        }
        findViewById<TextView>(R.id.tvRight).setOnClickListener {
            dismiss()
            callback?.rightClick()
        }
    }
}

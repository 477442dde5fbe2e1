package com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper

/**
 * 木鱼模板预览: the wooden fish of the editor over its background, with the text its taps show;
 * each size/style gives its layout.
 */
abstract class WoodenFishPreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : FrameLayout(context, attrs) {

    private var autoClick = false

    init {
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true)
    }

    abstract fun getLayoutRes(): Int

    private val tvText get() = findViewById<TextView>(R.id.tvWoodenFishText)
    private val ivBg get() = findViewById<ImageView>(R.id.bg)

    /** Shows a text the user is typing; the saved text stays as it is. */
    fun changeText(text: String) {
        tvText?.text = text
    }

    fun setText(text: String) {
        tvText?.text = text
    }

    fun setTextColors(textColor: ColorBean, defaultColor: ColorBean) {
        tvText?.setTextColor(if (textColor.disable) defaultColor.color else textColor.color)
    }

    fun setBackgroundColors(choose: BackgroundColorChoose, defaultChoose: BackgroundColorChoose) {
        val bg = ivBg ?: return
        BackgroundColorHelper.applyBackground(context, bg, choose) {
            if (defaultChoose.color.isNotEmpty()) bg.setBackgroundColor(Color.parseColor(defaultChoose.color))
        }
    }

    fun setAutoClick(auto: Boolean) {
        autoClick = auto
    }

    fun isAutoClick() = autoClick

    fun applyConfig(config: WoodenFishConfig, defaultConfig: WoodenFishConfig) {
        setText(config.clickText.text)
        setTextColors(config.textColor, defaultConfig.textColor)
        setBackgroundColors(config.backgroundColor, defaultConfig.backgroundColor)
        setAutoClick(config.autoClick.auto)
    }
}

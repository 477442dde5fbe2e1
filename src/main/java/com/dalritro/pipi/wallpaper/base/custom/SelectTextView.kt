/*
 * TextView used as an on/off switch whose state shows only through its background: setCheck picks
 * the open or the close resource.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dalritro.pipi.wallpaper.R

/**
 * 用来代替switch控件
 */
class SelectTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var openRes: Int = R.mipmap.ic_common_switch_open

    var closeRes: Int = R.mipmap.ic_common_switch_close

    var isChecked = false
        private set

    /**
     * Reads both resources and the starting state from XML attributes, falling back to the
     * defaults; isChecked is set here, but no background is applied until setCheck is called.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.SelectTextView).also { array ->
            openRes =
                array.getResourceId(2, R.mipmap.ic_common_switch_open)
            closeRes =
                array.getResourceId(1, R.mipmap.ic_common_switch_close)
            isChecked = array.getBoolean(0, false)
        }.recycle()
    }

    fun setCheck(check: Boolean) {
        isChecked = check

        if (check) setBackgroundResource(openRes)
        else setBackgroundResource(closeRes)
    }
}

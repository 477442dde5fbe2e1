/*
 * Extends TabLayout so that every constructor, once the superclass is set up, writes 10 into a
 * private field of TabLayout found by reflection.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.tabs.TabLayout
import unnamed.StringDecoder

class MinAbleTabLayout : TabLayout {
    constructor(context: Context) : super(context) {
        applyReflectedTabLimit()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyReflectedTabLimit()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyReflectedTabLimit()
    }

    private fun applyReflectedTabLimit() {
        try {
            // The field name is decoded at run time. If the field is missing or inaccessible, the
            // error is printed and the layout keeps its default.
            val field = TabLayout::class.java.getDeclaredField(StringDecoder.decode("XlFCXltaWVFZU2NMUH1YWWFRV0Fe"))
            field.isAccessible = true
            field[this] = 10
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}

package com.dalritro.pipi.wallpaper.host

import android.graphics.Color
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowColor
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * Host part (Robolectric), not app code: the app passes colours hidden by StringDecoder, which hands
 * them back unread (or empty), to Color.parseColor. A colour string the framework can't read draws grey here
 * instead of throwing, so the screens that colour with hidden strings open; readable colours parse
 * as the framework parses them. Registered in robolectric.properties.
 */
@Implements(Color::class)
class HiddenColorShadow : ShadowColor() {
    @ForType(Color::class)
    interface ColorReflector {
        @Static
        @Direct
        fun parseColor(colorString: String?): Int
    }

    companion object {
        @JvmStatic
        @Implementation
        fun parseColor(colorString: String?): Int = try {
            reflector(ColorReflector::class.java).parseColor(colorString)
        } catch (e: RuntimeException) {
            Color.GRAY
        }
    }
}

/*
 * Holds a mutable position x, y, an integer width and height and a scale factor, and joins all
 * five into one string in toString.
 */
package com.dalritro.pipi.wallpaper.desktop.bean

import androidx.annotation.Keep
import unnamed.StringDecoder.cipher

@Keep
data class DesktopIsLandBean(
    var x: Float,
    var y: Float,
    var width: Int,
    var height: Int,
    var scale: Float
){
    override fun toString(): String {
        return cipher("aVdDWkNZSHpGelZDVnJUVlgQSwg=") +x+cipher("ARJJDA==")+y+cipher("ARJHWFNCUA4=")+width+cipher("ARJYVF5RUEcI")+height+cipher("ARJDUlZaXQ4=")+ scale+")"
    }
}

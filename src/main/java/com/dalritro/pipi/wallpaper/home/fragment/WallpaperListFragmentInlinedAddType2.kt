/*
 * Returns the layout it was built with, ignoring data and position.
 */
package com.dalritro.pipi.wallpaper.home.fragment

class WallpaperListFragmentInlinedAddType2(val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(data: Any, position: Int): Int {
        return layout
    }
}

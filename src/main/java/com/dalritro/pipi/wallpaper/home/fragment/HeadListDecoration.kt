/*
 * Sets the header list decoration: a 30 dp divider converted to pixels for the context, with
 * horizontal orientation.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Context
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import unnamed.DimenUtils

internal fun headListDecoration(context: Context): DefaultDecoration.() -> Unit = {
    setDivider(DimenUtils.dpToPx(30, context))
    orientation = DividerOrientation.HORIZONTAL
}

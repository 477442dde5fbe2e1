/*
 * Builds a click callback that passes the clicked item's model to fragment.onFeatureClick and
 * ignores the position.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import com.drake.brv.BindingAdapter

internal fun headItemClick(fragment: WallpaperListFragment): BindingAdapter.BindingViewHolder.(position: Int) -> Unit {
    return {
        fragment.onFeatureClick(getModel())
    }
}

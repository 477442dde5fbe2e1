/*
 * Returns a type lambda that gives the same itemViewType for every model and position.
 */
package com.dalritro.pipi.wallpaper.home.fragment

internal fun headItemType(itemViewType: Int): Any.(
    position: Int
) -> Int {
    return {
        itemViewType
    }
}

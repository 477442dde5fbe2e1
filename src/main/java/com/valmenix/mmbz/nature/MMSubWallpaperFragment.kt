package com.valmenix.mmbz.nature

import com.dalritro.pipi.wallpaper.nature.NatureHomeFragment

/** The shell's sub-wallpaper page is the nature skin's wallpaper home with its category tabs. */
typealias MMSubWallpaperFragment = NatureHomeFragment

fun MMSubWallpaperFragment.withPageIndex(index: Int) = withStartPosition(index)

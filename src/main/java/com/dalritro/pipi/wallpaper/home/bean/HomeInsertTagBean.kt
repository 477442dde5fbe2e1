package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/**
 * The tags the server asks the home list to insert.
 */
@Keep
class HomeInsertTagBean {
    var tagList: ArrayList<TagGroupBean>? = null
}

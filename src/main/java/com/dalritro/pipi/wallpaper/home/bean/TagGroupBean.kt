package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import unnamed.ExecItem

/**
 * Describe: 标签分组的每组标签
 */
@Keep
class TagGroupBean(override val itemType: Int = 0) : ExecItem {

    var id: Int = 0
    var list: ArrayList<WallPaperBean>? = null
    var name: String? = ""

}

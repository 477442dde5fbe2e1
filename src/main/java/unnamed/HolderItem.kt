package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A bound detail page: its view holder and the wallpaper shown in it. */
class HolderItem(val holder: BaseViewHolder, val bean: WallPaperBean) {
    val viewHolder get() = holder
    val wallPaper get() = bean

    fun holder() = holder
    fun bean() = bean
}

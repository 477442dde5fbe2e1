package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A screen showing wallpaper items; the presenter's onWallPaperItemsLoaded is its onDataLoaded. */
interface WallPaperItemView : BaseView {
    fun onDataLoaded(list: ArrayList<WallPaperBean>)
    fun onWallPaperItemsLoaded(list: ArrayList<WallPaperBean>) = onDataLoaded(list)
}

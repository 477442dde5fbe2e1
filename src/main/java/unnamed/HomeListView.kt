package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A screen a page of wallpapers is loaded for. */
interface HomeListView : BaseView {
    fun onWallPaperListLoaded(list: ArrayList<WallPaperBean>) = onLoadSuccess(list)
    fun onLoadSuccess(list: ArrayList<WallPaperBean>) {}
}

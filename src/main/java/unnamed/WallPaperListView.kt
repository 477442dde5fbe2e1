package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A "mine" list of wallpapers (collected, liked...). */
interface WallPaperListView : BaseView {
    fun showWallPaperList(list: ArrayList<WallPaperBean>)
    override fun onLoadFailed(code: Int)
}

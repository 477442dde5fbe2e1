package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A screen showing one page of wallpapers; the presenter hands the page over as onPageListLoaded. */
interface PageListView : BaseView {
    fun showData(list: ArrayList<WallPaperBean>)
    fun onPageListLoaded(list: ArrayList<WallPaperBean>) = showData(list)
}

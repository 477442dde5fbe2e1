package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** The list of wallpapers the user has set. */
interface MineListView : BaseView {
    fun onDataLoaded(list: ArrayList<WallPaperBean>)
}

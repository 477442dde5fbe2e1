package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** The wallpapers a detail page pages through and the one it opens at. */
data class DetailArgs(val list: ArrayList<WallPaperBean>, val position: Int)

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** The wallpapers a multi-wallpaper set takes turns with, and which one is on now (kept as JSON). */
class MultiWallpaperBean {
    var list = ArrayList<WallPaperBean>()
    var currentPosition = 0

    var wallpapers: ArrayList<WallPaperBean>
        get() = list
        set(value) {
            list = value
        }

    var currentIndex: Int
        get() = currentPosition
        set(value) {
            currentPosition = value
        }
}

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A screen showing a theme's wallpapers; the presenter's onThemeWallPapersLoaded is its onListLoaded. */
interface ThemeView2 : BaseView {
    fun onListLoaded(list: ArrayList<WallPaperBean>)
    fun onThemeWallPapersLoaded(list: ArrayList<WallPaperBean>) = onListLoaded(list)
}

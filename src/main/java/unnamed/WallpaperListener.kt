package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Told of a page of searched wallpapers, or (showLoading) that the request failed. */
interface WallpaperListener {
    fun showWallpapers(list: ArrayList<WallPaperBean>, keyword: String)
    fun showLoading()
}

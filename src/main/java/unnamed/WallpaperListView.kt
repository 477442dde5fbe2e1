package unnamed

import com.dalritro.pipi.wallpaper.home.bean.GravityBean

/** The list of gravity (3D) wallpapers the user has set; screens take it under either name. */
interface WallpaperListView : BaseView {
    fun onLoadSuccess(list: ArrayList<GravityBean>) {}
    fun onDataLoaded(list: ArrayList<GravityBean>) = onLoadSuccess(list)
}

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.GravityBean

/** A screen the gravity wallpapers are loaded for; screens take them under one of three names. */
interface GravityView : BaseView {
    fun onGravityListLoaded(list: ArrayList<GravityBean>) = showGravityList(list)
    fun showGravityList(list: ArrayList<GravityBean>) = showData(list)
    fun showData(list: ArrayList<GravityBean>) {}
}

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.MagicBean

/** A screen showing a list of magic wallpapers. */
interface MagicListView2 : BaseView {
    fun onMagicListLoaded(list: ArrayList<MagicBean>)
}

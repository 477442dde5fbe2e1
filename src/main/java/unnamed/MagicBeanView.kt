package unnamed

import com.dalritro.pipi.wallpaper.home.bean.MagicBean

/** A screen showing one magic wallpaper. */
interface MagicBeanView : BaseView {
    fun onMagicBeanLoaded(magicBean: MagicBean?)
}

package unnamed

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

/** Told which recommended item was tapped, and in which tab. */
interface ItemClickCallback {
    fun onItemClick(rBean: BaseBean, itemData: String)
}

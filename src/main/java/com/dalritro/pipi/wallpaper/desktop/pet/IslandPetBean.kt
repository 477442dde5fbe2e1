package com.dalritro.pipi.wallpaper.desktop.pet

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean

/** One choice of the island's pet list: the pet and the widget it comes from. */
@Keep
class IslandPetBean {
    var pet: IslandPetEnum = IslandPetEnum.Null
    var widgetInfoBean: WidgetInfoBean? = null

    companion object {
        /** The first entry of the list: the island without a pet. */
        fun createDefault(): IslandPetBean = IslandPetBean()
    }
}

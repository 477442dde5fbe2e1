package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One element of a landing wallpaper group; the group keeps them as the server sends them.
 */
@Keep
class LandingElementBean : Serializable {
    var materialNo: String? = null
    var imgUrl: String? = null
}

package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One layer of a gravity wallpaper: its image and, where the layer is masked, the mask image.
 */
@Keep
class GravityGroup : Serializable {
    var index = 0
    var imgUrl: String? = null
    var maskUrl: String? = null
}

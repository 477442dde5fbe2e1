package com.dalritro.pipi.wallpaper.main.bean

import androidx.annotation.Keep
import java.io.Serializable

/** One red packet: its amount and the text shown with it. */
@Keep
class RedPackage : Serializable {
    var amount: String? = null
    var redPackageDes: String? = null
}

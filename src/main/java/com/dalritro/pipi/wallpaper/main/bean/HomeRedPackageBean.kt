package com.dalritro.pipi.wallpaper.main.bean

import androidx.annotation.Keep

/** The server's red-packet answer: whether the user may still receive one, and the packet. */
@Keep
class HomeRedPackageBean {
    var nonReceive = false
    var redEnvelope: RedPackage? = null
}

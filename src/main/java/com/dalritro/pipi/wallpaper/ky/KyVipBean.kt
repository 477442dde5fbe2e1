package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep

/** The VIP days the KuYin partner order grants. */
@Keep
class KyVipBean {
    var day = 0
}

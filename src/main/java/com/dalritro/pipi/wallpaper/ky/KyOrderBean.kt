package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep

/** The user's KuYin partner order; status 1 means it is open. */
@Keep
class KyOrderBean {
    var orderStatus = 0
}

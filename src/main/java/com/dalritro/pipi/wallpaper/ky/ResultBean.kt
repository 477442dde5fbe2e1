package com.dalritro.pipi.wallpaper.ky

import androidx.annotation.Keep

/** The subscription page's answer: success, cancel or failure. */
@Keep
data class ResultBean(var result: String? = "")

package com.dalritro.pipi.wallpaper.base.ab.pipi

import androidx.annotation.Keep
import org.json.JSONObject
import unnamed.StringDecoder

@Keep
class PiPiABBean {
    var code=""
    var status=0
    var desc=""
    var id=0
    var prdId=""
    var prdSeries=0
    var configData=""

    val abValue: String get()= if (configData.isNullOrBlank()) "" else JSONObject(configData).optString(StringDecoder.decode(""),"")
}

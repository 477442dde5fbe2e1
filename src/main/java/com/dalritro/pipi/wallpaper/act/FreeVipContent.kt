package com.dalritro.pipi.wallpaper.act

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * description ：新用户免费领取会员
 */
@Keep
class FreeVipContent {
    var title:String=""
    var giftDoc:String=""
    var rulesDoc:List<String>?=null

    override fun toString(): String {
        return StringDecoder.decode("") + title +
                StringDecoder.decode("") + giftDoc +
                StringDecoder.decode("") + rulesDoc + ")"
    }
}

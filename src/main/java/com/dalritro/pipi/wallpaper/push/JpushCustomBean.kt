package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep
import unnamed.StringDecoder
import java.io.Serializable

@Keep
open class JpushCustomBean : Serializable{
    /**
     * 消息ID
     */
    var messageId: String = ""
    /**
     * 背景图片
     */
    var backgroundImage: String = ""
    /**
     * 背景色
     */
    var backgroundColor: String = ""
    /**
     * 文案ID
     */
    var copywritingId: String = ""
    /**
     * 文案图片
     */
    var imageArrList: ArrayList<String> = arrayListOf()
    /**
     * 目标落地页
     * 1.首页
     * 2.每日推荐
     * 3.透明页面
     * 4.专题
     */
    var targetPage: Int = 0
    override fun toString(): String {
        return StringDecoder.decode("") + messageId +
                StringDecoder.decode("") + backgroundImage +
                StringDecoder.decode("") + backgroundColor +
                StringDecoder.decode("") + copywritingId +
                StringDecoder.decode("") + imageArrList +
                StringDecoder.decode("") + targetPage + ")"
    }

}

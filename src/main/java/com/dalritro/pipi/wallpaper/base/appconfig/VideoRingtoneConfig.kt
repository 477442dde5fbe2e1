package com.dalritro.pipi.wallpaper.base.appconfig

import androidx.annotation.Keep

import unnamed.StringDecoder

/**
 *  视频铃声开关、api栏配置
 */
@Keep
data class VideoRingtoneConfig(
    //*是否开启视频铃声配置 0-关闭  1-开启
    var natureEnable: Int = 0,
    //*从哪个api地址去拿视频铃声数据
    var videoRingtoneUrl: String? = "",
) {
    override fun toString(): String {
        return StringDecoder.decode("") + natureEnable +
                StringDecoder.decode("") + videoRingtoneUrl + ")"
    }
}

/*
 * Describes one voice clip with its remote URLs and metadata. Only the two local paths are
 * mutable, so they can be filled in after construction while the remote fields stay fixed.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

@Keep
class DesktopAudioBean(
    val voiceId: String? = "",
    val voiceName: String? = "",
    val voiceDesc: String? = "",
    // 语音对应的资源url
    val voiceUrl: String? = "",
    // 语音对应头像的资源url
    val iconUrl: String? = "",
    // 语音长度
    val timeout: String? = "",

    // 语音的本地路径
    var localVoicePath: String = "",
    // 语音头像本地保存路径
    var localIconPath: String = "",
    // 是否是本地设置的语音
    val localVoice: Boolean = false
)

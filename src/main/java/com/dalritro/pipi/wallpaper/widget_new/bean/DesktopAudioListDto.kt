/*
 * Wraps the voice list; the field is nullable despite its empty-list default.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

@Keep
data class DesktopAudioListDto(
    val voiceList: List<DesktopAudioBean>? = listOf(),
)

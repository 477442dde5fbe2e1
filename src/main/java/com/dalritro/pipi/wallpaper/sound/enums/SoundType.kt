package com.dalritro.pipi.wallpaper.sound.enums

/** Where a downloaded sound can be used; the names match the server's "types" values. */
enum class SoundType {
    charging, chargeDisconnect, wechat, qq, ringtone, alarm;

    val typeName: String get() = name

    companion object {
        fun fromName(name: String): SoundType? = values().firstOrNull { it.name == name }
    }
}

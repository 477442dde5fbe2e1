package com.dalritro.pipi.wallpaper.base.enum_class

enum class PayType(val code: Int) {
    ALI(1), WX(2);

    val des: String get() = name
}

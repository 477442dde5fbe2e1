package com.dalritro.pipi.wallpaper.base.ab.pipi

enum class PiPiABEnum(val code: String) { All("") }

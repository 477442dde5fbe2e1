package com.dalritro.pipi.wallpaper.base.enum_class

enum class FunctionScene(val code: Int) { SET_MULTICLASS_WALLPAPER(1) }

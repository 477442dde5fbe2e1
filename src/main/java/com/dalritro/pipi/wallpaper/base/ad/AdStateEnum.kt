package com.dalritro.pipi.wallpaper.base.ad

enum class AdStateEnum { INITIAL, LOADED, LOAD_FAILED, SHOWED, SHOW_FAILED, CLOSE, FINISH }

package com.dalritro.pipi.wallpaper.base.net.okhttp.interfaces

enum class ViewState { NORMAL, LOADING, ERROR }

package com.dalritro.pipi.wallpaper.base.net.retrofit.callback

enum class NetworkState { LOADING, SUCCESS, ERROR }

package com.dalritro.pipi.wallpaper.base

enum class ABType { CHECK_IS_AGREE_PROXY }

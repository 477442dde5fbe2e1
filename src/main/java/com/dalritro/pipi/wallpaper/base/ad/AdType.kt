package com.dalritro.pipi.wallpaper.base.ad

enum class AdType { FLOW, FULL, INSERT, MOTIVATIONAL }

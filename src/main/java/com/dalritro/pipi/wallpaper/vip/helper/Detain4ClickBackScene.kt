package com.dalritro.pipi.wallpaper.vip.helper

/** How the detain pop-up shown on leaving a VIP page ended. */
enum class Detain4ClickBackScene { CLOSE, PAY_FAIL, PAY_SUCCESSFUL }

package com.dalritro.pipi.wallpaper.push

/** The widget part of a push message (images, background): the push bean. */
typealias WidgetCustomBean = JpushCustomBean

package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

/** AirPods pop-up styles: the server's widget code, the Lottie asset name, the name saved. */
enum class AirpodsStyleEnum(val widgetCode: String, val resName: String, val recordName: String) {
    Xiao("Xiao", "Xiao", "Xiao"),
    Taikongren("Taikongren", "Taikongren", "Taikongren")
}

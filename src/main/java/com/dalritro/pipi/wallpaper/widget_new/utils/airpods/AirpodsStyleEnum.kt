package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

import com.dalritro.pipi.wallpaper.R

/** AirPods pop-up styles: the server's widget code, the Lottie asset name, the name saved. */
enum class AirpodsStyleEnum(val widgetCode: String, val resName: String, val recordName: String, val resId: Int) {
    Xiao("Xiao", "Xiao", "Xiao", R.mipmap.ic_airpods_style_xiao_case),
    Taikongren("Taikongren", "Taikongren", "Taikongren", R.mipmap.ic_airpods_style_taikongren_case)
}

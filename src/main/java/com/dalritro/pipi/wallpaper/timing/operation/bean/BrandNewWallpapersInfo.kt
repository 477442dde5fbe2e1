package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep

/**
 * <pre>
 * desc   : 新壁纸 Bean
 * </pre>
 */
@Keep
class BrandNewWallpapersInfo {

    //新壁纸地址
    var wps = ArrayList<WallpapersInfoImp>()

    //新壁纸背景图地址
    var bgUrl: String? = ""

    //新壁纸背景图颜色
    var bgColor: String? = ""

}

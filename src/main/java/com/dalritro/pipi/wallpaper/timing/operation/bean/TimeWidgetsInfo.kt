/*
 * Mutable holder for one time widget's display data; every field starts as an empty string, and
 * only title may be set to null.
 */
package com.dalritro.pipi.wallpaper.timing.operation.bean

import androidx.annotation.Keep

/**
 * <pre>
 * desc   : 时间挂件
 * </pre>
 */
@Keep
class TimeWidgetsInfo {
    var title: String? = ""
    var bgUrl: String = ""
    var bgColor:String = ""
    var week:String = ""
    var ymd:String = ""
    var copywritingContent:String = ""
    var copywritingImage:String = ""
}

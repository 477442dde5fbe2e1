/*
 * Plain data holder for a video config entry, whose fields all start as empty strings.
 */
package com.dalritro.pipi.wallpaper.video_community

import androidx.annotation.Keep

@Keep
class VideoConfigBean {
    var configId: String = ""
    var id: String = ""
    var thumbUrl: String? = ""
    var title: String? = ""
    var setNumStr: String? = ""
    var sourceType = ""
}

package com.dalritro.pipi.wallpaper.video_community

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 视频社区条目：一个视频及它关联的各类壁纸配置
 */
@Keep
class VideoCommunityBean : Serializable {
    var id: String = ""
    var videoId: String = ""
    var videoUrl: String? = ""
    var thumbUrl: String? = ""
    var sourceVideoConfigList: ArrayList<VideoConfigBean>? = null
    var startTime: Long = 0
}

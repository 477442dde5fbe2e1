package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean

/**
 * 专题壁纸回调
 */
interface TopicWallPaperCallback : BaseView {

    fun onTopicLoaded(topic: TopicWallPaperBean)
}

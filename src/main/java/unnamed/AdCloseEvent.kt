package unnamed

import com.dalritro.pipi.wallpaper.base.ad.AdTag

data class AdCloseEvent(
    /**
     *  是哪个页面发起的广告事件
     */
    var fromPage: String? = "",
    /**
     *  归属类型
     */
    var belongType: Int = 0,
    /**
     *  广告位
     */
    var adTask: AdTag = AdTag.AD_20001,
) {
    /** 发起广告的页面。 */
    val pageInfo: String? get() = fromPage
}

package unnamed

import com.dalritro.pipi.wallpaper.base.ad.AdType

/**
 * 广告位标识：广告位 id 及其广告类型（类型决定向广告网络请求哪种广告）。
 */
data class AdIdHolder(val adId: String, val adType: AdType? = null)

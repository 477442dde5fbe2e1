package unnamed

import com.dalritro.pipi.wallpaper.base.ad.AdType

/**
 * 广告请求：广告位 id 及广告类型。
 */
data class AdRequest @JvmOverloads constructor(val adId: String, val adType: AdType? = null)

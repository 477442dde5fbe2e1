package unnamed

import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum

/**
 * 广告状态变化回调。
 */
interface AdStateListener {
    fun onStateChanged(ase: AdStateEnum)
}

package unnamed

import android.app.Activity

/**
 * 打开系统页面前调用：回到应用时不展示回前台的全屏广告。
 */
object AdContainerLoader {
    @JvmStatic
    fun loadContainer(activity: Activity) = AdActivityTracker.markPendingAdShow()
}

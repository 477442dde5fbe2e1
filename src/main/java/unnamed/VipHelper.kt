package unnamed

import android.app.Activity
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperDetailAct
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper

/**
 * The touch wallpaper page's VIP gate: a VIP-only item (execVipFeatures 1) is applied only for a VIP
 * or once unlocked; otherwise the VIP page opens for it.
 */
object VipHelper {
    private var bean: BaseBean? = null

    @JvmStatic
    fun bindBean(bean: BaseBean) {
        this.bean = bean
    }

    @JvmStatic
    fun isPaid(activity: Activity): Boolean = AppManager.hasVipTypeOne() || bean?.let { FreeVipHelper.isBeanUnlocked(it) } == true

    @JvmStatic
    fun checkVipThen(activity: Activity, bean: BaseBean, action: () -> Unit) {
        this.bean = bean
        if (bean.execVipFeatures != 1 || isPaid(activity)) {
            action()
        } else {
            DetailNavigator.openVipPage(activity, EventHelper().apply { this.bean = bean })
        }
    }

    @JvmStatic
    fun isGuideShown(): Boolean = SPUtils.getInstance().getBoolean(TouchWallpaperDetailAct.lottieShownSpKey, false)
}

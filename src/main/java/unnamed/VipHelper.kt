package unnamed

import android.app.Activity
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperDetailAct

/** The touch wallpaper page's VIP checks: VIP-only wallpapers need VIP, others pass. */
object VipHelper {
    private var bean: BaseBean? = null

    fun bindBean(bean: BaseBean) {
        this.bean = bean
    }

    fun isPaid(activity: Activity): Boolean = AppManager.hasAnyVip()

    fun isGuideShown(): Boolean = SPUtils.getInstance().getBoolean(TouchWallpaperDetailAct.lottieShownSpKey, false)

    /** Runs block when the bean is free or the user has VIP; otherwise opens the VIP page. */
    fun checkVipThen(activity: Activity, bean: BaseBean, block: () -> Unit) {
        if (bean.execVipFeatures != 1 || AppManager.hasAnyVip()) block()
        else DetailNavigator.openVipPage(activity, EventHelper().apply { this.bean = bean })
    }
}

package unnamed

import android.app.Activity
import android.app.WallpaperManager
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperDetailAct
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperService

/** The touch wallpaper page's checks: VIP-only wallpapers need VIP, others pass; whether the set took. */
object VipHelper {
    private var bean: BaseBean? = null

    fun bindBean(bean: BaseBean) {
        this.bean = bean
    }

    /** After the picker (request 300) returns: whether the touch wallpaper is now the live wallpaper. */
    fun isPaid(activity: Activity): Boolean =
        WallpaperManager.getInstance(activity).wallpaperInfo?.serviceName == TouchWallpaperService::class.java.name

    fun isGuideShown(): Boolean = SPUtils.getInstance().getBoolean(TouchWallpaperDetailAct.lottieShownSpKey, false)

    /** Runs block when the bean is free or the user has VIP; otherwise opens the VIP page. */
    fun checkVipThen(activity: Activity, bean: BaseBean, block: () -> Unit) {
        if (bean.execVipFeatures != 1 || AppManager.hasAnyVip()) block()
        else DetailNavigator.openVipPage(activity, EventHelper().apply { this.bean = bean })
    }
}

package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget.Widget4DynamicWallpaperManager
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

/**
 * Routes the old home-screen widgets' work: state helpers at start, the dynamic-wallpaper widget's
 * restore/update/remove/add, the 1 s timer tick, and the launcher intent a widget tap opens
 * (which the launcher recognises by [ROUTE_EXTRA] and forwards to its target page).
 */
object Router {
    const val ROUTE_EXTRA = "router.route"

    fun init(app: Application) = MyAppWidgetHelper.initialize(app)

    fun inject(activity: Activity) = ARouter.getInstance().inject(activity)

    fun onWidgetEnabled(context: Context) = Widget4DynamicWallpaperManager.initWidgets(context)

    fun updateWidget(context: Context, bean: WidgetBean) = Widget4DynamicWallpaperManager.updateWidget(context, bean)

    fun removeWidgetData(context: Context, appWidgetId: Int) = Widget4DynamicWallpaperManager.removeWidget(appWidgetId)

    fun addWidgetAt(context: Context, appWidgetId: Int, bean: WidgetBean) {
        Widget4DynamicWallpaperManager.saveWidgetBean(bean)
        Widget4DynamicWallpaperManager.addWidget(context, appWidgetId)
    }

    fun addWidget(context: Context, bean: WidgetBean, callback: ResultCallback4<Int>?) {
        Widget4DynamicWallpaperManager.saveWidgetBean(bean)
        Widget4DynamicWallpaperManager.addWidgetByApp(context) { callback?.call(it) }
    }

    fun onTimerTick(counter: Int) = MyAppWidgetHelper.updateAppWidgetByTimer()

    fun getIntent(context: Context): Intent =
        Intent(context, MyLauncherActivity::class.java).putExtra(ROUTE_EXTRA, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun isRouteIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(ROUTE_EXTRA, false) ?: false
}

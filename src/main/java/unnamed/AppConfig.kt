package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import java.lang.ref.WeakReference

/**
 * The application and its start-up settings: the channel (key), the app id (extra), the user id
 * (value) and the user state (type). Debug follows the app's debuggable flag.
 */
object AppConfig {
    private var application: Application? = null
    private var focused: WeakReference<Activity>? = null

    @JvmStatic
    var config: AppConfigBean = AppConfigBean.Builder().build()
        private set

    @JvmStatic
    fun setConfig(app: Application, bean: AppConfigBean) {
        application = app
        config = bean
    }

    @JvmStatic fun getContext(): Context = application ?: Utils.getApp()
    @JvmStatic fun getApplicationContext() = getContext()
    @JvmStatic fun getApplication() = getContext().applicationContext as Application
    @JvmStatic fun provideContext() = getContext()
    @JvmStatic fun provideAppContext() = getContext()

    @JvmStatic
    fun isDebug() = (getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic fun isLogEnabled() = isDebug()
    @JvmStatic fun isTestEnvironment() = isDebug()
    @JvmStatic fun isUnlocked() = isDebug()
    @JvmStatic fun isFeatureEnabled() = AppConfigManager.isEnabled()
    @JvmStatic fun isNetworkConnected() = NetworkUtils.isConnected()

    @get:JvmName("channelValue")
    val channel: String get() = config.key

    @JvmStatic fun getChannel() = channel
    @JvmStatic fun channel() = channel
    @JvmStatic fun getChannelId() = channel
    @JvmStatic fun channelId() = channel
    @JvmStatic fun getChannelCode() = channel
    @JvmStatic fun getAppId() = config.extra
    @JvmStatic fun getAppCode() = config.extra
    @JvmStatic fun getUserState() = config.type

    @JvmStatic
    val userId: String get() = config.value

    /** The activity that last came to the front. */
    @JvmStatic
    fun onActivityFocused(activity: Activity) {
        focused = WeakReference(activity)
    }
}

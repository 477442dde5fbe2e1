package com.dalritro.pipi.wallpaper.host

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Host part (Robolectric), not app code: each test starts from the app as freshly installed.
 * Robolectric gives every test a new Application and data folder but keeps the classes, so what a
 * process keeps in statics outlives the test. Before each test's Application is made (registered in
 * META-INF/services), this drops what a new process would not have: the preference stores cached
 * with the previous test's Application.
 */
class FreshInstall : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // blankj: the first Application it saw (and its activity tracking), and the stores opened on it.
        Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.let { app ->
            (app.get(null) as? android.app.Application)?.let {
                Class.forName("com.blankj.utilcode.util.UtilsBridge").getDeclaredMethod("unInit", android.app.Application::class.java)
                    .apply { isAccessible = true }.invoke(null, it)
            }
            app.set(null, null)
        }
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The MMKV stand-in: the context its stores open on.
        MMKV::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
    }
}

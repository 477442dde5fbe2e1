package com.dalritro.pipi.wallpaper.host

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.mmkv.MMKV
import unnamed.AppCore
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper
import stubs.server.AppServer
import java.io.File
import java.lang.reflect.Modifier

/**
 * Host part (Robolectric), not app code: each test starts from the app as freshly installed.
 * Robolectric gives every test a new Application and data folder but keeps the loaded classes, so
 * what a process keeps in statics outlives the test. Before each test's Application is made
 * (registered in META-INF/services), this lets a previous test's leftover work end and drops what it
 * posted, then drops what a new process would not have yet: the app's singletons made on first use
 * (a static field of a class holding an instance of that class), the Application the SDK core was
 * handed, the ad switch a launch turns off, the Application and preference stores blankj keeps, the MMKV stand-in's context and
 * PictureSelector's last tap; and it leaves start-up's push registration unanswered.
 */
class FreshInstall : TestEnvironmentLifecyclePlugin {
    private val loader = javaClass.classLoader
    /** Robolectric's class loader tells which classes it has loaded. */
    private val isLoaded = loader.javaClass.getMethod("isClassLoaded", String::class.java)

    private val packages = listOf("com/dalritro", "com/valmenix", "com/brimelor", "com/norrotix", "unnamed")

    /**
     * A previous test's work still running (a request on its way back, a callback writing) ends first, and
     * what it posted to the main looper after that test is dropped, so none of it reaches this test's app.
     */
    private fun finishLeftoverWork() {
        val busy = packages.map { it.replace('/', '.') + "." } + "okhttp3.internal.connection.RealCall"
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline && Thread.getAllStackTraces().any { (thread, frames) ->
                thread != Thread.currentThread() && frames.any { frame -> busy.any { frame.className.startsWith(it) } }
            }) Thread.sleep(10)
        ShadowPausedLooper.resetLoopers()
    }

    /** The app's own classes (not the libraries unpacked beside them). */
    private val appClasses: List<String> by lazy {
        val main = MainApplication::class.java.name.replace('.', '/') + ".class"
        val root = File(File(loader.getResource(main).toURI()).path.removeSuffix(main))
        packages.flatMap { dir ->
            File(root, dir).walk().filter { it.name.endsWith(".class") }
                .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }.toList()
        }
    }

    override fun onSetupApplicationState() {
        finishLeftoverWork()
        for (name in appClasses) {
            if (isLoaded.invoke(loader, name) != true) continue
            val cls = Class.forName(name, false, loader)
            // MainApplication keeps itself; each test's onCreate sets it anew (tests on a plain Application read the last one).
            if (Application::class.java.isAssignableFrom(cls)) continue
            runCatching { cls.declaredFields }.getOrNull()?.filter {
                Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && it.type == cls
            }?.forEach { it.isAccessible = true; it.set(null, null) }
        }
        AppCore::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
        Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.let { app ->
            (app.get(null) as Application?)?.let {
                Class.forName("com.blankj.utilcode.util.UtilsBridge").getDeclaredMethod("unInit", Application::class.java)
                    .apply { isAccessible = true }.invoke(null, it)
            }
            app.set(null, null)
        }
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        MMKV::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
        AdManager.adEnabled = true
        // Start-up's push registration (PushRegistrar.init) reads the server's address on a background
        // thread whenever it runs, so it may reach the server a test starts; its answer stores the
        // "registered" flag under the empty hidden key other code reads as a number or text (and as the
        // new-user gift's "shown" flag) at a moment no test controls. It goes unanswered here.
        AppServer.route("uploadRegistration") { _, _ -> "" }
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }
}

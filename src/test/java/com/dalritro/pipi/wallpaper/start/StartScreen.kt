package com.dalritro.pipi.wallpaper.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalritro.pipi.wallpaper.detail.FileDownloaderHost
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.AppServer
import java.io.File
import java.time.Duration

/**
 * Runs the app as a device would: the replacement server on loopback, the manifest's launcher
 * activity (or the one named on the command line, with extras as `am start` takes them), each
 * activity it starts in turn, the looper until the screen settles; then prints the route, the
 * visible view tree and saves target/screen.png. Run through [RunApp].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {
    companion object {
        /** The system property [RunApp] hands the command line over in, one argument a line. */
        const val ARGS = "start.args"
    }

    private val args = System.getProperty(ARGS, "").let { if (it.isEmpty()) emptyList() else it.split('\n') }

    private lateinit var server: AppServer

    /** The host's pieces the tests give the app too (FileDownloader's service for a bind). */
    @Before
    fun startServer() {
        server = AppServer.start()
        FileDownloaderHost.serve(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun start() {
        var intent = firstIntent()
        var activity: Activity? = null
        val route = ArrayList<String>()
        while (route.size < 10) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            route.add(cls.name)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            settle(activity)
            intent = shadowOf(activity).nextStartedActivity ?: break
            if (intent.component == null) break
        }
        println("route: " + route.joinToString(" -> "))
        println("requests: " + server.requests().joinToString(", ") { it.name })
        val root = activity!!.window.decorView
        printTree(root, 0)
        saveScreen(root, File("target/screen.png"))
    }

    private fun firstIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val name = args.firstOrNull()?.takeUnless { it.startsWith("--") }
        val intent = if (name != null) {
            Intent().setClassName(context, if (name.contains('.')) name else findClass(context.packageName, name))
        } else {
            val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
            val info = context.packageManager.queryIntentActivities(main, 0).first().activityInfo
            main.setClassName(context, info.name)
        }
        var i = 0
        while (i < args.size) {
            when (args[i]) {
                "--es" -> { intent.putExtra(args[i + 1], args[i + 2]); i += 2 }
                "--ez" -> { intent.putExtra(args[i + 1], args[i + 2].toBoolean()); i += 2 }
                "--ei" -> { intent.putExtra(args[i + 1], args[i + 2].toInt()); i += 2 }
            }
            i++
        }
        return intent
    }

    /** A short activity name is looked up among the manifest's activities. */
    private fun findClass(pkg: String, simpleName: String): String {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activities = context.packageManager.getPackageInfo(pkg, android.content.pm.PackageManager.GET_ACTIVITIES).activities
        return activities?.firstOrNull { it.name.endsWith(".$simpleName") }?.name ?: simpleName
    }

    /** Runs the main looper, letting network threads answer, until the view tree stops changing. */
    private fun settle(activity: Activity) {
        var last = ""
        var stable = 0
        val deadline = System.currentTimeMillis() + 20_000
        while (stable < 10 && System.currentTimeMillis() < deadline) {
            // The clock moves on as on a device (timed screens such as the splash ad's countdown end);
            // ten unchanged steps are ten seconds of the app's time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
            val now = StringBuilder().also { describe(activity.window.decorView, it) }.toString()
            if (now == last && shadowOf(activity).peekNextStartedActivity() == null) stable++ else stable = 0
            if (shadowOf(activity).peekNextStartedActivity() != null && activity.isFinishing) break
            last = now
        }
    }

    private fun describe(view: View, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        out.append(view.javaClass.simpleName).append(view.id).append((view as? TextView)?.text ?: "").append(';')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), out)
    }

    private fun printTree(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println("  ".repeat(depth) + view.javaClass.name + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }

    private fun saveScreen(root: View, file: File) {
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + file.path)
    }
}

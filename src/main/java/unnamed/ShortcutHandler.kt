package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Launcher-icon shortcuts: their intent carries the page id under [EXTRA_SHORTCUT_PAGE]; the launcher
 * opens that page through [TargetIntentBuilder].
 */
object ShortcutHandler {
    const val EXTRA_SHORTCUT_PAGE = "shortcut_page"

    @JvmStatic
    fun isShortcutIntent(intent: Intent?): Boolean = intent?.hasExtra(EXTRA_SHORTCUT_PAGE) ?: false

    @JvmStatic
    fun handleShortcut(activity: Activity, intent: Intent) {
        activity.startActivity(TargetIntentBuilder.build(activity, intent.getIntExtra(EXTRA_SHORTCUT_PAGE, 0)))
    }
}

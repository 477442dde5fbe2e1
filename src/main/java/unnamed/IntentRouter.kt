package unnamed

import android.content.Intent

/**
 * Tells whether leaving a screen should open the main screen: only when its intent asks for it.
 */
object IntentRouter {
    const val EXTRA_OPEN_MAIN = "open_main_on_back"

    @JvmStatic
    fun shouldOpenMain(intent: Intent?): Boolean {
        return intent?.getBooleanExtra(EXTRA_OPEN_MAIN, false) ?: false
    }
}

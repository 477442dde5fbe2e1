package unnamed

import android.content.Intent

/** Whether a VIP page was opened from the app's start (GrantVipForLaunchAct, LauncherPresenter put the flag). */
object IntentHelper {
    @JvmStatic
    fun checkIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(StringDecoder.decode(""), false) ?: false
}

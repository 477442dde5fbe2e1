package unnamed

import android.content.Intent

/** Whether a VIP page was started with the launch flag (the launcher and GrantVipForLaunchAct set it). */
object IntentHelper {
    @JvmStatic
    fun checkIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(StringDecoder.decode(""), false) ?: false
}

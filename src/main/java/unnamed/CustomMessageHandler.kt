package unnamed

import android.content.Context
import cn.jpush.android.api.CustomMessage
import com.dalritro.pipi.wallpaper.push.PushNotificationCustomManager

/**
 * A push's custom message becomes the app's own notification (PushNotificationCustomManager); the
 * notification still shown is taken away once the user is already on the page it opens.
 */
object CustomMessageHandler {
    private const val NOTIFICATION_ID = 101

    @JvmStatic
    fun handleMessage(context: Context, message: CustomMessage) {
        val json = message.message
        if (json.isNullOrEmpty()) return
        PushNotificationCustomManager.buildCustomNotification(context, json)
    }

    @JvmStatic
    fun clearPending() = androidx.core.app.NotificationManagerCompat.from(AppConfig.getContext()).cancel(NOTIFICATION_ID)
}

package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import cn.jpush.android.api.CustomMessage
import com.dalritro.pipi.wallpaper.push.PushNotificationCustomManager

/** Turns a pushed custom message into the app's custom notification, and takes it back. */
object CustomMessageHandler {
    fun handleMessage(context: Context, message: CustomMessage) {
        message.message?.let { PushNotificationCustomManager.buildCustomNotification(context, it) }
    }

    /** Removes the custom notification (id 101) once its page is already showing. */
    fun clearPending() {
        NotificationManagerCompat.from(AppConfig.getContext()).cancel(101)
    }
}

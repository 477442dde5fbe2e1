package unnamed;

import android.app.Notification;

public class NotificationDispatcher {
    public boolean dispatchNotification(int notificationId, Notification notification) {
        if (DownloadManager2.getInstance().isReady()) {
            DownloadManager2.getInstance().postNotification(notificationId, notification);
            return true;
        } else {
            DownloadManager2.getInstance().enqueue(new Runnable() {
                @Override
                public void run() {
                    DownloadManager2.getInstance().postNotification(notificationId, notification);
                }
            });
            return false;
        }
    }
}

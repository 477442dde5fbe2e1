// Stand-in for the ad SDK's message center: no push server.
package unnamed;

import android.app.Application;

public class MessageCenter {
    private static final MessageCenter instance = new MessageCenter();

    public static MessageCenter getInstance() {
        return instance;
    }

    public void init(Application application, AdSlotConfig config) {
    }
}

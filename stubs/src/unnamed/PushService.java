// Stand-in for the ad SDK's push service: keeps the callback; with no push server it hands back no user and no login.
package unnamed;

import android.content.Context;

public class PushService {
    private PushInitCallback config;

    public void setConfig(PushInitCallback config) {
        this.config = config;
    }

    public void init(Context context, int mode, PushInitCallback config) {
        this.config = config;
        if (config != null) {
            config.onUserInfo(null);
        }
    }
}

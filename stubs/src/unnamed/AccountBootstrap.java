// Stand-in for the ad SDK's account bootstrap: no account server, so nothing starts; the task is not run.
package unnamed;

import android.app.Application;
import android.content.Context;

public class AccountBootstrap {
    private static AccountBootstrap instance;

    public static synchronized AccountBootstrap getInstance(Context context) {
        if (instance == null) {
            instance = new AccountBootstrap();
        }
        return instance;
    }

    public void init(Application application, Runnable onReady) {
    }
}

// Stand-in for the ad SDK's upgrade/version store: no upgrade server, no saved channel.
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.log.LogConfigE;

public class VersionStore {
    public static void init(Application application) {
    }

    public static LogConfigE[] getDefaultLogConfigs() {
        return new LogConfigE[0];
    }

    public static void showUpgradeDialog(Activity activity) {
    }

    public static String getSavedChannel() {
        return null;
    }
}

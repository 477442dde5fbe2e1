// Stand-in for the ad SDK's app/device provider that the agreement and policy pages read: the app's package and version name, the Android id; no custom page texts are set.
package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

public class DeviceProvider {
    public String getPrimaryValue() {
        return AppUtils.getAppPackageName();
    }

    public String getSecondaryValue() {
        return AppUtils.getAppVersionName();
    }

    public String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }

    public String getCustomText() {
        return null;
    }

    public String getAlternateText() {
        return null;
    }
}

// Stand-in for the ad SDK's device id loader: nothing to load without the device-id SDK.
package unnamed;

import android.app.Application;

public class DeviceLoader {
    private static final DeviceLoader instance = new DeviceLoader();

    public static DeviceLoader getInstance() {
        return instance;
    }

    public void init(Application application) {
    }
}

// Stand-in for the ad SDK's externally registered ad network: key, activity hook and load.
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdRequestDelegate {
    String getKey();

    String getSourceName();

    void attachActivity(Activity activity);

    void load(Context context, AdSlotConfig config, AdRequestConfig.InitCallback callback);
}

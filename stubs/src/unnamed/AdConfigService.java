// Stand-in for the ad SDK's ad config service: no withdrawal id or daily limit is set.
package unnamed;

import android.content.Context;

public class AdConfigService {
    public int getWithdrawalId(Context context) {
        return 0;
    }

    public int getDailyLimit(Context context) {
        return 0;
    }
}

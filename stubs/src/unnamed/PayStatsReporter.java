// Stand-in for the ad SDK's purchase statistics: InnerBuyService reports each payment's outcome here; nothing is sent.
package unnamed;

import android.util.Log;

public class PayStatsReporter {

    public static void reportSuccess(String productCode) {
        Log.d("PayStatsReporter", "success " + productCode);
    }

    public static void reportError(int code, String message) {
        Log.d("PayStatsReporter", "error " + code + " " + message);
    }
}

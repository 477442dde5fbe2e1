// Stand-in for the Alipay SDK's PayTask: no Alipay here, so every payment ends unpaid (cancelled) unless a test sets the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String testStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payments answer ("9000" = paid); null restores unpaid. */
    public static void setResultStatusForTest(String status) {
        testStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testStatus != null ? testStatus : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}

// Stand-in for the vendor's pay server API client: no pay server is reachable here, so every request
// ends in its error listener, as the real client's do when the server can't be reached (nothing is paid);
// only a test may hand it an order to answer with.
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.NoConnectionError;

import org.json.JSONObject;

public class InnerBuyApi {
    private static JSONObject testOrder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** For tests only: the order answer createOrder and checkOrder give (null: unreachable again). */
    public static void answerOrdersForTest(JSONObject order) {
        testOrder = order;
    }

    public InnerBuyApi(Application application) {
    }

    private void unreachable(ApiCallbacks.ErrorListener errorListener) {
        handler.post(() -> errorListener.onErrorResponse(new NoConnectionError()));
    }

    private void answerOrder(ApiCallbacks.ResponseListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        JSONObject order = testOrder;
        if (order == null) {
            unreachable(errorListener);
        } else {
            handler.post(() -> listener.onResponse(order));
        }
    }

    public void loadUserInfo(ApiCallbacks.ResponseListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        unreachable(errorListener);
    }

    public void queryByUser(String userId, ApiCallbacks.ResponseListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        unreachable(errorListener);
    }

    public void fetchOrderStatus(String traderId, ApiCallbacks.ResponseListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        unreachable(errorListener);
    }

    public void login(String code, ApiCallbacks.ResponseListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        unreachable(errorListener);
    }

    public void createOrder(String userId, String productId, int amount, int actionType, String productCode,
                            ApiCallbacks.ResponseListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        answerOrder(listener, errorListener);
    }

    public void checkOrder(String userId, String productId, int actionType,
                           ApiCallbacks.ResponseListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        answerOrder(listener, errorListener);
    }

    public void query(String productCode, ApiCallbacks.ResponseListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        unreachable(errorListener);
    }
}

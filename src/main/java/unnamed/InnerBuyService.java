package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {

    private static final String STORE_NAME = StringDecoder.decode("");
    private static final String KEY_CACHE_TIME = StringDecoder.decode("");
    private static final String KEY_BOUND_CODE = StringDecoder.decode("");
    private static final String KEY_CACHE_EXPIRY = StringDecoder.decode("");
    private static final String KEY_DEVICE_KEY = StringDecoder.decode("");

    private final Application application;
    private final InnerBuyApi api;

    private String userId;
    private long cacheTime;
    private String boundCode;
    private long cacheExpiry;
    private String deviceKey;

    public InnerBuyService(Application application) {
        this.application = application;
        this.api = new InnerBuyApi(application);
        MMKV store = KeyValueStore.open(StringDecoder.decode(""));
        this.cacheTime = store.decodeLong(StringDecoder.decode(""), 0L);
        this.cacheExpiry = store.decodeLong(StringDecoder.decode(""));
        this.boundCode = store.decodeString(StringDecoder.decode(""), "");
        this.deviceKey = store.decodeString(StringDecoder.decode(""));
    }

    @Override
    public void getUserInfo(SuccessCallback<UserInfo> onSuccess) {
        // The cached state was saved under another device key; drop it.
        if (!TextUtils.isEmpty(deviceKey) && !buildDeviceKey().equals(deviceKey)) {
            clearCache();
            cacheTime = 0L;
            boundCode = "";
            cacheExpiry = 0L;
        }

        if (cacheTime > 0L) {
            UserInfo response = new UserInfo();
            response.setTime(cacheTime);
            response.setCode(boundCode);
            onSuccess.onSuccess(response);
            return;
        }
        if (cacheExpiry > 0L && SessionTimeStore.isWithin(System.currentTimeMillis(), cacheExpiry)) {
            UserInfo response = new UserInfo();
            response.setTime(cacheTime);
            response.setCode(boundCode);
            onSuccess.onSuccess(response);
            return;
        }

        api.loadUserInfo(new ApiCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {

                String code = json.optString(StringDecoder.decode(""));
                long time = json.optLong(StringDecoder.decode(""));
                if (StringDecoder.decode("").equals(code)) {
                    code = "";
                }

                UserInfo response = new UserInfo();
                response.setTime(time);
                response.setCode(code);

                setCacheTime(time);
                setBoundCode(code);
                setCacheExpiry(System.currentTimeMillis());

                MMKV store = KeyValueStore.open(StringDecoder.decode(""));
                store.encode(StringDecoder.decode(""), time);
                store.encode(StringDecoder.decode(""), code);
                store.encode(StringDecoder.decode(""), getCacheExpiry());
                store.encode(StringDecoder.decode(""), getDeviceKey());

                onSuccess.onSuccess(response);
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                UserInfo response = new UserInfo();
                response.setTime(0L);
                response.setCode("");
                onSuccess.onSuccess(response);
            }
        });
    }

    private void saveCacheTime(long time) {
        cacheTime = time;
        MMKV store = KeyValueStore.open(STORE_NAME);
        store.encode(KEY_CACHE_TIME, time);
        store.encode(KEY_DEVICE_KEY, buildDeviceKey());
    }

    private void clearCache() {
        KeyValueStore.open(STORE_NAME).clearAll();
    }

    private long setCacheTime(long time) {
        cacheTime = time;
        return time;
    }

    private String setBoundCode(String code) {
        boundCode = code;
        return code;
    }

    private long setCacheExpiry(long time) {
        cacheExpiry = time;
        return time;
    }

    private long getCacheExpiry() {
        return cacheExpiry;
    }

    private String getDeviceKey() {
        return buildDeviceKey();
    }

    private String buildDeviceKey() {
        return DeviceReportParams.buildDeviceInfo(application).optString(StringDecoder.decode("")) + AppCore.getAppKey() + AppCore.getAppConfig().getSuffix();
    }

    @Override
    public void fetchUserRecords(SuccessCallback<JSONArray> onSuccess, FailureCallback onFailure) {
        api.queryByUser(userId, new ApiCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(""));
                if (jsonArray != null) {
                    onSuccess.onSuccess(jsonArray);
                } else {
                    onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onFailure.onError(ApiError.from(error));
            }
        });
    }

    @Override
    public void fetchAllRecords(SuccessCallback<JSONArray> onSuccess, FailureCallback onFailure) {
        fetchRecords(null, onSuccess, onFailure);
    }

    @Override
    public void queryOrderStatus(String traderId, SuccessCallback<OrderStatus> onSuccess, FailureCallback onFailure) {
        api.fetchOrderStatus(traderId, new ApiCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {

                OrderStatus status = JSON.parseObject(json.toString(), OrderStatus.class);
                if (status != null) {
                    onSuccess.onSuccess(status);
                } else {
                    onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onFailure.onError(ApiError.from(error));
            }
        });
    }

    @Override
    public void bindCode(String code, SuccessCallback<String> onSuccess, FailureCallback onFailure) {
        if (TextUtils.isEmpty(code)) {
            if (onFailure != null) {
                onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
            }
            return;
        }

        if (!TextUtils.isEmpty(boundCode)) {
            if (boundCode.equals(code)) {
                onSuccess.onSuccess(StringDecoder.decode(""));
            } else {
                onFailure.onError(new ApiError(2, StringDecoder.decode("")));
            }
            return;
        }

        api.login(code, new ApiCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                int status = json.optInt(StringDecoder.decode(""));
                switch (status) {
                    case 1:
                        setBoundCode(code);
                        KeyValueStore.open(StringDecoder.decode(""))
                                .encode(StringDecoder.decode(""), code);
                        onSuccess.onSuccess(StringDecoder.decode(""));
                        break;
                    case 2:
                        onFailure.onError(new ApiError(2, StringDecoder.decode("")));
                        break;
                    case 3:
                        onFailure.onError(new ApiError(3, StringDecoder.decode("")));
                        break;
                    default:
                        onFailure.onError(new ApiError(0, StringDecoder.decode("")));
                }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onFailure.onError(new ApiError(500, error.getMessage()));
            }
        });
    }

    @Override
    public void quickPurchase(PurchaseParams params, SuccessCallback<PurchaseResult> onSuccess, FailureCallback onFailure) {
        Activity activity = ActivityUtils.getTopActivity();
        purchase(activity, 1, params, onSuccess, onFailure);
    }

    @Override
    public void purchase(Activity activity, int actionType, PurchaseParams params, SuccessCallback<PurchaseResult> onSuccess, FailureCallback onFailure) {
        if (actionType != 0 && actionType != 1 && actionType != 2 && actionType != 4) {
            onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        final int resolvedActionType = (actionType == 0) ? 1 : actionType;
        final String productId = params.getProductId();

        api.createOrder(userId, productId, params.getAmount(), resolvedActionType, params.getProductCode(), new ApiCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                if (json == null) {
                    onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
                    return;
                }

                String productCode = json.optString(StringDecoder.decode(""));
                String token = json.optString(StringDecoder.decode(""));
                long serverTime = json.optLong(StringDecoder.decode(""));

                saveCacheTime(serverTime);

                try {
                    String decoded = TextCodec.decode(token);
                    if (resolvedActionType == 1) {
                        requestOrder(productCode, decoded, resolvedActionType, onSuccess, onFailure);
                    } else if (resolvedActionType == 2) {
                        authorizePurchase(activity, productCode, resolvedActionType, decoded, onSuccess, onFailure);
                    } else if (resolvedActionType == 4) {
                        unsupportedPurchase(activity, productCode, productId, resolvedActionType, onSuccess, onFailure);
                    }
                } catch (Exception e) {
                    PayStatsReporter.reportError(-1, StringDecoder.decode(""));
                    onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ApiError apiError = ApiError.from(error);

                PayStatsReporter.reportError(apiError.getCode(), StringDecoder.decode("") + apiError.getMessage());
                onFailure.onError(apiError);
            }
        });
    }

    private void authorizePurchase(Activity activity, String productCode, int actionType, String authorizeData, SuccessCallback<PurchaseResult> onSuccess, FailureCallback onFailure) {
        ServiceLocator.get(AuthService.class).authorize(activity, authorizeData, productCode, new PayCallback2() {
            @Override
            public void onSuccess() {
                PayStatsReporter.reportSuccess(productCode);

                PurchaseResult data = new PurchaseResult();
                data.setProductCode(productCode);
                onSuccess.onSuccess(data);
                reportPurchase(productCode, actionType, 200, "");
            }

            @Override
            public void onFailure(int code, String message) {
                PayStatsReporter.reportError(code, message);
                onFailure.onError(new ApiError(code, message));
                reportPurchase(productCode, actionType, code, message);
            }
        });
    }

    private void requestOrder(String productCode, String payData, int actionType, SuccessCallback<PurchaseResult> onSuccess, FailureCallback onFailure) {
        ServiceLocator.get(PaymentService.class).startPayment(application, payData, new PaymentCallback() {
            @Override
            public void onSuccess() {
                PayStatsReporter.reportSuccess(productCode);

                PurchaseResult data = new PurchaseResult();
                data.setProductCode(productCode);
                onSuccess.onSuccess(data);
                reportPurchase(productCode, actionType, 200, "");
            }

            @Override
            public void onFailure(int code, String message) {
                PayStatsReporter.reportError(code, message);
                onFailure.onError(new ApiError(code, message));
                reportPurchase(productCode, actionType, code, message);
            }
        });
    }

    private void unsupportedPurchase(Activity activity, String productCode, String productId, int actionType, SuccessCallback<PurchaseResult> onSuccess, FailureCallback onFailure) {
        onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
    }

    @Override
    public void purchaseWithApp(PurchaseParams params, SuccessCallback<PurchaseResult> onSuccess, FailureCallback onFailure) {
        if (!AppHelper.isPackageInstalled(application, StringDecoder.decode(""))) {
            onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        api.checkOrder(userId, params.getProductId(), 2, new ApiCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                if (json == null) {
                    onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
                    return;
                }

                String productCode = json.optString(StringDecoder.decode(""));
                String token = json.optString(StringDecoder.decode(""));
                long serverTime = json.optLong(StringDecoder.decode(""));

                saveCacheTime(serverTime);

                try {
                    String decoded = TextCodec.decode(productCode);

                    ServiceLocator.get(AuthService.class).storeToken(AppCore.getApplication(), decoded);

                    PurchaseResult response = new PurchaseResult();
                    response.setProductCode(token);
                    onSuccess.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onFailure.onError(ApiError.from(error));
            }
        });
    }

    @Override
    public void fetchRecords(String productCode, SuccessCallback<JSONArray> onSuccess, FailureCallback onFailure) {
        api.query(productCode, new ApiCallbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(""));
                if (jsonArray != null) {
                    onSuccess.onSuccess(jsonArray);
                } else {
                    onFailure.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onFailure.onError(ApiError.from(error));
            }
        });
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    private void postPurchaseLog(String productCode, int actionType, int code, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), productCode);
            params.put(StringDecoder.decode(""), actionType);
            params.put(StringDecoder.decode(""), code);
            params.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.get(AdSwitchConfig.class).postEvent(StringDecoder.decode(""), params);
    }

    private void reportPurchase(String productCode, int actionType, int code, String message) {
        postPurchaseLog(productCode, actionType, code, message);
    }
}

// Stand-in for the vendor SDK's in-app purchase interface (com.yao.guang): the members the app calls and InnerBuyService implements.
package com.yao.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

public interface FunctionInnerBuy {

    interface SuccessCallback<T> {
        void onSuccess(T data);
    }

    interface FailureCallback {
        void onError(ApiError error);
    }

    class ApiError {
        private final int code;
        private final String message;

        public ApiError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public static ApiError from(Exception error) {
            return new ApiError(-1, error == null ? null : error.getMessage());
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getMsg() {
            return message;
        }
    }

    class UserInfo {
        private long time;
        private String code;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    class PurchaseParams {
        private String productId;
        private int amount;
        private String productCode;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }
    }

    /** The app's name for a purchase request: goods id and count. */
    class BuyRequest extends PurchaseParams {
        public void setGoodsId(String goodsId) {
            setProductId(goodsId);
        }

        public void setCount(int count) {
            setAmount(count);
        }
    }

    /** The app's name for a purchase result: the order id is the product code the server gave. */
    class BuyResult {
        protected String productCode;

        public String getOrderId() {
            return productCode;
        }
    }

    class PurchaseResult extends BuyResult {
        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }
    }

    class OrderStatus {
        private int status;
        private String orderId;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    void getUserInfo(SuccessCallback<UserInfo> onSuccess);

    void fetchUserRecords(SuccessCallback<JSONArray> onSuccess, FailureCallback onFailure);

    void fetchAllRecords(SuccessCallback<JSONArray> onSuccess, FailureCallback onFailure);

    void fetchRecords(String productCode, SuccessCallback<JSONArray> onSuccess, FailureCallback onFailure);

    void queryOrderStatus(String traderId, SuccessCallback<OrderStatus> onSuccess, FailureCallback onFailure);

    void bindCode(String code, SuccessCallback<String> onSuccess, FailureCallback onFailure);

    void quickPurchase(PurchaseParams params, SuccessCallback<PurchaseResult> onSuccess, FailureCallback onFailure);

    void purchase(Activity activity, int actionType, PurchaseParams params, SuccessCallback<PurchaseResult> onSuccess, FailureCallback onFailure);

    void purchaseWithApp(PurchaseParams params, SuccessCallback<PurchaseResult> onSuccess, FailureCallback onFailure);

    String getUserId();

    void setUserId(String userId);

    /** Pays for one order through the given pay channel: the same call as purchase. */
    default void pay(Activity activity, int actionType, BuyRequest request, SuccessCallback<BuyResult> onSuccess, FailureCallback onFailure) {
        purchase(activity, actionType, request, onSuccess::onSuccess, onFailure);
    }

    /** Signs an auto-renewal agreement through the pay app: the same call as purchaseWithApp. */
    default void sign(BuyRequest request, SuccessCallback<BuyResult> onSuccess, FailureCallback onFailure) {
        purchaseWithApp(request, onSuccess::onSuccess, onFailure);
    }
}

package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserManager {

    private static final String storeName = StringDecoder.decode("");

    private static final String ctimeKey = StringDecoder.decode("");

    private static final String timestampKey = StringDecoder.decode("");

    private static final String userInfoKey = StringDecoder.decode("");

    private static final String lastRefreshKey = StringDecoder.decode("");

    private static final long CACHE_TTL_MS = 1800000L;

    private final ApiClient apiClient;

    private UserInfo userInfo;

    private long ctime;

    private long timestamp;

    private boolean bindAliFlag;

    private boolean bindWeixinFlag;

    private List<LoginCallback> loginListeners;

    private final List<ApiCallbacks.ResponseListener<UserInfo>> successCallbacks;

    private final List<ApiCallbacks.ErrorListener> errorCallbacks;

    private boolean offline = false;

    private boolean refreshPending = false;

    public UserManager(Context context) {
        this.apiClient = new ApiClient(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV mmkv = KeyValueStore.getStore(storeName);
        this.ctime = mmkv.decodeLong(ctimeKey);
        this.timestamp = mmkv.decodeLong(timestampKey);
        this.loginListeners = new CopyOnWriteArrayList<>();
    }

    private void handleUserInfoResponse(JSONObject res) {
        UserInfo user = JSON.parseObject(res.toString(), UserInfo.class);
        applyUserInfo(user, false);
    }

    private void handleLoginResponse(JSONObject res) {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + res);
        UserInfo user = JSON.parseObject(res.toString(), UserInfo.class);
        userInfo = user;
        saveUserInfoToStore(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
    }

    private void restoreUserInfo(JSONObject res) {
        UserInfo user = JSON.parseObject(res.toString(), UserInfo.class);
        if (user != null) {
            userInfo = user;
            bindWeixinFlag = user.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            SessionTimeStore.save(userInfo.getCurrentTimeStamp());
        }
    }

    // Cached info is only reused on the device that stored it.
    private UserInfo readCachedUserInfo() {
        try {
            String json = KeyValueStore.getStore(storeName).decodeString(userInfoKey);
            if (!TextUtils.isEmpty(json)) {
                UserInfo cached = JSON.parseObject(json, UserInfo.class);
                if (TextUtils.isEmpty(cached.getDeviceId()) || cached.getDeviceId().equals(AppContext.getFallbackChannel(AppContext.getApplication()))) {
                    cached.setCurrentTimeStamp(System.currentTimeMillis());
                    return cached;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private void onUserInfoError(VolleyError error) {
        UserInfo cached = readCachedUserInfo();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            offline = true;
            AppCacheManager.getInstance().setAvailable(false);
            for (ApiCallbacks.ErrorListener listener : errorCallbacks) {
                if (listener != null) {
                    listener.onError(error);
                }
            }
            if (loginListeners != null) {
                for (LoginCallback listener : loginListeners) {
                    listener.onFail(error.getMessage());
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
    }

    private void saveCtime(long ctime) {
        if (ctime != 0L) {
            this.ctime = ctime;
            KeyValueStore.getStore(storeName).encode(ctimeKey, this.ctime);
        }
    }

    private void saveUserInfoToStore(UserInfo ui) {
        ui.setDeviceId(AppContext.getFallbackChannel(AppContext.getApplication()));
        Runnable task = new Runnable() {
            @Override
            public void run() {
                MMKV mmkv = KeyValueStore.getStore(StringDecoder.decode(""));
                mmkv.encode(StringDecoder.decode(""), JSON.toJSONString(ui));
                mmkv.encode(StringDecoder.decode(""), System.currentTimeMillis());
            }
        };
        MainThreadPoster.post(task);
    }

    private void notifyLoginResponse(ApiCallbacks.ResponseListener<UserInfo> listener, JSONObject res) {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode("") + res);
        UserInfo user = JSON.parseObject(res.toString(), UserInfo.class);
        userInfo = user;
        saveUserInfoToStore(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        if (listener != null) {
            listener.onResponse(userInfo);
        }
    }

    private void applyUserInfo(UserInfo ui, boolean fromCache) {
        userInfo = ui;
        if (userInfo != null) {
            AppCacheManager.getInstance().setAvailable(true);
            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            if (!fromCache) {
                SessionTimeStore.save(userInfo.getCurrentTimeStamp());
                PriceChecker.init();
                saveCtime(userInfo.getCtime());
                saveUserInfoToStore(userInfo);
            }
            MessageCenter.getInstance().flushPendingLogin();
            for (ApiCallbacks.ResponseListener<UserInfo> listener : successCallbacks) {
                if (listener != null) {
                    listener.onResponse(userInfo);
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        if (loginListeners != null) {
            for (LoginCallback listener : loginListeners) {
                listener.onSuccess(userInfo);
            }
        }
    }

    public void queryUserInfo(String key, ApiCallbacks.ResponseListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode("")));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), key);
        apiClient.post(map, listener, errorListener);
    }

    public void addLoginListener(LoginCallback listener) {
        if (userInfo != null) {
            listener.onSuccess(userInfo);
            return;
        }
        if (offline) {
            listener.onFail(StringDecoder.decode(""));
            return;
        }
        if (loginListeners != null) {
            loginListeners.add(listener);
        }
    }

    public void requestUserInfo(ApiCallbacks.ResponseListener<UserInfo> listener, ApiCallbacks.ErrorListener errorListener) {
        if (userInfo != null) {
            if (listener != null) {
                listener.onResponse(userInfo);
            }
            return;
        }else if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (listener != null) {
                successCallbacks.add(listener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            // Outside debug builds, recently cached info is used and refreshed later.
            if (!AppContext.isDebugBuild()) {
                UserInfo cached = readCachedUserInfo();
                long lastRefresh = KeyValueStore.getStore(storeName).decodeLong(lastRefreshKey);
                if (cached != null && System.currentTimeMillis() - lastRefresh < CACHE_TTL_MS) {
                    Logger2.info(null, StringDecoder.decode(""));
                    refreshPending = true;
                    applyUserInfo(cached, true);
                    return;
                }
            }
            offline = false;
            apiClient.getUserInfo(res -> handleUserInfoResponse(res), err -> onUserInfoError(err));
        } else {
            if (listener != null) {
                successCallbacks.add(listener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            Logger2.info(null, StringDecoder.decode(""));
        }
    }

    public void bindAliUserId(String aliUserId) {
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAliFlag = true;
        }
    }

    public long getTimestamp() {
        if (timestamp > 0L) {
            return timestamp;
        } else {
            return ctime;
        }
    }

    public void retryPendingRefresh() {
        if (refreshPending) {
            refreshPending = false;
            apiClient.getUserInfo(res -> restoreUserInfo(res), new ApiCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                }
            });
        }
    }

    public long getCtime() {
        return ctime;
    }

    public boolean isBindAli() {
        return bindAliFlag;
    }

    public void queryUserInfoByKey(String key, ApiCallbacks.ResponseListener<JSONObject> listener, ApiCallbacks.ErrorListener errorListener) {
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode("")));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), key);
        apiClient.post(map, listener, errorListener);
    }

    public void loginWithRequest(LoginRequest request, ApiCallbacks.ResponseListener<UserInfo> listener, ApiCallbacks.ErrorListener errorListener) {
        if (request == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode("")));
            }
            return;
        }
        LoginRequest.DocumentDetails details = request.getDetails();
        String s = details != null ? details.getVersion() : "";
        String k = details != null ? details.getKey() : "";
        apiClient.login(k, s, request.getTitle(), request.getAuthor(), res -> notifyLoginResponse(listener, res), err -> {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode("") + err.getMessage());
            if (errorListener != null) {
                errorListener.onError(err);
            }
        });
    }

    public UserInfo getCurrentUser() {
        return userInfo;
    }

    public void setTimestamp(long timestamp) {
        if (timestamp != 0L) {
            this.timestamp = timestamp;
            KeyValueStore.getStore(storeName).encode(timestampKey, this.timestamp);
        }
    }

    public void refreshUserInfo(ApiCallbacks.ResponseListener<UserInfo> listener, ApiCallbacks.ErrorListener errorListener) {
        apiClient.refreshUser(res -> {
            if (listener != null) {
                UserInfo user = JSON.parseObject(res.toString(), UserInfo.class);
                listener.onResponse(user);
            }
        }, err -> {
            if (errorListener != null) {
                Logger2.warn(StringDecoder.decode(""), StringDecoder.decode("") + err.getMessage());
                errorListener.onError(err);
            }
        });
    }

    public void loginByCode(String unionId, String openId, String nickname, String scope) {
        if (bindWeixinFlag) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        apiClient.login(unionId, openId, nickname, scope, res -> handleLoginResponse(res), err -> Logger2.error(StringDecoder.decode(""), StringDecoder.decode("") + err.getMessage()));
    }

    public boolean isBindWeixin() {
        return bindWeixinFlag;
    }
}

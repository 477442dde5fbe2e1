package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSdkInitializer extends AdRequestConfig {
    private String appId;
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    private final Set<InitCallback> pendingCallbacks = new HashSet<>();

    @Override
    public String getChannelKey() {
        return StringDecoder.decode("");
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode("");
    }

    @Override
    public void prepareActivity(Activity activity) {
        super.prepareActivity(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRequiredPermissions(activity);
        }
    }

    @TargetApi(23)
    private void requestRequiredPermissions(Activity activity) {
        List<String> neededPermissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            neededPermissions.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            neededPermissions.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            neededPermissions.add(StringDecoder.decode(""));
        }
        if (neededPermissions.size() > 0) {
            String[] promptList = new String[neededPermissions.size()];
            neededPermissions.toArray(promptList);
            activity.requestPermissions(promptList, 1024);
        }
    }

    @Override
    public int getSdkVersionCode() {
        return 30931;
    }

    public String fetchAppId() {
        Logger2.d(null, getChannelKey() + StringDecoder.decode("") + appId);
        return appId;
    }

    @Override
    public void initialize(Context context, SystemInfo systemInfo) {
        Logger2.i(null, StringDecoder.decode(""));
        startSdkInit(context, systemInfo, null);
    }

    @Override
    public void startSdkInit(Context context, SystemInfo systemInfo, InitCallback callback) {
        if (!initStarted.compareAndSet(false, true)) {
            if (callback != null) {
                if (isTokenPending()) {
                    callback.onComplete(true, null);
                    Logger2.i(null, StringDecoder.decode(""));
                } else {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    Logger2.i(null, StringDecoder.decode(""));
                }
            }
            return;
        }

        // 获取appId
        String channelKey = StringDecoder.decode("");
        appId = systemInfo.getAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = systemInfo.readStringList(channelKey);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }

        if (TextUtils.isEmpty(appId)) {
            String errorMessage = StringDecoder.decode("");
            Logger2.e(null, errorMessage);
            invokeCallbacks(false, errorMessage, callback);
            return;
        }

        // 设置转化跟踪数据
        Map<String, Boolean> convOptimizeInfo = new HashMap<>();
        convOptimizeInfo.put(StringDecoder.decode(""), false);
        GlobalSetting.setConvOptimizeInfo(convOptimizeInfo);

        // 设置隐私配置
        Map<String, Boolean> privacyConfig = new HashMap<>();
        privacyConfig.put(StringDecoder.decode(""), false);
        privacyConfig.put(StringDecoder.decode(""), false);

        if (AppCore.isNetworkAvailable()) {
            privacyConfig.put(StringDecoder.decode(""), false);
            privacyConfig.put(StringDecoder.decode(""), false);
        }

        if (AppCore.isDebugBuild()) {
            Logger2.d(null, StringDecoder.decode("") + privacyConfig.toString());
        }

        GlobalSetting.setAgreeReadPrivacyInfo(privacyConfig);
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MultiProcessFlag.setMultiProcess(true);

        GDTAdSdk.initWithoutStart(context, appId);
        // 启动SDK，初始化结果通过回调通知
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                boolean isMainThread = Looper.getMainLooper() != null
                        && Looper.getMainLooper().equals(Looper.myLooper());
                Logger2.d(null, getChannelKey() + StringDecoder.decode("")
                        + readAppId(AdSdkInitializer.this) + StringDecoder.decode("") + isMainThread);
                Runnable successTask = () -> notifySuccess(callback);
                if (isMainThread) {
                    successTask.run();
                } else {
                    MainThreadPoster.post(successTask);
                }
            }

            private void notifySuccess(InitCallback callback) {
                refreshState();
                notifyInitCallbacks(AdSdkInitializer.this, true, null, callback);
            }

            private void notifyFailure(String message, InitCallback callback) {
                notifyInitCallbacks(AdSdkInitializer.this, false, message, callback);
            }

            @Override
            public void onStartFailed(Exception exception) {
                boolean isMainThread = Looper.getMainLooper() != null
                        && Looper.getMainLooper().equals(Looper.myLooper());
                String errorMsg = getChannelKey() + StringDecoder.decode("")
                        + readAppId(AdSdkInitializer.this) + StringDecoder.decode("") + isMainThread;
                Logger2.e(null, errorMsg);
                Runnable failureTask = () -> notifyFailure(errorMsg, callback);
                if (isMainThread) {
                    failureTask.run();
                } else {
                    MainThreadPoster.post(failureTask);
                }
            }
        });
    }

    @Override
    public void setPrivacyStrategyAgreed(boolean agreed) {
        GlobalSetting.setAgreePrivacyStrategy(agreed);
        Logger2.w(null, getChannelKey() + StringDecoder.decode("") + agreed);
    }

    public static void notifyInitCallbacks(AdSdkInitializer en, boolean success, String message, InitCallback callback) {
        en.invokeCallbacks(success, message, callback);
    }

    private void invokeCallbacks(boolean success, String message, InitCallback callback) {
        long startTime = System.currentTimeMillis();
        if (AppCore.isDebugBuild()) {
            boolean isMainThread = Looper.getMainLooper() != null
                    && Looper.getMainLooper().equals(Looper.myLooper());
            Logger2.d(null, getChannelKey() + StringDecoder.decode("") + appId + StringDecoder.decode("") + isMainThread);
        }

        initStarted.set(false);
        if (callback != null) {
            callback.onComplete(success, message);
        }

        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (InitCallback pending : pendingCallbacks) {
                    pending.onComplete(success, message);
                }
                pendingCallbacks.clear();
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1774255348869L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public boolean isFailedStatus(int status) {
        long startTime = System.currentTimeMillis();
        boolean result = (status == 6 || status == 12);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1774255348869L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public boolean isAgreed(int status) {
        long startTime = System.currentTimeMillis();
        boolean result = (status == 6);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1774255348869L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public static String readAppId(AdSdkInitializer en) {
        long startTime = System.currentTimeMillis();
        String result = en.appId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1774255348869L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}

package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker2 {
    private static final String LOG_TAG = StringDecoder.decode("");
    private final ProfileCache profileCache;
    private final JsonStore store;
    private String deviceId = null;
    private SimpleDateFormat dateFormat;
    private Map<String, Object> deviceInfo;
    private List<PendingEvent> pendingEvents;

    private AnalyticsTracker2() {
        PrivacyManager privacyManager = PrivacyManager.getInstance();
        if (!privacyManager.isEnabled()) {
            // 未启用时立即采集设备信息
            this.deviceId = DeviceInfo2.getAndroidId(AppCore.getApplication());
            deviceInfo = buildDeviceInfo();
        }
        store = new JsonStore();
        profileCache = new ProfileCache();
    }

    /**
     * 采集设备信息并发送缓存的事件
     *
     * @param isAgree 为 false 时采集设备信息并发送缓存的事件；为 true 时不做处理
     */
    public void initialize(boolean isAgree) {
        if (isAgree) {
            return;
        }

        this.deviceId = DeviceInfo2.getAndroidId(AppCore.getApplication());
        deviceInfo = buildDeviceInfo();

        //发送缓存事件队列
        if (pendingEvents != null) {
            synchronized (pendingEvents) {
                for (PendingEvent event : pendingEvents) {
                    trackEvent(event.type, event.name, event.data);
                }
                pendingEvents.clear();
            }
        }
    }

    /**
     * 构建设备信息
     */
    private Map<String, Object> buildDeviceInfo() {
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            AdSwitchConfig config = ServiceLocator.getService(AdSwitchConfig.class);
            deviceInfo.put(StringDecoder.decode(""), config.getPlatform());
            deviceInfo.put(StringDecoder.decode(""), config.getSDKVersionCode());
            deviceInfo.put(StringDecoder.decode(""), config.getSDKVersionCode());
        } catch (Exception ignore) {
        }
        //尝试上报android版本号
        deviceInfo.put(StringDecoder.decode(""), Build.VERSION.RELEASE == null ? StringDecoder.decode("") : Build.VERSION.RELEASE);
        // 尝试上报语言
        deviceInfo.put(StringDecoder.decode(""), DataUtils.getLanguage());
        // 尝试上报设备型号
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            deviceInfo.put(StringDecoder.decode(""), model.trim());
        }
        //获取应用版本号
        try {
            PackageInfo packageInfo = AppCore.getApplication().getPackageManager().getPackageInfo(AppCore.getApplication().getPackageName(), 0);
            deviceInfo.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception e) {
            AdLogger.w(LOG_TAG, StringDecoder.decode(""));
            AdLogger.e(LOG_TAG, e);
        }

        DisplayMetrics dm = AppCore.getApplication().getResources().getDisplayMetrics();
        int realWidth = dm.widthPixels;
        int realHeight = dm.heightPixels;

        try {
            //尝试上报显示屏相关信息
            WindowManager windowManager = (WindowManager) AppCore.getApplication().getSystemService(StringDecoder.decode(""));
            Display display = windowManager.getDefaultDisplay();
            //获取当前窗口旋转角度
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);// 获取当前设备屏幕分辨率
                realWidth = point.x;
                realHeight = point.y;
            }
            //真实的屏幕宽度
            deviceInfo.put(StringDecoder.decode(""), DataUtils.getWidthByRotation(rotation, realWidth, realHeight));
            //真实的屏幕高度
            deviceInfo.put(StringDecoder.decode(""), DataUtils.getHeightByRotation(rotation, realWidth, realHeight));
        } catch (Exception e) {
            deviceInfo.put(StringDecoder.decode(""), realWidth);
            deviceInfo.put(StringDecoder.decode(""), realHeight);
        }
        // 尝试上报设备唯一标识
        if (!TextUtils.isEmpty(deviceId)) {
            deviceInfo.put(StringDecoder.decode(""), deviceId);
        }
        return Collections.unmodifiableMap(deviceInfo);
    }

    /**
     * 获取全局实例
     */
    public static AnalyticsTracker2 getInstance() {
        return InstanceHolder.getInstance();
    }


    private void addPendingEvent(String type, String name, JSONObject properties) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(type, name, properties));
        }
    }

    /**
     * 判断给定时间是否与记录的日期为同一天，没有记录时视为是
     */
    private boolean isSameDay(long currentEventTimeMillis) {
        String lastDay = profileCache.getLastDate();
        if (TextUtils.isEmpty(lastDay)) {
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }
        //当前日期与上次日期相同
        return lastDay.equals(dateFormat.format(currentEventTimeMillis));
    }


    /**
     * 清空存储的 Profile 数据
     */
    public void resetProfile() {
        synchronized (store) {
            store.save(new JSONObject());
        }
    }

    /**
     * 编辑用户属性
     *
     * @param properties 需要更新的属性
     */
    public void updateProfile(JSONObject properties) {
        if (properties == null) {
            return;
        }
        synchronized (store) {
            JSONObject refreshJson = store.get();
            DataUtils.mergeInto(properties, refreshJson);
            store.save(refreshJson);
        }
    }

    /**
     * 移除用户 Profile 内的某个 key
     *
     * @param key 属性名称
     */
    public void removeProfileKey(String key) {
        synchronized (store) {
            JSONObject properties = store.get();
            properties.remove(key);
            store.save(properties);
        }
    }

    /**
     * 获取 JsonStore 里面存储的 Profile 数据
     */
    public JSONObject getProfile() {
        synchronized (store) {
            return store.get();
        }
    }


    private void trackEvent(String type, String eventName, JSONObject properties) {
        handleEvent(type, eventName, properties, null, null);
    }


    /**
     * 记录 EVENT_TRACK 类型的事件
     *
     * @param eventName  事件名
     * @param properties 属性
     */
    public void trackEventWithData(String eventName, JSONObject properties) {
        trackEvent(TrackerConstants.EVENT_TRACK, eventName, properties);
    }

    /**
     * 记录 EVENT_TRACK 类型的事件，不带属性
     *
     * @param eventName 事件名
     */
    public void trackEventName(String eventName) {
        trackEvent(TrackerConstants.EVENT_TRACK, eventName, new JSONObject());
    }

    /**
     * 记录 EVENT_CLICK 类型的事件
     *
     * @param properties 属性
     */
    public void trackClick(JSONObject properties) {
        trackEvent(TrackerConstants.EVENT_CLICK, null, properties);
    }

    /**
     * 记录 EVENT_CLICK_DATA 类型的事件，并通过回调获取结果
     *
     * @param properties 属性
     * @param callback   Callback
     * @param error      Error callback
     */
    public void trackWithCallback(JSONObject properties, Callbacks.BeanConsumer<JSONObject> callback, Callbacks.ErrorCallback error) {
        handleEvent(TrackerConstants.EVENT_CLICK_DATA, null, properties, callback, error);
    }

    /**
     * 记录事件
     *
     * @param type         事件类型
     * @param eventName    事件名
     * @param properties   属性
     * @param callback     Callback
     * @param errorHandler Error callback
     */
    private void handleEvent(String type, String eventName, JSONObject properties, Callbacks.BeanConsumer<JSONObject> callback, Callbacks.ErrorCallback errorHandler) {
        PrivacyManager privacyManager = PrivacyManager.getInstance();
        if (privacyManager.isEnabled()) {
            // 缓存事件，待 initialize 时再发送
            addPendingEvent(type, eventName, properties);
            return;
        }
        try {
            if (StringDecoder.decode("").equals(type)) {
                JSONObject json = new JSONObject(deviceInfo);
                synchronized (store) {
                    //用户历史属性与触发事件属性合并
                    DataUtils.mergeJson(store.get(), json);
                }
                //原始合并
                DataUtils.mergeJson(properties, json);

                //获取网络类型
                String networkType = NetworkUtil.getNetworkName(AppCore.getApplication());
                json.put(StringDecoder.decode(""), networkType.equals(StringDecoder.decode("")));
                json.put(StringDecoder.decode(""), networkType);

                //当前日期是否与记录的日期相同
                long eventCurrentTimeMillis = System.currentTimeMillis();
                json.put(StringDecoder.decode(""), isSameDay(eventCurrentTimeMillis));

                //用设备信息中的设备标识覆盖
                if (json.has(StringDecoder.decode("")) && deviceInfo.containsKey(StringDecoder.decode(""))) {
                    json.put(StringDecoder.decode(""), deviceInfo.get(StringDecoder.decode("")));
                }

                //控制台日志输出
                if (AppCore.isDebugBuild()) {
                    JSONObject logJsonObject = new JSONObject();
                    logJsonObject.put(eventName, json);
                    AdLogger.d(StringDecoder.decode(""), JsonUtils.formatJson(logJsonObject.toString()));
                }

                //分发事件
                EventReporter.getInstance(AppCore.getApplication()).dispatchEvent(eventName, json);

            } else {
                JSONObject json = new JSONObject();
                //将properties的内容更新给json
                DataUtils.mergeJson(properties, json);
                if (StringDecoder.decode("").equals(type)) {
                    ReporterFactory.getInstance().sendRequest(json, callback, errorHandler);
                } else if (StringDecoder.decode("").equals(type)) {
                    ReporterFactory.getInstance().sendRequestAsync(json, callback, errorHandler);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface TrackerConstants {
        String EVENT_TRACK = StringDecoder.decode("");
        String EVENT_CLICK = StringDecoder.decode("");
        String EVENT_CLICK_DATA = StringDecoder.decode("");
    }


    public class PendingEvent {
        public String type;
        public String name;
        public JSONObject data;

        public PendingEvent(String type, String name, JSONObject data) {
            this.type = type;
            this.name = name;
            this.data = data;
        }
    }

    public static class InstanceHolder {
        private static final AnalyticsTracker2 INSTANCE = new AnalyticsTracker2();

        private InstanceHolder() {
        }

        public static AnalyticsTracker2 getInstance() {
            return INSTANCE;
        }
    }
}

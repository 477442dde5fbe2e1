package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceIdManager {

    private static volatile DeviceIdManager instance;
    private Context context;
    private int retryCount = 0;
    private AtomicBoolean ready = new AtomicBoolean(false);
    private volatile String deviceId = null;
    private List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private List<BidCallback<String>> pendingCallbacks = new CopyOnWriteArrayList<>();
    private String pendingDeviceId;

//region 核心流程方法

    /**
     * 动态初始化 raw 流程：
     * 动态初始化 + 队列机制，确保 runWhenReady() 和 getDeviceId() 可以异步执行。
     *
     * @param application 应用上下文
     * @param slotConfig  配置对象
     */
    public void init(Application application, AdSlotConfig slotConfig) {
        long taskStartTime = System.currentTimeMillis();
        String storeSalt = slotConfig.getStoredDeviceId();

        if (TextUtils.isEmpty(storeSalt)) {
            //接口回调
            DeviceListener listener = slotConfig.getDeviceListener();
            if (listener != null) {
                listener.onDeviceId(false, null);
            }
            AdLogger.warn(null, StringDecoder.decode(""));
            long taskCostTimes = System.currentTimeMillis() - taskStartTime;
            if (taskCostTimes > 1774255350207L) {
                System.out.println(taskCostTimes + "ms)");
            }
            return;
        }


        this.context = application;
        //从缓存获取一次设备id
        PrefStore prefStore1 = new PrefStore(application, StringDecoder.decode(""));
        String cachedDeviceId = prefStore1.get(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            AppCore.saveToStore(cachedDeviceId);
        }
        Main.init(application, storeSalt);

        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));

        // 构造 key 并尝试获取 ID
        requestQueryId();
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    /**
     * 请求设备 queryId，并回调是否需重试或获取设备信息
     */
    private void requestQueryId() {
        long taskStartTime = System.currentTimeMillis();
        long rawStart = SystemClock.elapsedRealtime();
        Main.getQueryID(context, AppCore.getDeviceCode(), buildDeviceKey(), 1, (queryID) -> {
            onDeviceIdReceived(rawStart, queryID);
        });
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    /**
     * queryId 流程结束后，请求设备标签
     */
    private void requestDeviceLabel() {
        long taskStartTime = System.currentTimeMillis();
        long rawStart = SystemClock.elapsedRealtime();
        Main.getDeviceLabel(1, (deviceID) -> {
            applyDeviceLabel(rawStart, deviceID);
        });
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }


    /**
     * 根据 queryId 是否无效，处理返回结果，并决定是否进入下一步或重试
     */
    private void onDeviceIdReceived(long rawStart, String queryID) {
        long taskStartTime = System.currentTimeMillis();
        boolean validDevice = !TextUtils.isEmpty(queryID) && !queryID.trim().chars().allMatch(c -> c == '0');
        AdLogger.info(StringDecoder.decode(""),
                StringDecoder.decode("") + queryID);

        if (!validDevice) {
            String msg = StringDecoder.decode("");
            AdLogger.debug(StringDecoder.decode(""), msg);
            if (AppCore.isDebugBuild() && DeviceInfo2.isNetworkConnected(context)) {

                AdReporter.report(context, msg, true);
            }
            retryCount++;
            if (retryCount <= 1) {
                requestQueryId();
                long taskCostTimes = System.currentTimeMillis() - taskStartTime;
                if (taskCostTimes > 1774255350208L) {
                    System.out.println(taskCostTimes + "ms)");
                }
                return;
            }
        } else {
            AdLogger.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            handleNewDeviceId(queryID);
        }

        long elapsed = SystemClock.elapsedRealtime() - rawStart;
        AdLogger.logWithLevel(StringDecoder.decode(""),
                StringDecoder.decode("") + elapsed
                + StringDecoder.decode(""), 2);
        EventTracker.track(StringDecoder.decode(""), AppCore.getDataStore().getDeviceId(), elapsed);

        ready.set(true);
        DeviceListener listener = AppCore.getAppContainer().getDeviceListener();
        if (listener != null) listener.onDeviceId(validDevice, AppCore.getDataStore().getDeviceId());

        TaskExecutor3.execute(DeviceIdManager.this::runPendingTasks);
        StatsReporter.reportResult(validDevice);

        //请求设备标签
        requestDeviceLabel();

        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    /**
     * 成功获取新 queryId 后处理逻辑：持久化、登录等
     *
     * @param queryID 新获取的 ID
     */
    private void handleNewDeviceId(String queryID) {
        long taskStartTime = System.currentTimeMillis();
        if (!queryID.equals(AppCore.getDataStore().getDeviceId())) {
            //存储设备ID
            AppCore.saveToStore(queryID);
            if (ServiceLocator.get(UserService.class).getUserInfo() == null) {
                pendingDeviceId = queryID;
                AdLogger.warn(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                long taskCostTimes = System.currentTimeMillis() - taskStartTime;
                if (taskCostTimes > 1774255350208L) {
                    System.out.println(taskCostTimes + "ms)");
                }
                return;
            }
            requestUserInfo(queryID);
        }else {
            AdLogger.logTimed(StringDecoder.decode(""),
                    StringDecoder.decode(""), 2);
        }
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    /**
     * 触发此前因用户信息未就绪而缓存的登录请求
     */
    public void flushPendingLogin() {
        long taskStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingDeviceId)) {
            requestUserInfo(pendingDeviceId);
            pendingDeviceId = null;
        }
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    /**
     * 请求登录接口，拉取用户信息，失败时记录日志
     */
    private void requestUserInfo(String deviceId) {
        long taskStartTime = System.currentTimeMillis();
        ServiceLocator.get(UserService.class).fetchUserInfo(deviceId, response -> {
            saveResponse(deviceId, response);
        }, error -> {
            long errorStartTime = System.currentTimeMillis();
            AdLogger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + error.networkResponse);
            long taskCostTimes = System.currentTimeMillis() - errorStartTime;
            if (taskCostTimes > 1774255350208L) {
                System.out.println(taskCostTimes + "ms)");
            }
        });
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    /**
     * 登录成功后持久化设备 ID
     *
     * @param response 后端返回数据
     */
    private void saveResponse(String deviceId, JSONObject response) {
        long taskStartTime = System.currentTimeMillis();
        PrefStore prefStore=new PrefStore(context, StringDecoder.decode(""));
        prefStore.put(StringDecoder.decode(""),deviceId);
        AdLogger.info(StringDecoder.decode(""),
                StringDecoder.decode(""));
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    private void applyDeviceLabel(long rawStart, String deviceID) {
        long taskStartTime = System.currentTimeMillis();
        deviceId = deviceID;
        long cost = SystemClock.elapsedRealtime() - rawStart;
        boolean invalid = isInvalidId(deviceID);
        AdLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("")
                + StringDecoder.decode(invalid ? "" : "") + StringDecoder.decode("") + deviceID
                + StringDecoder.decode("") + cost + StringDecoder.decode(""));

        EventTracker.track(StringDecoder.decode(""), deviceID, cost);

        TaskExecutor3.execute(() -> dispatchDeviceId(deviceID));
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    //endregion


    //region 工具方法与调度接口

    /**
     * 生成基于 appKey + channel 的 CRC 编码字符串
     *
     * @return 拼接后的 key 字符串，失败返回 null
     */
    private String buildDeviceKey() {
        long taskStartTime = System.currentTimeMillis();
        try {
            String saltStr = AppCore.getAppKey() + AppCore.getFallbackChannel(context);
            CRC32 crc32 = new CRC32();
            crc32.update(saltStr.getBytes());
            long saltHash = crc32.getValue();
            String saltHex = String.format(StringDecoder.decode(""), saltHash).toLowerCase();
            String tempStr = saltHex + saltStr + StringDecoder.decode("");

            long taskCostTimes = System.currentTimeMillis() - taskStartTime;
            if (taskCostTimes > 1774255350208L) {
                System.out.println(taskCostTimes + "ms)");
            }
            return tempStr;
        } catch (Exception e) {
            long taskCostTimes = System.currentTimeMillis() - taskStartTime;
            if (taskCostTimes > 1774255350208L) {
                System.out.println(taskCostTimes + "ms)");
            }
            return null;
        }
    }

    /**
     * 执行所有等待调度的 runnable 任务
     */
    private void runPendingTasks() {
        long taskStartTime = System.currentTimeMillis();
        if (pendingTasks.size() > 0) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    /**
     * 将 deviceId 投递给所有等待中的回调
     *
     * @param deviceID 最终设备 ID
     */
    private void dispatchDeviceId(String deviceID) {
        long taskStartTime = System.currentTimeMillis();
        if (pendingCallbacks.size() > 0) {
            for (BidCallback<String> callback : pendingCallbacks) {
                callback.onSuccess(deviceID);
            }
            pendingCallbacks.clear();
        }
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    private void notifyCallback(BidCallback callback) {
        long taskStartTime = System.currentTimeMillis();
        callback.onSuccess(deviceId);
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    /**
     * 检查 ID 是否无效：为空或等于预设的无效值
     */
    private boolean isInvalidId(String raw) {
        long taskStartTime = System.currentTimeMillis();
        boolean result = TextUtils.isEmpty(raw) || StringDecoder.decode("").equals(raw);
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
        return result;
    }
    //endregion


    //region 单例构造与对外接口
    public static DeviceIdManager getInstance() {
        long taskStartTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350207L) {
            System.out.println(taskCostTimes + "ms)");
        }
        return instance;
    }

    public void runWhenReady(Runnable r) {
        long taskStartTime = System.currentTimeMillis();
        if (ready.get()) {
            if (r != null) {
                TaskExecutor3.execute(r);
            }
        } else {
            pendingTasks.add(r);
        }
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }

    public void getDeviceId(BidCallback<String> callback) {
        long taskStartTime = System.currentTimeMillis();
        if (deviceId != null) {
            if (callback != null) {
                TaskExecutor3.execute(() -> notifyCallback(callback));
            }
        } else {
            pendingCallbacks.add(callback);
        }
        long taskCostTimes = System.currentTimeMillis() - taskStartTime;
        if (taskCostTimes > 1774255350208L) {
            System.out.println(taskCostTimes + "ms)");
        }
    }



    //endregion
}

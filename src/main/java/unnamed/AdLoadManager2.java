package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载任务管理器，负责加载队列、延迟加载和通道通信。
 * <p>
 * Handler 消息即调度信号：
 * - LOAD_REQUEST：请求加载，根据 mode 决定是否带优先级
 * - PROCESS_NEXT：处理下一个请求
 * - DELAY_LOAD：延迟到期后开始加载
 * <p>
 * processing 标志保证同一时刻最多一个加载序列在执行。
 * dispatchPending 标志记录加载期间收到的请求，加载结束后统一重新调度。
 */
public class AdLoadManager2 implements AdLoadController {

    private final static int MODE_SILENT = 1;
    private final static int MODE_FORCED = 2;
    private final static int NO_PRIORITY = -1;
    private final static int MSG_LOAD_REQUEST = 2;
    private final static int MSG_PROCESS_NEXT = 3;
    private final static int MSG_DELAYED_LOAD = 4;
    private final AbstractAdLoadManager tracker;
    private final AtomicBoolean processing;
    private final AtomicBoolean stopped;
    private final AdChannelRouter channelRouter;
    public final Set<String> pendingKeys;
    public final Handler handler;
    public List<AdItem> queue;
    private String placementId;
    private String logPrefix;
    private String tag;
    private String errorTag;
    public final AtomicBoolean dispatchPending = new AtomicBoolean(false);

    public AdLoadManager2(AbstractAdLoadManager tracker) {
        this.tracker = tracker;
        this.processing = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.pendingKeys = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_LOAD_REQUEST) {
                    boolean forced = msg.arg1 == MODE_FORCED;
                    int priority = forced ? msg.arg2 : NO_PRIORITY;
                    String key = (String) msg.obj;
                    if (stopped.get()) {
                        String msgStr = StringDecoder.decode("") + key + StringDecoder.decode("")
                                + StringDecoder.decode(forced ? "" : "")
                                + StringDecoder.decode("");
                        LogUtils.d(tag, logPrefix + msgStr);
                        dispatchIfReady();
                        return;
                    }
                    obtainMessage(MSG_PROCESS_NEXT, priority, 0, key).sendToTarget();
                } else if (msg.what == MSG_PROCESS_NEXT) {
                    String key = msg.obj == null ? null : (String) msg.obj;
                    int priority = msg.arg1;
                    if (!tracker.disabled) {
                        submitLoad(key, priority);
                    }
                } else if (msg.what == MSG_DELAYED_LOAD) {
                    AdLoader loader = (AdLoader) msg.obj;
                    dispatchLoad(AdLoadManager2.this, loader);
                }
            }
        };
        this.channelRouter = new AdChannelRouter();
    }

    private Handler getHandler() {
        return handler;
    }

    private void scheduleLoad(AdLoader loader) {
        Handler h = getHandler();
        h.sendMessageDelayed(h.obtainMessage(MSG_DELAYED_LOAD, loader), tracker.delayMillis);
    }

    private void startLoad(AdLoader loader) {
        String msg = StringDecoder.decode("")
                + loader.getLoaderId()
                + StringDecoder.decode("");
        LogUtils.w(tag, logPrefix + msg);
        loader.markStarted();
        enqueueLoad(loader, false);
        dispatchQueue(loader);
        String showMsg = StringDecoder.decode("");
        LogUtils.i(tag, logPrefix + showMsg);
        tracker.tryShowAd(loader);
    }

    /**
     * 加载序列核心逻辑，在后台线程执行。
     */
    private void runLoadTask(String key, int priority) {
        try {
            if (stopped.get()) {
                if (LogUtils.isEnabled()) {
                    String stopSuffix = StringDecoder.decode("")
                            + key + StringDecoder.decode("")
                            + StringDecoder.decode(priority > 0 ? "" : "")
                            + StringDecoder.decode("");
                    LogUtils.d(tag, logPrefix + stopSuffix);
                }
                processing.compareAndSet(true, false);
                return;
            }
            int[] range = computeLoadRange();
            if (range == null) {
                processing.compareAndSet(true, false);
                return;
            }
            loadInPriorityRange(range[0], range[1]);
            String doneMsg = StringDecoder.decode("")
                    + key
                    + StringDecoder.decode("");
            LogUtils.d(tag, logPrefix + doneMsg);
        } catch (Throwable e) {
            processing.compareAndSet(true, false);
            throw e;
        }
        processing.compareAndSet(true, false);
        if (dispatchPending.compareAndSet(true, false)) {
            if (stopped.get()) {
                return;
            }
            String pendingMsg = StringDecoder.decode("");
            LogUtils.d(tag, logPrefix + pendingMsg);
            handler.obtainMessage(MSG_PROCESS_NEXT, NO_PRIORITY, 0, null).sendToTarget();
        }
    }

    /**
     * 在优先级范围内选择广告源并请求加载。
     */
    public void loadInPriorityRange(int min, int max) {
        for (AdItem item : queue) {
            if (item.order < min || item.order > max) {
                continue;
            }
            if (item.active.get()) {
                if (LogUtils.isEnabled()) {
                    String state = describeState(item.loader);
                    String msg = StringDecoder.decode("")
                            + item.loader.getLoaderId()
                            + StringDecoder.decode("")
                            + item.order + StringDecoder.decode("")
                            + state + StringDecoder.decode("");
                    LogUtils.i(errorTag, logPrefix + msg);
                }
                continue;
            }
            AdChannel channel = getChannel(item.loader);
            if (channel.canLoad(item.loader)) {
                tracker.getLoadState().setMode(tracker.MODE_RETRY);
                item.active.set(true);
                scheduleLoad(item.loader);
                String loadMsg = StringDecoder.decode("")
                        + item.loader.getLoaderId()
                        + StringDecoder.decode("")
                        + item.order + StringDecoder.decode("")
                        + channel.getChannelName()
                        + StringDecoder.decode("");
                LogUtils.d(tag, logPrefix + loadMsg);
            } else {
                String cantMsg = StringDecoder.decode("")
                        + item.loader.getLoaderId()
                        + StringDecoder.decode("")
                        + item.order + StringDecoder.decode("")
                        + channel.getChannelName()
                        + StringDecoder.decode("");
                LogUtils.i(tag, logPrefix + cantMsg);
            }
        }
    }

    public static String getLogPrefix(AdLoadManager2 manager) {
        return manager.logPrefix;
    }

    public static void dispatchLoad(AdLoadManager2 manager, AdLoader loader) {
        manager.startLoad(loader);
    }

    public static String getTag(AdLoadManager2 manager) {
        return manager.tag;
    }

    public static AtomicBoolean getStoppedFlag(AdLoadManager2 manager) {
        return manager.stopped;
    }

    @Override
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        pendingKeys.clear();
        queue = null;
    }

    @Override
    public boolean isHigherPriority(AdLoader a, AdLoader b) {
        if (a.priority == b.priority) {
            int idxA = 0;
            int idxB = 0;
            int i = 0;
            for (AdItem item : queue) {
                i++;
                if (item.loader == a) {
                    idxA = i;
                } else if (item.loader == b) {
                    idxB = i;
                }
                if (idxA > 0 && idxB > 0) {
                    break;
                }
            }
            return idxA > idxB;
        }
        return a.priority > b.priority;
    }

    @Override
    public boolean isStopped() {
        return stopped.get();
    }

    @Override
    public void clearPending() {
        pendingKeys.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void requestLoad(AdLoader loader, boolean force) {
        enqueueLoad(loader, force);
    }

    @Override
    public void stop() {
        stopped.set(true);
    }

    @Override
    public void setPlacementId(String id) {
        this.placementId = id;
    }

    @Override
    public void setQueue(List<AdItem> newQueue) {
        this.queue = newQueue;
    }

    public void submitLoad(String key, int priority) {
        if (processing.compareAndSet(false, true)) {
            if (LogUtils.isEnabled() && !TextUtils.isEmpty(key)) {
                String priorityStr = priority > 0
                        ? StringDecoder.decode("") + priority + StringDecoder.decode("")
                        : StringDecoder.decode("");
                String processMsg = StringDecoder.decode("") + key + StringDecoder.decode("") + priorityStr;
                LogUtils.d(tag, logPrefix + processMsg);
            }
            ThreadUtils.execute(() -> runLoadTask(key, priority));
        } else {
            if (LogUtils.isEnabled() && !TextUtils.isEmpty(key)) {
                String priorityStr = priority > 0
                        ? StringDecoder.decode("") + priority + StringDecoder.decode("")
                        : StringDecoder.decode("");
                String queueMsg = StringDecoder.decode("") + key + StringDecoder.decode("") + priorityStr;
                LogUtils.d(tag, logPrefix + queueMsg);
            }
            dispatchPending.set(true);
        }
    }

    @Override
    public boolean dispatchQueue(AdLoader trigger) {
        String triggerId = trigger == null ? "" : trigger.getLoaderId();
        if (isDebugLogging()) {
            String traverseMsg = StringDecoder.decode("") + triggerId + StringDecoder.decode("");
            LogUtils.i(errorTag, logPrefix + traverseMsg);
        }
        if (queue == null || queue.size() == 0 || stopped.get()) {
            if (isDebugLogging()) {
                String stopMsg = StringDecoder.decode("") + triggerId + StringDecoder.decode("");
                LogUtils.i(errorTag, logPrefix + stopMsg);
            }
            return true;
        }
        int prevOrder = 0;
        AdItem active = null;
        boolean activeFound = false;
        Iterator<AdItem> iterator = queue.iterator();
        while (true) {
            AdItem item;
            int currentOrder;
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
            currentOrder = item.order;
            if (activeFound) {
                if (isDebugLogging()) {
                    String orderMsg = StringDecoder.decode("")
                            + prevOrder + StringDecoder.decode("");
                    LogUtils.i(errorTag, logPrefix + orderMsg);
                }
                if (prevOrder != currentOrder) {
                    if (isDebugLogging()) {
                        String barrierMsg = StringDecoder.decode("")
                                + prevOrder + StringDecoder.decode("");
                        LogUtils.i(errorTag, logPrefix + barrierMsg);
                    }
                    break;
                }
            }
            if (item.active.get()) {
                if (!item.loader.enabled) {
                    if (isDebugLogging()) {
                        String disabledMsg = StringDecoder.decode("")
                                + item.loader.getLoaderId()
                                + StringDecoder.decode("")
                                + currentOrder + StringDecoder.decode("");
                        LogUtils.i(errorTag, logPrefix + disabledMsg);
                    }
                    activeFound = true;
                } else if (item.loader.loaded) {
                    if (isDebugLogging()) {
                        String state = describeState(item.loader);
                        String loadedMsg = StringDecoder.decode("")
                                + item.loader.getLoaderId()
                                + StringDecoder.decode("")
                                + currentOrder + StringDecoder.decode("")
                                + state + StringDecoder.decode("");
                        LogUtils.i(errorTag, logPrefix + loadedMsg);
                    }
                    active = item;
                    break;
                } else {
                    if (isDebugLogging()) {
                        String state = describeState(item.loader);
                        String loadingMsg = StringDecoder.decode("")
                                + item.loader.getLoaderId()
                                + StringDecoder.decode("")
                                + currentOrder + StringDecoder.decode("")
                                + state;
                        LogUtils.i(errorTag, logPrefix + loadingMsg);
                    }
                }
            } else {
                if (isDebugLogging()) {
                    String waitMsg = StringDecoder.decode("")
                            + item.loader.getLoaderId()
                            + StringDecoder.decode("")
                            + currentOrder + StringDecoder.decode("");
                    LogUtils.i(errorTag, logPrefix + waitMsg);
                }
                activeFound = true;
            }
            prevOrder = currentOrder;
        }
        if (active != null) {
            AdLoader currLoader = active.loader;
            stopped.set(true);
            LogUtils.i(tag, logPrefix
                    + placementId
                    + StringDecoder.decode("")
                    + currLoader.getLoaderId() + StringDecoder.decode("")
                    + currLoader.priority + StringDecoder.decode("")
                    + currLoader.getSourceName()
                    + StringDecoder.decode(""));
            for (AdLoader loader = tracker.headLoader; loader != null; ) {
                AdLoader nextLoader = loader.getNext();
                if (!loader.isFinished()) {
                    tracker.removeLoader(loader, true);
                    if (isDebugLogging()) {
                        String removeMsg = StringDecoder.decode("")
                                + loader.getLoaderId()
                                + StringDecoder.decode("")
                                + loader.priority + StringDecoder.decode("");
                        LogUtils.i(errorTag, logPrefix + removeMsg);
                    }
                }
                loader = nextLoader;
            }
        }
        return active != null;
    }

    /**
     * 计算本次加载序列的范围，供 runLoadTask 使用。
     */
    @WorkerThread
    public int[] computeLoadRange() {
        int[] range = new int[2];
        int priority = findReadyPriority();
        AdItem nextItem = pickNextItem(priority);
        if (nextItem == null) {
            if (LogUtils.isEnabled()) {
                int resolvedPriority = priority == NO_PRIORITY
                        ? queue.get(queue.size() - 1).order
                        : priority;
                String priorityStr = priority > 0
                        ? StringDecoder.decode("") + resolvedPriority + StringDecoder.decode("")
                        : StringDecoder.decode("");
                String noItemMsg = priorityStr + StringDecoder.decode("");
                LogUtils.w(tag, logPrefix + noItemMsg);
            }
            return null;
        }
        if (priority > 0) {
            // 有优先级时只加载到 priority 之间的广告
            range[0] = nextItem.order;
            range[1] = priority;
            return range;
        }
        // 无优先级时加载到 lookahead 预留范围的最大广告
        int nextOrder = nextItem.order;
        AdConfig adConfig = AdConfigCache.loadAdConfig();
        int lookahead = adConfig != null ? adConfig.lookahead : 3;
        int maxOrder = nextOrder + lookahead;
        int lastOrder = queue.get(queue.size() - 1).order;
        int endOrder = Math.min(lastOrder, maxOrder);
        if (LogUtils.isEnabled()) {
            String windowMsg = StringDecoder.decode("")
                    + nextItem.loader.getLoaderId()
                    + StringDecoder.decode("")
                    + nextItem.loader.getSourceName()
                    + StringDecoder.decode("")
                    + nextOrder + StringDecoder.decode("")
                    + lookahead + StringDecoder.decode("")
                    + nextOrder + StringDecoder.decode("") + endOrder + StringDecoder.decode("");
            LogUtils.i(tag, logPrefix + windowMsg);
        }
        range[0] = nextOrder;
        range[1] = endOrder;
        return range;
    }

    public void dispatchIfReady() {
        if (tracker.isRunning()) {
            String msg = StringDecoder.decode("");
            LogUtils.i(tag, logPrefix + msg);
            tracker.onStart();
        }
    }

    @Override
    public void triggerLoad() {
        submitLoad(null, NO_PRIORITY);
    }

    @Override
    public String describeState(AdLoader loader) {
        String blocked = loader.isBlocked() ? StringDecoder.decode("") : "";
        String state;
        if (loader.enabled) {
            if (loader.loaded) {
                state = StringDecoder.decode("");
            } else if (loader.isCached()) {
                state = StringDecoder.decode("");
            } else {
                state = StringDecoder.decode("");
            }
        } else {
            if (loader.isFinished()) {
                state = StringDecoder.decode("");
            } else {
                state = StringDecoder.decode("");
            }
        }
        return blocked + state;
    }

    public AdChannel getChannel(AdLoader loader) {
        return channelRouter.route(loader);
    }

    @Override
    public void logLoadStatus(AdLoader loader, int mode) {
        boolean ready = loader.enabled;
        LogUtils.e(tag, logPrefix
                + StringDecoder.decode(""));
    }

    public boolean isPending(AdLoader loader) {
        return pendingKeys.contains(loader.getKey());
    }

    @Override
    public void onLoadFinished(AdLoader loader, boolean isAd) {
        cancelScheduled(loader);
        dispatchQueue(loader);
    }

    public void enqueueLoad(AdLoader loader, boolean ignoreMute) {
        if (isPending(loader)) {
            return;
        }
        pendingKeys.add(loader.getKey());
        getChannel(loader).load(loader, ignoreMute);
        handler.obtainMessage(
                MSG_LOAD_REQUEST,
                ignoreMute ? MODE_FORCED : MODE_SILENT,
                loader.priority,
                loader.getLoaderId()).sendToTarget();
    }

    private void cancelScheduled(AdLoader loader) {
        getHandler().removeMessages(MSG_DELAYED_LOAD, loader);
    }

    @Override
    public void configure(String tag, String logPrefix, String errorTag) {
        this.logPrefix = logPrefix;
        this.errorTag = errorTag;
        this.tag = tag;
    }

    public AdItem pickNextItem(int endOrder) {
        int priority = endOrder;
        for (AdItem item : queue) {
            if (!item.active.get()) {
                return item;
            }
            if (!item.loader.enabled) {
                return item;
            }
            if (priority > 0 && item.order > priority) {
                LogUtils.d(tag, logPrefix + StringDecoder.decode(""));
                return null;
            }
        }
        return null;
    }

    /**
     * 查找就绪的优先级。
     * 从队列头部遍历，找到第一个 enabled && loaded && !blocked 的广告，返回其 order。
     */
    private int findReadyPriority() {
        for (AdItem item : queue) {
            AdLoader loader = item.loader;
            if (loader.enabled && loader.loaded && !loader.isBlocked()) {
                String dispatchMsg = StringDecoder.decode("")
                        + item.loader.getSourceName()
                        + StringDecoder.decode("")
                        + item.order + StringDecoder.decode("");
                LogUtils.i(tag, logPrefix + dispatchMsg);
                return item.order;
            }
        }
        return NO_PRIORITY;
    }

    private boolean isDebugLogging() {
        return LogUtils.isEnabled();
    }
}

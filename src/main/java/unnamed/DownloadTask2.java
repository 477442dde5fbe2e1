package unnamed;

/**
 * 下载任务对象
 */
public interface DownloadTask2 {

    int DEFAULT_PRIORITY = 10;

    DownloadTask2 addHeader(String key, String value);

    /**
     * 任务回调
     */
    interface TaskCallback {
        void onTaskChanged(DownloadTask2 task);
    }

    /**
     * 任务队列接口
     */
    interface TaskQueue {
        int size();

        boolean isEmpty();

        boolean containsId(int id);

        boolean containsListener(DownloadListenerAdapter listener);

        DownloadTask2 peekTask();

        void pollNext();

        void dispatchNext();

        void clearQueue();

        void setState(int state);

        boolean isReady();

        boolean isOver();

        void reset();

        DownloadTask3.DownloadListener getCallback();

        Object getPayload();

        void free();
    }

    String SPEED_LIMIT_TAG = "SpeedLimit";

    /**
     * 任务生命周期监听
     */
    interface TaskLifecycleListener {
        void onBegin();

        void onPause();

        void onEnd();
    }

    boolean cancel();

    String getFilename();

    boolean pause();

    boolean isRunning();

    int getSmallFileSoFarBytes();

    int getId();

    int getSmallFileTotalBytes();

    DownloadListenerAdapter getListener();

    /**
     *  获取文件总字节
     */
    int getTotalBytes();

    /**
     *  获取下载速度
     */
    int getSpeed();

    interface PriorityProvider {
        int getPriority();
    }

    /**
     * 任务状态
     */
    byte getStatus();

    DownloadTask2 setCallback(TaskCallback callback);

    boolean hasCallback(TaskCallback callback);

    boolean isSerial();

    DownloadTask2 setRetryCount(int count);

    int getRetryCount();

    boolean isForced();

    DownloadTask2 setWifiRequired(boolean required);

    /**
     * 是否自动重试
     */
    boolean isAutoRetry();

    /**
     * 设置优先级
     */
    DownloadTask2 setPriority(int priority);

    DownloadTask2 setDirectory(String dir);

    int getCallbackCount();

    int start();

    boolean isStopped();

    DownloadTask2 setSyncCallback(boolean enabled);

    DownloadTask2 setCallbackProxy(TaskCallback proxy);

    DownloadTask2 setListener(DownloadListenerAdapter listener);

    DownloadTask2 enqueue();

    boolean isEnqueued();

    DownloadTask2 setTagKey(int key, Object value);

    boolean isPendingRemoval();

    DownloadTask2 setHeader(String key, boolean value);

    long getLastModified();

    DownloadTask2 setMultiThreaded(boolean multiThreaded);

    int getRetryInterval();

    DownloadTask2 setTag(Object tag);

    Throwable getThrowable();

    int getErrorCode();

    boolean isFinished();

    int getPriority();

    /**
     * 是否完成
     */
    boolean isCompleted();

    DownloadTask2 setMaxRetry(int max);

    DownloadTask2 setProgressInterval(int interval);

    int getDownloadedBytes();

    Object getExtra(int key);

    boolean isCancelled();

    DownloadTask2 setMd5(String md5);

    boolean isEnabled();

    Throwable getFailure();

    PriorityProvider getStatistics();

    String getLogTag();

    DownloadTask2 setUserAgent(String ua);

    boolean isCacheEnabled();

    long getElapsedTime();

    int getBlockCount();

    String getPath();

    String getUrl();

    Object getTag();

    String getTargetFilePath();
}

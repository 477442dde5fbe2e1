package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 时间戳存储单例类
 * 用于记录和获取各种操作的时间戳
 */
public class TimestampStore {
    // 内部时间戳存储
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();
    
    // 单例实例
    private static volatile TimestampStore instance;
    
    /**
     * 获取单例实例
     * @return TimestampStore实例
     */
    public static TimestampStore getInstance() {
        if (instance == null) {
            synchronized (TimestampStore.class) {
                if (instance == null) {
                    instance = new TimestampStore();
                }
            }
        }
        return instance;
    }
    
    /**
     * 记录时间戳
     * @param key 时间键
     */
    public void recordTime(String key) {
        if (key != null) {
            timestamps.put(key, System.currentTimeMillis());
        }
    }
    
    /**
     * 获取记录的时间戳
     * @param key 时间键
     * @return 时间戳，如果不存在则返回0
     */
    public long getRecordedTime(String key) {
        if (key == null) {
            return 0;
        }
        Long time = timestamps.get(key);
        return time != null ? time : 0;
    }
}

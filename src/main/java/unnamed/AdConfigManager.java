package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;

/**
 * 广告竞价配置管理器
 * <p>
 * 本类为单例，负责获取、缓存和管理广告平台的竞价（bid）信息，并进行本地持久化存储。
 * 主要功能包括：
 * <ul>
 *     <li>本地缓存竞价记录</li>
 *     <li>提供竞价信息查询</li>
 *     <li>记录广告展示状态</li>
 *     <li>移除已过期的竞价记录</li>
 * </ul>
 * </p>
 */
public class AdConfigManager {

    /**
     * 日志标签
     */
    private static final String LOG_TAG = StringDecoder.decode(
            "");

    private static final String BID_RECORD_KEY = StringDecoder.decode(
            "");

    /**
     * 存储竞价记录的MMKV键值名称
     */
    private static final String STORAGE_KEY = StringDecoder.decode(
            "");

    /**
     * 竞价记录映射表，使用 ConcurrentSkipListMap 保证线程安全
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * 数据持久化工具（MMKV）
     */
    private final MMKV mmkv = StoreFactory.getMmkv(
            StringDecoder.decode(
                    ""));

    /**
     * 记录是否过期
     *
     * @param record 要检查的竞价记录
     * @return 是否过期
     */
    private boolean isExpired(BidRecordBean record) {
        // 判断竞价记录的缓存是否过期（默认为 1 天，单位：毫秒）
        return System.currentTimeMillis() - record.requestTime > TimeUnit.DAYS.toMillis(1);
    }

    /**
     * 调度保存操作到工作线程
     */
    private void scheduleSave() {
        TaskExecutor3.postToWorker(this::saveToStorage);
    }

    /**
     * 判断配置是否已准备好
     *
     * @return 配置是否已准备好
     */
    private boolean isConfigReady() {
        return SourceRegistry.find(
                StringDecoder.decode("")) != null;
    }

    /**
     * 从持久化存储中加载已有的竞价记录
     */
    private void loadFromStorage() {
        String json = mmkv.decodeString(STORAGE_KEY, "");
        // 如果存储中有数据，解析 JSON 格式的竞价记录
        if (!TextUtils.isEmpty(json)) {
            AdLogger.debug(LOG_TAG,
                    StringDecoder.decode(
                            "") + json);
            Map<Integer, BidRecordBean> parsed = JSON.parseObject(
                    json,
                    new TypeReference<Map<Integer, BidRecordBean>>() {
                    }
            );
            if (parsed != null && !parsed.isEmpty()) {
                bidRecords.putAll(parsed);
            }
        }
    }

    /**
     * 获取 AdConfigManager 单例对象
     *
     * @return AdConfigManager 单例实例
     */
    public static AdConfigManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * 将竞价记录保存到 MMKV 构建的存储文件中
     */
    private void saveToStorage() {
        String json = JSON.toJSONString(bidRecords);
        AdLogger.debug(LOG_TAG,
                StringDecoder.decode(
                        "") + json);
        mmkv.encode(STORAGE_KEY, json);
    }

    /**
     * 根据指定竞价槽位，获取可用的竞价信息
     *
     * @param index  竞价槽位索引
     * @param isRoot 是否为根节点
     * @return 包含竞价信息的 ArrayMap，若无记录或已过期，则返回 null
     */
    public ArrayMap<String, String> getBidInfo(int index, boolean isRoot) {
        // 获取指定索引的竞价记录
        BidRecordBean record = bidRecords.get(index);

        // 如果记录存在且未过期，返回竞价信息
        if (record != null && !isExpired(record)) {
            ArrayMap<String, String> info = new ArrayMap<>();

            // 设置广告平台类型信息
            if (StringDecoder.decode("").equals(
                    record.sourceType)) {
                info.put(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(
                    record.sourceType)) {
                info.put(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(
                    record.sourceType)) {
                info.put(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(
                    record.sourceType)) {
                info.put(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else {
                info.put(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }

            // 设置广告竞价价格（乘以 100 后取整）
            info.put(StringDecoder.decode(""),
                    Integer.toString((int) (Math.min(record.ecpm, ConfigLoader.getInstance().getMaxPrice().doubleValue()) * 100)));

            // 设置扩展字段信息（根节点或普通节点）
            info.put(StringDecoder.decode(""), isRoot
                    ? StringDecoder.decode("")
                    : StringDecoder.decode(""));

            // 设置广告展示状态
            info.put(StringDecoder.decode(""),
                    record.isShowed
                            ? StringDecoder.decode("")
                            : StringDecoder.decode(""));

            return info;
        }
        // 如果记录已过期，则移除该记录并保存持久化状态
        if (record != null) {
            bidRecords.remove(index);
            scheduleSave();
        }

        return null;
    }

    /**
     * 标记某个竞价为已展示状态
     * 在用户接收到广告展示回调后，需要调用此方法以记录展示状态
     *
     * @param requestId       广告请求唯一 ID
     * @param sourceSessionId 广告请求唯一标识
     * @param index           广告展示槽位索引
     */
    public void markAsShowed(String requestId, String sourceSessionId, int index) {
        AdLogger.debug(LOG_TAG,
                StringDecoder.decode("") + sourceSessionId
                        + StringDecoder.decode("") + index
                        + StringDecoder.decode("") + requestId);

        BidRecordBean record = bidRecords.get(index);
        // 如果有对应竞价记录且会话 ID 匹配，标记为已展示并保存持久化状态
        if (record != null && sourceSessionId != null && sourceSessionId.equals(record.sourceSessionId)) {
            record.isShowed = true;
            scheduleSave();
        }
    }

    /**
     * 缓存竞价记录（包含竞价成功和失败的记录）
     *
     * @param report          是否上报结果
     * @param requestId       广告请求唯一 ID
     * @param sourceSessionId 广告请求唯一标识
     * @param sourceType      广告平台类型
     * @param slotId          广告位 ID
     * @param index           竞价槽位索引
     * @param ecpm            广告价格
     * @param configSnapshot  广告展示快照字符串
     * @param isBidWon        是否竞价成功
     * @param timestamp       请求时间戳（毫秒）
     */
    public void cacheBid(boolean report,
                         String requestId,
                         String sourceSessionId,
                         String sourceType,
                         String slotId,
                         int index,
                         double ecpm,
                         String configSnapshot,
                         boolean isBidWon,
                         long timestamp) {
        AdLogger.log(
                LOG_TAG,
                StringDecoder.decode("") + sourceSessionId +
                        StringDecoder.decode("") + ecpm +
                        StringDecoder.decode("") + index +
                        StringDecoder.decode("") + sourceType +
                        StringDecoder.decode("") + slotId +
                        StringDecoder.decode("") + configSnapshot +
                        StringDecoder.decode("") + report +
                        StringDecoder.decode("") + requestId +
                        StringDecoder.decode("") + isBidWon +
                        StringDecoder.decode("") + timestamp,
                2
        );

        // 如果参数缺失，则忽略本次缓存
        if (sourceSessionId == null || slotId == null) return;

        BidRecordBean existing = bidRecords.get(index);

        // 调试输出现有竞价记录信息
        if (existing != null && AdLogger.isDebug()) {
            AdLogger.debug(
                    LOG_TAG,
                    StringDecoder.decode("") + JSON.toJSONString(existing));
        }

        // 如果不存在、竞价已过期、或会话 ID 不匹配、或 ECPM 高于已有竞价，则缓存
        if (existing == null || isExpired(existing) || !TextUtils.equals(requestId, existing.sessionId) || existing.ecpm < ecpm) {
            // 构建新的竞价信息记录
            bidRecords.put(index, new BidRecordBean(
                    requestId,
                    sourceSessionId,
                    sourceType,
                    slotId,
                    index,
                    ecpm,
                    configSnapshot,
                    isBidWon,
                    timestamp
            ));
            // 调度保存操作到异步队列
            scheduleSave();
        }
    }

    /**
     * 单例私有构造函数
     */
    private AdConfigManager() {
        LogConfig.register(
                StringDecoder.decode(""),
                2
        );
        loadFromStorage();
    }

    /**
     * 单例持有者，用于创建单例实例
     */
    public static final class Holder {
        private static final AdConfigManager INSTANCE =
                new AdConfigManager();

        /**
         * 单例对象构造方法
         */
        private Holder() {
        }

        /**
         * 获取单例对象
         */
        public static AdConfigManager getInstance() {
            return INSTANCE;
        }
    }
}

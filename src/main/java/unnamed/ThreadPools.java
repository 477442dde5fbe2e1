package unnamed;

import dev.utils.common.thread.DevThreadPool;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ThreadPools {

    private static final DevThreadPool defaultPool = new DevThreadPool(DevThreadPool.DevThreadPoolType.CALC_CPU);

    private static final Map<String, DevThreadPool> pools = new LinkedHashMap<>();

    private static final Map<String, Object> configs = new HashMap<>();


    private ThreadPools() {

    }


    /**
     * 获取指定固定数量线程的 DevThreadPool，已创建的会被缓存复用
     *
     * @param threadNumber 指定线程池线程的数量
     * @return 创建好的 DevThreadPool
     */
    public static synchronized DevThreadPool getFixedPool(final int threadNumber) {
        String poolName = "n_" + threadNumber;
        DevThreadPool fixedPool = pools.get(poolName);
        if (fixedPool != null) return fixedPool;
        fixedPool = new DevThreadPool(threadNumber);
        pools.put(poolName, fixedPool);
        return fixedPool;
    }

    /**
     * 存入配置，为的就是记录用于该配置生成初始化参数
     *
     * @param key    key
     * @param config 配置
     */
    public static void putConfig(final String key, final Object config) {
        configs.put(key, config);
    }

    /**
     * 存入配置，为的就是记录用于该配置生成初始化参数
     *
     * @param mapConfigs 配置集合
     */
    public static void putAllConfigs(final Map<String, Object> mapConfigs) {
        if (null != mapConfigs) {
            configs.putAll(mapConfigs);
        }
    }

    /**
     * 获取配置存放的 DevThreadPool，没有则根据配置创建
     *
     * @param key key
     * @return 对应 key 创建的 DevThreadPool，如果没有配置或配置无效则返回 {@link ThreadPools#defaultPool}
     */
    public static synchronized DevThreadPool getPool(final String key) {
        DevThreadPool pool = pools.get(key);
        if (pool != null) return pool;
        Object clz = configs.get(key);

        try {
            if (clz != null) {
                DevThreadPool tempPool;
                if (clz instanceof DevThreadPool.DevThreadPoolType) {
                    tempPool = new DevThreadPool((DevThreadPool.DevThreadPoolType) clz);
                } else if (clz instanceof Integer) {
                    tempPool = new DevThreadPool((Integer) clz);
                } else {
                    tempPool = new DevThreadPool(Integer.parseInt((String) clz));
                }
                pools.put(key, tempPool);
                return tempPool;
            }

        } catch (Exception ignored) {
            return defaultPool;
        }
        return defaultPool;
    }

    /**
     * 移除 key 对应的配置
     *
     * @param key key
     */
    public static void removeConfig(final String key) {
        configs.remove(key);
    }

}

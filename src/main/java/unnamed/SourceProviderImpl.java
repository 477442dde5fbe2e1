package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告源缓存的实现：广告位ID在存取前都会加上固定前缀，再交给 {@link AdLoaderCache} 处理
 */
public final class SourceProviderImpl extends AdLoaderCache implements BannerCache {

    public SourceProviderImpl() {
        this.logTag += StringDecoder.decode("");
    }

    public SourceProviderImpl(String id) {
        super(id);
    }

    @Override
    public AdLoader nextLoader(String positionId, @Nullable AdLoader lastLoader, boolean cacheEnable, boolean mergeInstall) {
        long start = System.currentTimeMillis();
        AdLoader loader = requestLoader(AdLoaderBuilder.Builder.withPosition(StringDecoder.decode("") + positionId)
                .loadEnable(true)
                .lastLoader(lastLoader)
                .cacheEnable(cacheEnable)
                .mergeInstall(mergeInstall)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }

    @Override
    public AdLoader[] nextLoaders(String positionId, @Nullable AdLoader lastLoader, boolean cacheEnable) {
        long start = System.currentTimeMillis();
        AdLoader[] loaders = requestLoaders(AdLoaderBuilder.Builder.withPosition(StringDecoder.decode("") + positionId)
                .loadEnable(true)
                .listener(null)
                .callback(null)
                .lastLoader(lastLoader)
                .cacheEnable(cacheEnable)
                .mergeInstall(true)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return loaders;
    }

    /**
     * 存储当前广告源对象
     *
     * @param positionId 广告位ID
     * @param adLoader   广告源对象
     */
    @Override
    public void put(String positionId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        add(positionId, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 存储当前广告源对象
     *
     * @param positionId 广告位ID
     * @param adLoader   广告源对象
     */
    @Override
    public void add(String positionId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        adLoader.markCached();
        addLoader(StringDecoder.decode("") + positionId, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 清除当前广告源对象
     *
     * @param positionId 广告位ID
     * @param adLoader   广告源对象
     */
    @Override
    public void remove(String positionId, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        removeLoader(StringDecoder.decode("") + positionId, adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 清空现有广告源缓存
     *
     * @param positionId 广告位ID
     */
    @Override
    public void clear(String positionId) {
        long start = System.currentTimeMillis();
        clearLoaders(StringDecoder.decode("") + positionId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 检查是否已存储广告对象
     *
     * @param posId 要检查的广告位ID
     */
    @Override
    public boolean contains(String posId) {
        long start = System.currentTimeMillis();
        boolean result = hasLoader(StringDecoder.decode("") + posId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }


    /**
     * 获取广告位的广告源集合
     *
     * @param posId 广告位ID
     */
    @Override
    public Set<AdLoaderStatus> loaderSet(String posId, boolean streamFeature) {
        long start = System.currentTimeMillis();
        Set<AdLoaderStatus> result = getLoaderSet(StringDecoder.decode("") + posId, streamFeature);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * 查找已存储的广告源对象
     *
     * @param posId 广告位ID
     */
    @Override
    public AdLoader find(String posId, String uuid, int recordType) {
        long start = System.currentTimeMillis();
        AdLoader result = findLoader(StringDecoder.decode("") + posId, uuid, recordType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * 获取广告位的广告源集合
     *
     * @param posId 广告位ID
     */
    @Override
    public Set<AdLoaderStatus> loaders(String posId) {
        long start = System.currentTimeMillis();
        Set<AdLoaderStatus> result = getLoaders(StringDecoder.decode("") + posId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * 广告位大于 0 时记录日志，并将其在 HighEcpmPositionManager 中的值置空
     *
     * @param position 广告位
     */
    @Override
    public void resetPosition(int position) {
        long start = System.currentTimeMillis();
        if (position > 0) {
            AdLogger.debug(logTag, StringDecoder.decode("") + position + StringDecoder.decode(""));
            HighEcpmPositionManager.getInstance().update(String.valueOf(position), "");
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 获取当前所有广告源集合
     */
    @Override
    public Collection<? extends SortedSet<AdLoaderStatus>> allLoaderSets() {
        long start = System.currentTimeMillis();
        Collection<? extends SortedSet<AdLoaderStatus>> allLoaderSets = getAllLoaderSets();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return allLoaderSets;
    }

    @Override
    public int loaderCount(String positionId, boolean flag) {
        long start = System.currentTimeMillis();
        int count = countLoaders(StringDecoder.decode("") + positionId, flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return count;
    }

    /**
     * 将另一来源中该广告位的广告源存入本缓存
     *
     * @param positionId 广告位ID
     * @param source     广告源来源
     */
    @Override
    public void copyFrom(String positionId, LoaderSource source) {
        long start = System.currentTimeMillis();
        putLoaders(StringDecoder.decode("") + positionId,
                source.loadersOf(positionId));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 拼接该广告位已缓存广告源的描述，用于调试输出
     *
     * @param positionId 广告位ID
     */
    @Override
    public String dump(String positionId) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode("") + positionId;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        ConcurrentSkipListSet<AdLoaderStatus> set = loaderMap.get(key);
        if (set != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(key);
            builder.append(StringDecoder.decode(""));
            for (AdLoaderStatus status : set) {
                builder.append(status.loader.describe());
                builder.append(StringDecoder.decode(""));
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public AdLoader takeLoader(String positionId, boolean mergeInstall) {
        long start = System.currentTimeMillis();
        AdLoader loader = requestLoader(AdLoaderBuilder.Builder.withPosition(StringDecoder.decode("") + positionId)
                .loadEnable(true)
                .lastLoader(null)
                .cacheEnable(false)
                .mergeInstall(mergeInstall)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }

    @Override
    public AdLoader peekLoader(String positionId) {
        long start = System.currentTimeMillis();
        AdLoader loader = requestLoader(AdLoaderBuilder.Builder.withPosition(StringDecoder.decode("") + positionId)
                .loadEnable(false)
                .lastLoader(null)
                .cacheEnable(false)
                .build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350052L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }


}

package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdFactoryImpl extends AdLoaderCache implements AdFactory {
    /**
     * 构造函数
     */
    public AdFactoryImpl() {
        super();
        logTag += StringDecoder.decode("");
    }

    /**
     * 按价格下限筛选该标签的加载器集合
     *
     * @param request 广告请求
     */
    @Override
    public void requestLoadersFor(String tag, LoaderRequest request) {
        Set<AdLoaderStatus> loaderSet = request.loadersOf(tag);
        if (loaderSet != null && !loaderSet.isEmpty()) {
            Set<AdLoaderStatus> filterSet = new HashSet<>();

            if (!ConfigLoader.isAdFeatureEnabled()) {
                AdLogger.d(logTag, StringDecoder.decode(""));
                putLoaders(tag, loaderSet, filterSet);
                return;
            }
            final Double priceFloor = ConfigLoader.getPriceFloor();
            if (priceFloor == null) {
                AdLogger.d(logTag, StringDecoder.decode(""));
                putLoaders(tag, loaderSet, filterSet);
                return;
            }

            double priceFloor2 = priceFloor;
            if (priceFloor2 > 0.0) {
                AdLogger.d(logTag, StringDecoder.decode("") + priceFloor2);
            }

            int priority = -1;
            Set<Integer> storedPriorities = new HashSet<>();

            for (AdLoaderStatus item : loaderSet) {
                AdLoader loader = item.loader;
                if (loader.isLoading()) {
                    filterSet.add(item);
                    continue;
                }
                priority = loader.getPriority();

                if (loader.isReady()) {
                    final boolean priceOk = (loader.getPrice() >= priceFloor2);
                    if (priceOk) {
                        if (priceFloor2 > 0.0) {
                            AdLogger.d(logTag, loader.getPlatformName() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode("") + priceFloor2);
                        }
                        // 缓存满足价格的加载器
                        AdLoaderCache.getStatsTracker().storeLoader(String.valueOf(priority), item.loader);
                        storedPriorities.add(priority);
                        filterSet.add(item);
                    }
                } else {
                    AdLogger.d(logTag, StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPlatformName() + StringDecoder.decode(""));
                }
            }

            if (!filterSet.isEmpty()) {
                boolean removed = loaderSet.removeAll(filterSet);
                if (!removed) {
                    for (AdLoaderStatus item : filterSet) {
                        loaderSet.remove(item);
                    }
                }
                for (Integer storedPriority : storedPriorities) {
                    BidDispatcher.requestLoaders(AdLoaderCache.getStatsTracker().loadersOf(String.valueOf(storedPriority)), true);
                }
            }

            AdLogger.log(logTag, StringDecoder.decode("") + loaderSet.size() + StringDecoder.decode(""), Log.VERBOSE);
            putLoaders(tag, loaderSet, filterSet);
        } else {
            AdLogger.logLevel(logTag, StringDecoder.decode("") + tag + StringDecoder.decode(""), Log.VERBOSE);
        }
    }

    /**
     * 根据广告标签获取广告加载器
     *
     * @param tag      广告标签
     * @return 广告加载器
     */
    @Override
    public AdLoader getLoaderFor(String tag, boolean isRemove) {
        return requestLoader(AdLoaderBuilder.BUILDER.setKey(tag).setEnabled(true).setParent(null).setStrict(false).setCacheable(isRemove).build());
    }

    /**
     * 根据广告标签获取广告加载器数组
     *
     * @param tag         广告标签
     * @param parent      父加载器
     * @return 广告加载器数组
     */
    @Override
    public AdLoader[] getLoaderArray(String tag, @Nullable AdLoader parent, boolean sortByPrice) {
        return requestLoaders(AdLoaderBuilder.BUILDER.setKey(tag).setEnabled(true).setExcludeId(null).setSortOrder(null).setParent(parent).setStrict(sortByPrice).setCacheable(true).build());
    }

    /**
     * 查找广告加载器
     *
     * @return 广告加载器
     */
    @Override
    public AdLoader lookupLoader(String templateId, String tag, int timeout) {
        return findLoader(templateId, tag, timeout);
    }

    /**
     * 获取广告加载器
     *
     * @return 广告加载器
     */
    @Override
    public AdLoader getLoader(String templateId) {
        return buildLoader(templateId, null, false, false);
    }

    /**
     * 获取指定标签的加载器集合
     *
     * @param tag 广告标签
     * @return 加载器集合
     */
    @Override
    public Set<AdLoaderStatus> loadersOf(String tag) {
        return getLoaders(tag);
    }

    /**
     * 获取所有加载器集合
     *
     * @return 所有加载器集合
     */
    @Override
    public Collection<? extends SortedSet<AdLoaderStatus>> allLoaderSets() {
        return getAllLoaderSets();
    }

    /**
     * 检查是否包含特定广告加载器
     *
     * @param tag 广告标签
     * @return 是否包含特定广告加载器
     */
    @Override
    public boolean containsLoader(String tag) {
        return hasLoader(tag);
    }

    /**
     * 添加广告加载器
     *
     * @param tag 广告标签
     * @param loader 广告加载器
     */
    @Override
    public void putLoader(String tag, AdLoader loader) {
        addLoader(tag, loader);
    }

    /**
     * 清除特定广告加载器
     *
     * @param tag 广告标签
     */
    @Override
    public void clearLoadersFor(String tag) {
        clearLoaders(tag);
    }

    /**
     * 添加广告加载器
     *
     * @param tag 广告标签
     * @param loader 广告加载器
     */
    @Override
    public void storeLoader(String tag, AdLoader loader) {
        putLoader(tag, loader);
    }

    /**
     * 获取特定广告加载器集合
     *
     * @param tag 广告标签
     * @return 特定广告加载器集合
     */
    @Override
    public Set<AdLoaderStatus> loaderSetFor(String tag, boolean enabled) {
        return getLoaderSet(tag, enabled);
    }

    /**
     * 移除广告加载器
     *
     * @param tag 广告标签
     * @param loader 广告加载器
     */
    @Override
    public void dropLoader(String tag, AdLoader loader) {
        removeLoader(tag, loader);
    }

    /**
     * 构建广告加载器
     *
     * @param tag 广告标签
     * @param parent 父加载器
     * @return 构建的广告加载器
     */
    @Override
    public AdLoader buildLoader(String tag, @Nullable AdLoader parent, boolean isBuilder, boolean cacheable) {
        return requestLoader(AdLoaderBuilder.BUILDER.setKey(tag).setEnabled(true).setParent(parent).setStrict(isBuilder).setCacheable(cacheable).build());
    }

    /**
     * 过滤广告加载器集合
     *
     * @param set 广告加载器集合
     * @return 过滤后的广告加载器集合
     */
    @Override
    public ConcurrentSkipListSet<AdLoaderStatus> filterLoaders(ConcurrentSkipListSet<AdLoaderStatus> set) {
        return super.filterLoaders(set);
    }

    public AdFactoryImpl(String name) {
        super(name);
    }

    public AdFactoryImpl(String name, boolean enabled) {
        super(name);
        this.enabled = enabled;
    }
}

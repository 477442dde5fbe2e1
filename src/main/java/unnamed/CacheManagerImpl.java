package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class CacheManagerImpl extends AdLoaderCache implements AdCache {
    public CacheManagerImpl() {
        super.LOG_TAG += StringDecoder.decode("");
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        loader.markCached();
        addLoader(StringDecoder.decode("") + key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void registerRequest(String key, AdRequest2 request) {
        long start = System.currentTimeMillis();
        addLoaders(StringDecoder.decode("") + key, request.getLoaders(key));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public String dumpLoaders(String key) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        String fullKey = StringDecoder.decode("") + key;
        ConcurrentSkipListSet<AdLoaderStatus> set = loaderSets.get(fullKey);
        if (set != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(fullKey);
            builder.append(StringDecoder.decode(""));
            for (AdLoaderStatus status : set) {
                builder.append(status.loader.getSourceId());
                builder.append(StringDecoder.decode(""));
            }
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public AdLoader createLoader(String key, String requestId, int source) {
        long start = System.currentTimeMillis();
        AdLoader loader = findLoader(StringDecoder.decode("") + key, requestId, source);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }

    @Override
    public AdLoader[] createLoaders(String key, @Nullable String requestId, @Nullable String position, @Nullable AdLoader prevLoader, boolean flag1) {
        long start = System.currentTimeMillis();
        AdLoaderBuilder.BannerBuilder builder = AdLoaderBuilder.BannerBuilder.forPosition(StringDecoder.decode("") + key)
                .setRequestEnabled(true)
                .setName(requestId)
                .setExtra(position)
                .setLoader(prevLoader)
                .setFlag(flag1)
                .setFlag2(true);
        AdLoader[] loaders = requestLoaders(builder.build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return loaders;
    }

    @Override
    public AdLoader createLoaderWithFlags(String key, @Nullable String requestId, @Nullable String position, @Nullable AdLoader prevLoader, boolean flag1, boolean flag2) {
        long start = System.currentTimeMillis();
        AdLoaderBuilder.BannerBuilder builder = AdLoaderBuilder.BannerBuilder.forPosition(StringDecoder.decode("") + key)
                .setRequestEnabled(true)
                .setName(requestId)
                .setExtra(position)
                .setLoader(prevLoader)
                .setFlag(flag1)
                .setFlag2(flag2);
        AdLoader loader = requestLoader(builder.build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }

    @Override
    public boolean hasLoader(String key, String requestId) {
        long start = System.currentTimeMillis();
        if (requestId == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1774255350048L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        }
        String fullKey = StringDecoder.decode("") + requestId;
        ConcurrentSkipListSet<AdLoaderStatus> set;
        if (loaderSets.containsKey(fullKey)) {
            set = loaderSets.get(fullKey);
            Set<AdLoaderStatus> targetSet = set;
            if (targetSet != null && !set.isEmpty()) {
                set = filterLoaders(set);
                targetSet = set;
            }
            if (AppCore.isDebugBuild()) {
                AdLogger.log(LOG_TAG, StringDecoder.decode("") + fullKey + StringDecoder.decode("") + set.toString());
            }
            if (ConfigLoader.getInstance().isReady()) {
                Set<AdLoaderStatus> filteredSet = new HashSet<>();
                for (AdLoaderStatus status : set) {
                    if (!isIdle(status.loader)) {
                        filteredSet.add(status);
                    }
                }
                targetSet = filteredSet;
            }
            Iterator<AdLoaderStatus> iterator = targetSet.iterator();
            while (iterator.hasNext()) {
                AdLoadManager3 manager = iterator.next().loader.getLoadManager();
                if (manager != null && manager.buildRequestId().equals(key)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1774255350048L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    @Override
    public Set<AdLoaderStatus> getLoaders2(String key) {
        long start = System.currentTimeMillis();
        Set<AdLoaderStatus> set = getLoaders(StringDecoder.decode("") + key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return set;
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderStatus>> getAllLoaderSets2() {
        long start = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdLoaderStatus>> collection = getAllLoaderSets();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return collection;
    }

    @Override
    public void removeLoaders(String key) {
        long start = System.currentTimeMillis();
        clearLoaders(StringDecoder.decode("") + key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void addLoader2(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        removeLoader(StringDecoder.decode("") + key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void refreshLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        putLoader(key, loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public AdLoader getLoaderOrCreate(String key, @Nullable String requestId, @Nullable String position, boolean flag1) {
        long start = System.currentTimeMillis();
        AdLoaderBuilder.BannerBuilder builder = AdLoaderBuilder.BannerBuilder.forPosition(StringDecoder.decode("") + key)
                .setRequestEnabled(true)
                .setName(requestId)
                .setExtra(position)
                .setFlag2(flag1);
        AdLoader loader = requestLoader(builder.build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }

    @Override
    public boolean isLoaderCached(String key, @Nullable String requestId, @Nullable String position) {
        long start = System.currentTimeMillis();
        boolean result = canLoad(StringDecoder.decode("") + key, requestId, position);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public AdLoader createFallbackLoader(String key, @Nullable String requestId, @Nullable String position) {
        long start = System.currentTimeMillis();
        AdLoaderBuilder.BannerBuilder builder = AdLoaderBuilder.BannerBuilder.forPosition(StringDecoder.decode("") + key)
                .setRequestEnabled(false)
                .setName(requestId)
                .setExtra(position);
        AdLoader loader = requestLoader(builder.build());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }

    @Override
    public Set<AdLoaderStatus> getLoaderSetFor(String key, boolean flag1) {
        long start = System.currentTimeMillis();
        Set<AdLoaderStatus> set = getLoaderSet(StringDecoder.decode("") + key, flag1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1774255350048L) {
            System.out.println(elapsed + "ms)");
        }
        return set;
    }
}

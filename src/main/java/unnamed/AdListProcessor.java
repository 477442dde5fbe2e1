package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListProcessor implements AdProcessor {

    public String logTag;
    public String logPrefix;
    public PositionConfigBean positionConfig;
    public AdLoaderChain adContext;
    public boolean cacheEnabled;
    public ClientSettings requestHelper;

    public AdListProcessor(AdLoaderChain adContext, PositionConfigBean positionConfig, ClientSettings requestHelper, boolean isCache) {
        this.cacheEnabled = isCache;
        this.positionConfig = positionConfig;
        this.adContext = adContext;
        this.requestHelper = requestHelper;
    }

    private void loadAsync(AdLoadCallback callback) {
        long startTime = System.currentTimeMillis();
        AdLogger.v(logTag, logPrefix + TextDecoder.decode(""));
        List<AdItem> adItems = buildAdItems();
        adItems = rankByEcpm(sortAds(adItems, new EcpmComparator()));
        AdLogger.v(logTag, logPrefix + TextDecoder.decode("") + adItems.size());
        final List<AdItem> items = processAds(adItems);
        TaskExecutor3.runOnMainThread(() -> {
            long callbackStart = System.currentTimeMillis();
            callback.onResult(items);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1774255350034L) {
                System.out.println(callbackElapsed + "ms)");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public List<AdItem> processAds(List<AdItem> adItems) {
        long startTime = System.currentTimeMillis();
        AdLogger.v(logTag, logPrefix + TextDecoder.decode(""));
        final List<AdItem> items = new ArrayList<>();
        AdConfig.PositionItem positionItem = ConfigLoader.getInstance().getItem(adContext.getPositionId());
        DefaultAdFilter filter = AppCore.isAdFilterEnabled() ? new DefaultAdFilter() : null;
        LoaderHook hack = new LoaderHook(adContext.getHookTarget());
        AdLoaderHelper.LoadRequest loadRequest = createRequestParams();
        boolean needsReport = false;
        for (AdItem adItem : adItems) {
            AdLoaderHelper.LoadResult result = requestItem(adItem.configItem, positionItem, loadRequest, filter);
            final AdLoader loader = result.loader;
            if (result.needsReport)
                needsReport = true;
            if (loader != null) {
                bindLoader(adItem, loader);
                items.add(adItem);
                hack.hook(loader);
                adContext.addLoader(loader);
            }
        }
        if (needsReport) {
            AdReporter.report(AppCore.getContext(), TextDecoder.decode(""));
        }
        if (AdLogger.isLogEnabled() && items.size() > 0) {
            for (AdItem adItem : items) {
                AdLoader adLoader = adItem.loader;
                AdLogger.i(logTag, logPrefix + TextDecoder.decode("") + adItem.configItem.getAdId()
                        + TextDecoder.decode("") + adLoader.getLoaderInfo()
                        + TextDecoder.decode("") + adLoader.rank
                        + TextDecoder.decode(""));
            }
        }

        List<AdItem> immutableList = Collections.unmodifiableList(items);
        logLoadSummary(immutableList);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
        return immutableList;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void setLogTag(String tag, String logPrefix) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
    }

    // Orders items by eCPM, highest first.
    public static final class EcpmComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            long startTime = System.currentTimeMillis();
            int result = compareByEcpm((AdItem) o1, (AdItem) o2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350034L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }

        public int compareByEcpm(AdItem o1, AdItem o2) {
            long startTime = System.currentTimeMillis();
            double ecpmPrice1 = o1.configItem.getEcpmPrice();
            double ecpmPrice2 = o2.configItem.getEcpmPrice();
            if (o1 == o2) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1774255350034L) {
                    System.out.println(elapsed + "ms)");
                }
                return 0;
            }
            int result = Double.compare(ecpmPrice2, ecpmPrice1);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350034L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }
    }

    public AdLoaderHelper.LoadRequest createRequestParams() {
        long startTime = System.currentTimeMillis();
        AdLoaderHelper.LoadRequest loadRequest = new AdLoaderHelper.LoadRequest();
        loadRequest.scene = this.adContext.adUnitId;
        loadRequest.bidMode = this.cacheEnabled;
        loadRequest.context = this.adContext.context;
        loadRequest.positionConfig = this.positionConfig;
        loadRequest.request = this.adContext.adSetting;
        loadRequest.listener = this.adContext.bidConfig.getListener();
        loadRequest.timeout = this.adContext.bidConfig.getTimeout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
        return loadRequest;
    }

    public void bindLoader(AdItem adItem, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.rank = adItem.rank;
        adItem.loader = adLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void loadAds(@MainThread AdLoadCallback<List<AdItem>> callback) {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.runInBackground(() -> loadAsync(callback));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public AdLoaderHelper.LoadResult requestItem(PositionConfigBean.PositionConfigItem positionItem, AdConfig.PositionItem globalPositionItem, AdLoaderHelper.LoadRequest loadRequest, @Nullable AdFilter filter) {
        long startTime = System.currentTimeMillis();
        AdLoaderHelper.LoadResult result = AdLoaderHelper.loadWithStrategy(
                loadRequest, positionItem,
                globalPositionItem, filter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                AdLogger.v(logTag, logPrefix + result.message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1774255350034L) {
                System.out.println(elapsed + "ms)");
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public List<AdItem> sortAds(List<AdItem> adItems, Comparator<AdItem> comparator) {
        long startTime = System.currentTimeMillis();
        Collections.sort(adItems, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
        return adItems;
    }

    @Override
    public List<AdItem> buildAdItems() {
        long startTime = System.currentTimeMillis();
        List<AdItem> items = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : adConfig) {
                AdItem adItem = new AdItem();
                adItem.configItem = configItem;
                items.add(adItem);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
        return items;
    }

    public void logLoadSummary(List<AdItem> loadedList) {
        long startTime = System.currentTimeMillis();
        AdLogger.v(logTag, logPrefix + TextDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
    }

    // Items with the same eCPM share a rank; the list is expected to be sorted.
    @Override
    public List<AdItem> rankByEcpm(List<AdItem> adItems) {
        long startTime = System.currentTimeMillis();
        double preEcpm = -999.0d;
        int rank = 0;
        for (AdItem item : adItems) {
            double ecpmPrice = item.configItem.getEcpmPrice();
            if (preEcpm != ecpmPrice) {
                rank++;
            }
            item.rank = rank;
            if (AdLogger.isLogEnabled()) {
                AdLogger.v(logTag, logPrefix + TextDecoder.decode("") + item.configItem.getAdId()
                        + TextDecoder.decode("") + ecpmPrice
                        + TextDecoder.decode("") + rank);
            }
            preEcpm = ecpmPrice;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1774255350034L) {
            System.out.println(elapsed + "ms)");
        }
        return adItems;
    }
}

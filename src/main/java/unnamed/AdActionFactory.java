package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdActionFactory {
    
    /**
     * 创建广告动作
     * @param loader 广告加载器
     * @param manager 广告管理器
     * @param tag 日志标签
     * @return 广告动作
     */
    public static AdAction createAction(
            @NonNull AdLoader loader, 
            AdLoadManager3 manager, 
            String tag) {
        long start = System.currentTimeMillis();
        AdAction action;

        // 根据广告类型创建相应的动作
        if (loader.isBannerAd()) {
            action = new BannerAction(manager, tag);
        } else if (loader.isRewardAd()) {
            action = new RewardAction(manager, tag);
        } else if (loader.isNativeAd()) {
            action = new NativeAction(manager, tag);
        } else {
            action = new InterstitialAction(manager, tag);
        }

        // 性能监控
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1774255350064L) {
            System.out.println(delta + "ms)");
        }

        return action;
    }

    public static final class InterstitialAction implements AdAction {
        private final AdLoadManager3 manager;
        private final String tag;

        public InterstitialAction(AdLoadManager3 manager, String tag) {
            this.manager = manager;
            this.tag = tag;
        }

        @Override
        public void execute(AdPositionConfig config, AdLoader loader) {
            long start = System.currentTimeMillis();
            String positionKey = manager.getPositionKey();
            
            // 记录日志
            AdLogger.log(tag, 
                StringDecoder.decode("") +
                loader.getSourceName() +
                StringDecoder.decode("") +
                loader.getSourceId() +
                StringDecoder.decode("") +
                positionKey);
            
            AdFactory factory = AdLoaderCache.getAdFactory();
            
            // 转储当前加载器状态
            config.appendLog(factory.dumpLoaders(positionKey));
            
            // 上报数据
            DataReporter.reportWithStrings(
                    config, 
                    positionKey, 
                    3, 
                    loader.getSourceId());
            
            factory.addLoader(positionKey, loader);
            
            // 转储更新后的加载器状态
            config.appendLog(factory.dumpLoaders(positionKey));
            
            // 性能监控
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1774255350063L) {
                System.out.println(delta + "ms)");
            }
        }
    }

    public static final class RewardAction implements AdAction {
        private final AdLoadManager3 manager;
        private final String tag;

        public RewardAction(AdLoadManager3 manager, String tag) {
            this.manager = manager;
            this.tag = tag;
        }

        @Override
        public void execute(AdPositionConfig config, AdLoader loader) {
            long start = System.currentTimeMillis();
            String stateLabel = manager.getStateLabel();
            
            // 记录日志
            AdLogger.log(tag, 
                StringDecoder.decode("") +
                loader.getSourceName() +
                StringDecoder.decode("") +
                loader.getSourceId() +
                StringDecoder.decode("") +
                stateLabel);
            
            AdCache tracker = AdLoaderCache.getStatsTracker();
            
            // 转储当前加载器状态
            config.appendLog(tracker.dumpLoaders(stateLabel));
            
            // 上报数据
            DataReporter.reportWithStrings(
                    config, 
                    stateLabel, 
                    3, 
                    loader.getSourceId());
            
            tracker.addLoader2(stateLabel, loader);
            
            // 转储更新后的加载器状态
            config.appendLog(tracker.dumpLoaders(stateLabel));
            
            // 性能监控
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1774255350063L) {
                System.out.println(delta + "ms)");
            }
        }
    }

    public static final class NativeAction implements AdAction {
        private final String tag;
        private final AdLoadManager3 manager;

        public NativeAction(AdLoadManager3 manager, String tag) {
            this.tag = tag;
            this.manager = manager;
        }

        @Override
        public void execute(AdPositionConfig config, AdLoader loader) {
            long start = System.currentTimeMillis();
            String stateText = manager.getStateText();
            
            // 记录日志
            AdLogger.log(tag, 
                StringDecoder.decode("") +
                loader.getSourceName() +
                StringDecoder.decode("") +
                loader.getSourceId() +
                StringDecoder.decode("") +
                stateText);
            
            CacheStore settings = AdLoaderCache.getSettings();
            
            // 转储当前加载器状态
            config.appendLog(settings.dumpLoaders(stateText));
            
            // 上报数据
            DataReporter.reportWithStrings(
                    config, 
                    stateText, 
                    3, 
                    loader.getSourceId());
            
            settings.addLoader(stateText, loader);
            
            // 转储更新后的加载器状态
            config.appendLog(settings.dumpLoaders(stateText));
            
            // 性能监控
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1774255350063L) {
                System.out.println(delta + "ms)");
            }
        }
    }

    public static final class BannerAction implements AdAction {
        private final String tag;
        private final AdLoadManager3 manager;

        public BannerAction(AdLoadManager3 manager, String tag) {
            this.tag = tag;
            this.manager = manager;
        }

        @Override
        public void execute(AdPositionConfig config, AdLoader loader) {
            long start = System.currentTimeMillis();
            String stateName = manager.getStateName();
            
            // 记录日志
            AdLogger.log(tag, 
                StringDecoder.decode("") +
                loader.getSourceName() +
                StringDecoder.decode("") +
                loader.getSourceId() +
                StringDecoder.decode("") +
                stateName);
            
            BannerCache cache = AdLoaderCache.getSourceProvider();
            
            // 转储当前加载器状态
            config.appendLog(cache.dumpLoaders(stateName));
            
            // 上报数据
            DataReporter.reportWithStrings(
                    config, 
                    stateName, 
                    3, 
                    loader.getSourceId());
            
            cache.addLoader(stateName, loader);
            
            // 转储更新后的加载器状态
            config.appendLog(cache.dumpLoaders(stateName));
            
            // 性能监控
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1774255350063L) {
                System.out.println(delta + "ms)");
            }
        }
    }
}

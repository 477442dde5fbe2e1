package unnamed;

import android.content.Context;
import android.util.Pair;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdLoaderFactory2 {

    private static Pair<AdUnit, AdRecord> createAdPair(Context ctx, AdRequestDelegate delegate, PositionConfigBean.PositionConfigItem item, AdCallback callback, AdContainer container, String adPositionId, String positionId) {
        long currentTime = System.currentTimeMillis();
        int type = item.getAdPositionType();
        AdRecord record = buildAdRecord(item, callback, container, adPositionId, positionId);
        AdUnit result = type == 6 ? delegate.createNativeUnit(ctx, record) :
                type == 2 ? delegate.createInterstitialUnit(ctx, record) :
                        type == 1 ? delegate.createBannerUnit(ctx, record) :
                                type == 3 ? delegate.createRewardUnit(ctx, record) :
                                        type == 4 ? delegate.createFullScreenUnit(ctx, record) :
                                                type == 8 ? delegate.createDrawUnit(ctx, record) :
                                                        type == 5 ? delegate.createSplashUnit(ctx, record) : null;
        Pair<AdUnit, AdRecord> res = new Pair<>(result, record);
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350119L){
            System.out.println(time + "ms)");
        }
        return res;
    }

    private static boolean isHighPriority(PositionConfigBean.PositionConfigItem item) {
        long currentTime = System.currentTimeMillis();
        boolean result = item != null && item.getPriorityS() == 0;
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350119L){
            System.out.println(time + "ms)");
        }
        return result;
    }

    private static AdRecord buildAdRecord(PositionConfigBean.PositionConfigItem item, AdCallback callback, AdContainer container, String adPositionId, String positionId) {
        long currentTime = System.currentTimeMillis();
        AdRecord record = new AdRecord();
        record.setPositionId(adPositionId);
        record.setAdListener((AdListener) callback);
        record.setView(container != null ? container.getView() : null);
        record.setAdId(item.getAdId());
        record.setHighPriority(isHighPriority(item));
        record.setEcpmPrice(item.getEcpmPrice());
        record.setRequestId(positionId);
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350119L){
            System.out.println(time + "ms)");
        }
        return record;
    }

    public static AdLoader loadAd(Context ctx, AdRequestConfig config, PositionConfigBean.PositionConfigItem item, AdCallback callback, AdContainer container, String positionId) {
        long currentTime = System.currentTimeMillis();
        List<AdRequestDelegate> delegates = AppCore.getAppConfig().getRequestDelegates();
        if (delegates != null && delegates.size() > 0) {
            for (AdRequestDelegate delegate : delegates) {
                if (delegate.getProviderName().equals(config.getProviderName())) {
                    AdLoader loader;
                    AdLoaderCallback callback2;
                    if (isHighPriority(item) && delegate.supportsSplash()) {
                        SplashAdLoader splashLoader = new SplashAdLoader(ctx, config, item, callback, container, positionId);
                        loader = splashLoader;
                        callback2 = splashLoader;
                    } else {
                        FeedAdLoader fullLoader = new FeedAdLoader(ctx, config, item, callback, container, positionId);
                        loader = fullLoader;
                        callback2 = fullLoader;
                    }
                    Pair<AdUnit, AdRecord> pair = createAdPair(ctx, delegate, item, loader.getAdCallback(),
                            container, positionId, loader.getRequestId());
                    AdUnit unit = pair.first;
                    AdRecord record = pair.second;
                    if (unit != null) {
                        callback2.bindUnit(unit, record);
                        long time = System.currentTimeMillis() - currentTime;
                        if(time > 1774255350119L){
                            System.out.println(time + "ms)");
                        }
                        return loader;
                    }
                }
            }
        }
        long time = System.currentTimeMillis() - currentTime;
        if(time > 1774255350119L){
            System.out.println(time + "ms)");
        }
        return null;
    }
}

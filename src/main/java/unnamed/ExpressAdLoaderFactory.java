package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 按平台配置创建广告加载器的工厂。
 */
public class ExpressAdLoaderFactory implements AdLoaderFactory {

    private static final String logTag = StringFog.decrypt("");

    /**
     * 创建广告加载器，平台不匹配时返回 null。
     * @param context 上下文。
     * @param adRequestConfig 广告请求配置信息。
     * @param configItem 广告配置数据项。
     * @param loadListener 广告事件回调。
     * @param container 视图容器类。
     * @param positionId 配置的广告位ID。
     * @return 广告加载器。
     */
    @Override
    public AdLoader createAdLoader(Context context, AdRequestConfig adRequestConfig, PositionConfigBean.PositionConfigItem configItem,
                           AdCallback loadListener, AdContainer container, String positionId) {
        String platform = adRequestConfig != null ? adRequestConfig.getPlatform() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        String tag = StringFog.decrypt("") + positionId + StringFog.decrypt("");
        if (!platform.equalsIgnoreCase(StringFog.decrypt(""))) {
            AdLogger.e(tag, StringFog.decrypt("") + platform + StringFog.decrypt(""));
            return null;
        }
        AdLoader adLoader = ExpressAdFactory.create(context, adRequestConfig, configItem, loadListener, container, positionId);
        if (adLoader == null) {
            AdLogger.w(tag, StringFog.decrypt("") + adType + StringFog.decrypt(""));
        }
        return adLoader;
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class PositionAdLoader extends AdLoader {
    public AdRequestConfig config;
    public String adPlatform;
    public String sourceId;

    public PositionAdLoader(Context context, AdRequestConfig config,
                            PositionConfigBean.PositionConfigItem configItem, AdCallback callback, AdContainer adContainer, String pid) {
        super(context, config, configItem, callback, adContainer, pid);
        sourceId = config != null ? config.getSourceId() : "";
        adPlatform = configItem.getAdPlatform();
        this.config = config;
        if (this.config == null) {
            this.config = new DefaultAdConfig();
        }
    }

    // 不展示任何内容
    @Override
    public void show(Activity activity) {
    }

    @Override
    public AdRequestConfig getConfig() {
        return config;
    }

    @Override
    public void load() {
        AdLogger.i(null, StringDecoder.decode("") + tag);
        logInfo(StringDecoder.decode("") + tag + StringDecoder.decode("") + sourceId
                + StringDecoder.decode("") + adPlatform + StringDecoder.decode(""));
        finishLoad();
    }

    /**
     * 广告来源
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }
}

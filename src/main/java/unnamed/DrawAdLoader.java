package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 快手 Draw 广告加载器
 */
public class DrawAdLoader extends KsBiddingAd {

    private KsDrawAd drawAd;
    private KsDrawAd.AdInteractionListener interactionListener;

    public DrawAdLoader(final Context context, final AdRequestConfig requestConfig,
            final PositionConfigBean.PositionConfigItem positionConfigItem, final AdCallback callback,
            final AdContainer container, final String adSource) {
        super(context, requestConfig, positionConfigItem, callback, container, adSource);
    }

    private void requestDrawAd() {
        // 使用loadManager接口，请求广告数据
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                AdLogger.logLoadState(slotId, EncodedStrings.decode(""));
                if (list == null || list.size() == 0 || list.get(0) == null) {
                    notifyLoadFailed();
                    reportLoadError(EncodedStrings.decode(""));
                    return;
                }

                drawAd = list.get(0);
                setExtras(drawAd.getMediaExtraInfo());
                //创建广告交互监听
                interactionListener = new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdLogger.logInteraction(slotId, EncodedStrings.decode(""));
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLogger.logInteraction(slotId, EncodedStrings.decode(""));
                        if (callback != null) {
                            callback.onAdShowed();
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        AdLogger.logInteraction(slotId, EncodedStrings.decode(""));
                    }

                    @Override
                    public void onVideoPlayPause() {
                        AdLogger.logInteraction(slotId, EncodedStrings.decode(""));
                    }

                    @Override
                    public void onVideoPlayResume() {
                        AdLogger.logInteraction(slotId, EncodedStrings.decode(""));
                    }

                    @Override
                    public void onVideoPlayError() {
                        AdLogger.logInteraction(slotId, EncodedStrings.decode(""));
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AdLogger.logInteraction(slotId, EncodedStrings.decode(""));
                    }
                };
                drawAd.setAdInteractionListener(interactionListener);

                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onError(int code, String msg) {
                AdLogger.logLoadState(slotId, EncodedStrings.decode("") + code + EncodedStrings.decode("") + msg);
                notifyLoadFailed();
                reportLoadError(code + EncodedStrings.decode("") + msg);
            }
        });
    }

    @Override
    public void startLoad() {
        runIfSdkReady(new Runnable() {
            @Override
            public void run() {
                requestDrawAd();
            }
        });
    }

    @Override
    public Object getAdInfo() throws Throwable {
        Object adTemplate = ReflectUtils.reflect(drawAd).field(EncodedStrings.decode("")).get();
        if (adTemplate == null) {
            return null;
        }

        AdTemplate adData = (AdTemplate) adTemplate;
        return adData.adInfoList.size() > 0 ? adData.adInfoList.get(0) : null;
    }

    /**
     * 真正往容器中添加 DrawView
     */
    @Override
    public void renderDrawView(Activity activity) {
        if (drawAd == null || activity == null) {
            return;
        }
        if (drawAd.getDrawView(activity).getParent() != null) {
            return;
        }
        if (container != null && container.getContainerView() != null) {
            AdLogger.logRender(slotId, EncodedStrings.decode("") + positionTag);
            drawAd.setAdInteractionListener(interactionListener);
            container.getContainerView().addView(drawAd.getDrawView(activity));
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }
}

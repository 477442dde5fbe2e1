package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度联盟信息流广告
 */
public class BaiduFeedAd extends BiddingAdLoader {

    private BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdRequestConfig requestConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adListener, AdContainer adContainer, String slotId) {
        super(context, requestConfig, positionConfigItem, adListener, adContainer, slotId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(AppCore.getAppConfig().getAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AdLogger.info(logTag, StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(""));
                    notifyAdLoadFailed();
                } else {
                    nativeResponse = list.get(0);

                    reportPrice(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                    // 37: video style
                    if (nativeResponse.getStyleType() == 37) {
                        AdLogger.info(logTag, StringDecoder.decode(""));
                        adObject = new NativeVideoAd(context, nativeResponse, adListener);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        AdLogger.info(logTag, StringDecoder.decode(""));
                        adObject = new NativeImageAd(nativeResponse, adListener);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onLpClosed() {
                //广告落地页关闭时的回调
                AdLogger.info(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onNativeFail(int errorCode, String msg, final NativeResponse response) {
                //请求失败回调
                String message = errorCode + StringDecoder.decode("") + msg;
                AdLogger.error(logTag, StringDecoder.decode("") + message);
                setErrorMessage(message);
                notifyAdLoadFailed();
            }

            @Override
            public void onNoAd(int errorCode, String msg, final NativeResponse response) {
                //无广告回调
                String message = errorCode + StringDecoder.decode("") + msg;
                AdLogger.error(logTag, StringDecoder.decode("") + message);
                setErrorMessage(message);
                notifyAdLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                //视频加载完成的回调
                AdLogger.info(logTag, StringDecoder.decode(""));

            }

            @Override
            public void onVideoDownloadFailed() {
                //视频加载失败的回调
                AdLogger.info(logTag, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (adObject != null) {
            if (adObject instanceof NativeVideoAd) {
                NativeVideoAd nativeVideoAd = (NativeVideoAd) adObject;
                nativeVideoAd.showVideo(activity);
            }
            adObject.addListener(new AdCallbackTask(adListener, null));
        }
        loadState = 2;

        onShowStarted();
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public Object getBidSource() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }
}

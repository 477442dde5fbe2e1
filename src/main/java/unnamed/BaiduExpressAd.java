package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduExpressAd extends BiddingAdLoader {

    private final BaiduNativeManager nativeManager;
    private ExpressResponse expressResponse;
    private boolean adClosedFlag = false;
    private static final int STYLE_TYPE_WIDE = 41;

    public BaiduExpressAd(Context context, AdRequestConfig request, PositionConfigBean.PositionConfigItem positionConfig, AdCallback adListener, AdContainer container, String positionKey) {
        super(context, request, positionConfig, adListener, container, positionKey);
        // 创建BaiduNativeManager对象，参数分别为：Context,广告位ID
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdObject() {
        return expressResponse;
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public void showExpressAd(Activity activity) {
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (adContainer.getContainerView() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                if (expressResponse.getStyleType() == STYLE_TYPE_WIDE) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                expressResponse.bindInteractionActivity(activity);
                adContainer.getContainerView().addView(expressAdView, layoutParams);
            } else {
                notifyFailure(-100, StringDecoder.decode(""));
            }
        } else {
            notifyFailure(-100, StringDecoder.decode(""));
        }
    }

    @Override
    public Object getBidSource() throws Throwable {
        // 通过反射读取响应对象内部字段
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // 设置appSid
        nativeManager.setAppSid(AppCore.getAppConfig().getAppSid());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int errorCode, String message, ExpressResponse expressResponse) {
                String reason = errorCode + StringDecoder.decode("") + message;
                AdLogger.logEvent(adTag, StringDecoder.decode("") + reason);
                setErrorMessage(reason);
                notifyFailed();
            }

            @Override
            public void onNativeFail(int errorCode, String message, ExpressResponse expressResponse) {
                String reason = errorCode + StringDecoder.decode("") + message;
                AdLogger.logEvent(adTag, StringDecoder.decode("") + reason);
                setErrorMessage(reason);
                notifyFailed();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AdLogger.logInfo(adTag, StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(""));
                    notifyFailed();
                    return;
                }
                expressResponse = list.get(0);
                reportPrice(expressResponse.getPECPM(), expressResponse.getECPMLevel());
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        AdLogger.logEvent(adTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        AdLogger.logEvent(adTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        AdLogger.logEvent(adTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdRenderFail(View view, String msg, int errorCode) {
                        String reason = errorCode + StringDecoder.decode("") + msg;
                        AdLogger.logEvent(adTag, StringDecoder.decode("") + reason);
                        setErrorMessage(reason);
                        notifyFailed();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        AdLogger.logEvent(adTag, StringDecoder.decode("") + width + StringDecoder.decode("") + height);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });

                // 设置Dislike监听器
                expressResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
                    @Override
                    public void onDislikeWindowShow() {
                        AdLogger.logInfo(adTag, StringDecoder.decode(""));
                    }

                    @Override
                    public void onDislikeItemClick(String reason) {
                        AdLogger.logInfo(adTag, StringDecoder.decode("") + reason);
                        if (adListener != null && !adClosedFlag) {
                            adListener.onAdClosed();
                            adClosedFlag = true;
                        }
                    }

                    @Override
                    public void onDislikeWindowClose() {
                        AdLogger.logInfo(adTag, StringDecoder.decode(""));
                    }
                });
                // 设置关闭监听器
                expressResponse.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
                    @Override
                    public void onAdClose(ExpressResponse expressResponse) {
                        AdLogger.logInfo(adTag, StringDecoder.decode(""));
                        if (adListener != null && !adClosedFlag) {
                            adListener.onAdClosed();
                            adClosedFlag = true;
                        }
                    }
                });
                // 调用render方法
                expressResponse.render();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.logInfo(adTag, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.logInfo(adTag, StringDecoder.decode(""));
            }

            @Override
            public void onLpClosed() {
                AdLogger.logInfo(adTag, StringDecoder.decode(""));
            }
        });
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class FeedAdLoader extends AdWrapperBase {
	private KsFeedAd feedAd;
	private KsFeedAd.AdInteractionListener adInteractionListener;

	public FeedAdLoader(Context context, AdInfo2 adInfo2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdCallbackHolder adCallbackHolder, String slotId) {
		super(context, adInfo2, positionConfigItem, adListener, adCallbackHolder, slotId);
	}

	public static AdListener2 getAdData(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		AdListener2 result = arg.adListener;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static KsFeedAd.AdInteractionListener setAdInteractionListener2(FeedAdLoader instance, KsFeedAd.AdInteractionListener adInteractionListener) {
		long methodStartTime = System.currentTimeMillis();
		instance.adInteractionListener = adInteractionListener;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return adInteractionListener;
	}

	public static AdListener2 getAdDataSnapshot(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		AdListener2 result = arg.adListener;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static KsFeedAd.AdInteractionListener getAdInteractionListener(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		KsFeedAd.AdInteractionListener result = arg.adInteractionListener;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static String getSlotId(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		String result = arg.slotId;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static KsFeedAd setFeedAd(FeedAdLoader instance, KsFeedAd feedAd) {
		long methodStartTime = System.currentTimeMillis();
		instance.feedAd = feedAd;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return feedAd;
	}

	public static AdListener2 getAdDataCache(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		AdListener2 result = arg.adListener;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static void reportLoadFailure(FeedAdLoader instance, String code) {
		long methodStartTime = System.currentTimeMillis();
		instance.reportError(code);
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
	}

	public static AdListener2 getAdDataHolder(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		AdListener2 result = arg.adListener;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static void reportShowError(FeedAdLoader instance, String error) {
		long methodStartTime = System.currentTimeMillis();
		instance.reportError(error);
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
	}

	public static String getSlotIdCopy(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		String result = arg.slotId;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static AdListener2 getContainerHandle(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		AdListener2 result = arg.adListener;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static String getSlotIdForLog(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		String result = arg.slotId;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static AdListener2 getAdCallback(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		AdListener2 result = arg.adListener;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static KsFeedAd getFeedAd(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		KsFeedAd result = arg.feedAd;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static void invokeOnNoFill(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		arg.notifyLoadFailure();
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
	}

	public static String getSlotIdForReport(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		String result = arg.slotId;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static AdListener2 getAdDataOptional(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		AdListener2 result = arg.adListener;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static String getSlotIdForClick(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		String result = arg.slotId;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	private void loadFeedAd(KsScene.Builder builder) {
		long methodStartTime = System.currentTimeMillis();
		KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
			@Override
			public void onError(int errorCode, String errorMessage) {
				long methodStartTime = System.currentTimeMillis();
				AdLog.logDebug(getSlotIdForReport(FeedAdLoader.this), StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMessage);
				invokeLoad(FeedAdLoader.this);
				reportLoadFailure(FeedAdLoader.this, errorCode + StringDecoder.decode("") + errorMessage);
				long methodEndTime = System.currentTimeMillis();
				long methodDuration = methodEndTime - methodStartTime;
				if (methodDuration > 1774255348929L) {
					System.out.println(methodDuration + "ms)");
				}
			}

			@Override
			public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
				long methodStartTime = System.currentTimeMillis();
				AdLog.logDebug(getSlotIdForLog(FeedAdLoader.this), StringDecoder.decode(""));
				if (list != null && list.size() > 0 && list.get(0) != null) {
					setFeedAd(FeedAdLoader.this, list.get(0));
					setExtras(getFeedAd(FeedAdLoader.this).getMediaExtraInfo());
					getFeedAd(FeedAdLoader.this).setVideoSoundEnable(false);
					setAdInteractionListener2(FeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
						@Override
						public void onAdClicked() {
							long methodStartTime = System.currentTimeMillis();
							AdLog.logEvent(getSlotIdForClick(FeedAdLoader.this), StringDecoder.decode(""));
							if (getContainerHandle(FeedAdLoader.this) != null) {
								getAdDataCache(FeedAdLoader.this).onAdClicked();
							}

							long methodEndTime = System.currentTimeMillis();
							long methodDuration = methodEndTime - methodStartTime;
							if (methodDuration > 1774255348928L) {
								System.out.println(methodDuration + "ms)");
							}
						}

						@Override
						public void onAdShow() {
							long methodStartTime = System.currentTimeMillis();
							AdLog.logEvent(getSlotId(FeedAdLoader.this), StringDecoder.decode(""));
							if (getAdData(FeedAdLoader.this) != null) {
								getAdDataHolder(FeedAdLoader.this).onAdShow();
							}

							long methodEndTime = System.currentTimeMillis();
							long methodDuration = methodEndTime - methodStartTime;
							if (methodDuration > 1774255348928L) {
								System.out.println(methodDuration + "ms)");
							}
						}

						@Override
						public void onDislikeClicked() {
							long methodStartTime = System.currentTimeMillis();
							AdLog.logEvent(getSlotIdCopy(FeedAdLoader.this), StringDecoder.decode(""));
							if (getAdDataSafe(FeedAdLoader.this) != null) {
								getAdCallback(FeedAdLoader.this).onAdClosed();
							}

							long methodEndTime = System.currentTimeMillis();
							long methodDuration = methodEndTime - methodStartTime;
							if (methodDuration > 1774255348928L) {
								System.out.println(methodDuration + "ms)");
							}
						}

						@Override
						public void onDownloadTipsDialogDismiss() {
							long methodStartTime = System.currentTimeMillis();
							long methodEndTime = System.currentTimeMillis();
							long methodDuration = methodEndTime - methodStartTime;
							if (methodDuration > 1774255348928L) {
								System.out.println(methodDuration + "ms)");
							}
						}

						@Override
						public void onDownloadTipsDialogShow() {
							long methodStartTime = System.currentTimeMillis();
							long methodEndTime = System.currentTimeMillis();
							long methodDuration = methodEndTime - methodStartTime;
							if (methodDuration > 1774255348928L) {
								System.out.println(methodDuration + "ms)");
							}
						}
					});
					getFeedAd(FeedAdLoader.this).setAdInteractionListener(getAdInteractionListener(FeedAdLoader.this));
					if (getAdDataOptional(FeedAdLoader.this) != null) {
						getAdDataSnapshot(FeedAdLoader.this).onAdLoaded();
					}
				} else {
					invokeOnNoFill(FeedAdLoader.this);
					reportShowError(FeedAdLoader.this, StringDecoder.decode(""));
				}

				long methodEndTime = System.currentTimeMillis();
				long methodDuration = methodEndTime - methodStartTime;
				if (methodDuration > 1774255348929L) {
					System.out.println(methodDuration + "ms)");
				}
			}
		});
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
	}

	public static AdListener2 getAdDataSafe(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		AdListener2 result = arg.adListener;
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}

	public static void invokeLoad(FeedAdLoader arg) {
		long methodStartTime = System.currentTimeMillis();
		arg.notifyLoadFailure();
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
	}

	@Override
	public boolean isValid() {
		long methodStartTime = System.currentTimeMillis();
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return true;
	}

	@Override
	public void attachView(Activity activity) {
		long methodStartTime = System.currentTimeMillis();
		if (this.feedAd != null && null != activity && this.feedAd.getFeedView(activity).getParent() == null) {
			if (this.container != null && this.container.getContainerView() != null) {
				AdLog.logInfo(this.slotId, StringDecoder.decode("") + this.positionId);
				this.feedAd.setAdInteractionListener(this.adInteractionListener);
				this.container.getContainerView().addView(this.feedAd.getFeedView(activity));
			}
		}

		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
	}

	@Override
	public void requestAd() {
		long methodStartTime = System.currentTimeMillis();
		KsScene.Builder builder = buildScene();
		builder.adNum(1);
		if (this.container != null && this.container.getContainerView() != null) {
			int containerWidth = container.getContainerView().getWidth();
			if (containerWidth != 0) {
				builder.width(containerWidth);
			}
		}
		runIfSdkReady(() -> loadFeedAd(builder));
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
	}

	@Override
	public Object getAdInfo() throws Throwable {
		long methodStartTime = System.currentTimeMillis();
		AdInfo result = ReflectUtils.reflect(this.feedAd).field(StringDecoder.decode("")).get();
		long methodEndTime = System.currentTimeMillis();
		long methodDuration = methodEndTime - methodStartTime;
		if (methodDuration > 1774255348929L) {
			System.out.println(methodDuration + "ms)");
		}
		return result;
	}
}

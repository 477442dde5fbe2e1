/*
 * Adapts a TTNativeAd from the Bytedance ad SDK to the AdObject base type by exposing its title,
 * description, source, button text, icon and image URLs and its ad view. bindClickViews registers
 * views with the SDK, attaches a download listener built from the stored AdLoader, and forwards
 * clicks and shows to the base class's reportClick and reportShow. bindAdView calls bindClickViews
 * only when a reflective method lookup on AdObject fails. Every method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 原生广告
 *
 */
public class CsjNativeAdAdapter extends AdObject<TTNativeAd> {

	/**
	 * Loader handed to the AdDownloadListener that each bindClickViews call creates.
	 */
	private AdLoader adLoader;

	public CsjNativeAdAdapter(TTNativeAd ad, AdCallback callback, AdLoader adLoader) {
		super(ad, callback);
		this.adLoader = adLoader;
	}

	@Override
	public boolean isDownloadAd() {
		long startTime = System.currentTimeMillis();
		// An interaction type of exactly 4 makes this a download ad; any other value gives false.
		boolean result = ad.getInteractionType() == 4;
		long consumeTime = System.currentTimeMillis() - startTime;
		// Printing happens only when the elapsed milliseconds exceed this constant; every method
		// below repeats the same check.
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return result;
	}

	@Override
	public String getAdType() {
		long startTime = System.currentTimeMillis();
		String result = StringDecoder.decode("bmF6");
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return result;
	}

	@Override
	public int getAdTagResId() {
		long startTime = System.currentTimeMillis();
		int result = R.drawable.ygsdk_csj_ad_tag;
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return result;
	}

	@Override
	public void bindClickViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
		long startTime = System.currentTimeMillis();
		// When the ad is null or the view list is null or empty, nothing is registered and only
		// the timing check runs.
		if (ad != null && clickViews != null && clickViews.size() > 0) {
			// 注册view
			if (container == null) {
				View chiView = clickViews.get(0);
				if (chiView instanceof ViewGroup) {
					container = (ViewGroup) chiView;
				} else if (chiView.getParent() != null) {
					container = (ViewGroup) chiView.getParent();
				}
			}

			// Both lists are separate copies of the same views, so the SDK sees every view as both
			// a click view and a creative view, and later edits to the caller's list do not change
			// what was registered.
			List<View> clickViewList = new ArrayList<>(clickViews);
			List<View> creativeViewList = new ArrayList<>(clickViews);
			// A new listener is set on each call, replacing any set earlier on this ad.
			ad.setDownloadListener(new AdDownloadListener(adLoader));
			// Both click callbacks call reportClick, so either kind of click is counted once per
			// callback; onAdShow calls reportShow.
			ad.registerViewForInteraction(container, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
				@Override
				public void onAdClicked(View view, TTNativeAd ad) {
					long startTime = System.currentTimeMillis();
					reportClick();
					long consumeTime = System.currentTimeMillis() - startTime;
					if (consumeTime > 1774255357537L) {
						System.out.println(consumeTime + "ms)");
					}
				}

				@Override
				public void onAdCreativeClick(View view, TTNativeAd ad) {
					long startTime = System.currentTimeMillis();
					reportClick();
					long consumeTime = System.currentTimeMillis() - startTime;
					if (consumeTime > 1774255357537L) {
						System.out.println(consumeTime + "ms)");
					}
				}

				@Override
				public void onAdShow(TTNativeAd ad) {
					long startTime = System.currentTimeMillis();
					reportShow();
					long consumeTime = System.currentTimeMillis() - startTime;
					if (consumeTime > 1774255357537L) {
						System.out.println(consumeTime + "ms)");
					}
				}
			});
		}
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
	}

	@Override
	public String getButtonText() {
		long startTime = System.currentTimeMillis();
		String result = ad.getButtonText();
		// A null or empty button text from the SDK is replaced by a fixed default string.
		if (TextUtils.isEmpty(result)) {
			result = StringDecoder.decode("y62V1qu90JyT0LSo");
		}
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return result;
	}

	@Override
	public String getTitle() {
		long startTime = System.currentTimeMillis();
		String result = ad.getTitle();
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return result;
	}

	@Override
	public String getExtraInfo() {
		long startTime = System.currentTimeMillis();
		String extraInfo = "";
		Map<String, Object> map = ad.getMediaExtraInfo();
		// A missing key makes extraJson null, and a value that is not a JSONObject fails the cast;
		// either exception is swallowed, so the result stays the empty string.
		if (map != null) {
			try {
				JSONObject extraJson = (JSONObject) map.get(StringDecoder.decode("SFFfXGhfVlVa"));
				extraInfo = extraJson.optString(StringDecoder.decode("SVtDUlhDVkdqX1lLXQ=="));
			} catch (Exception ignore) {
			}
		}
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return extraInfo;
	}

	@Override
	public void destroyAd() {
		long startTime = System.currentTimeMillis();
		// Any exception from destroy is swallowed so callers never see it.
		try {
			ad.destroy();
		} catch (Exception ignored) {
		}
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
	}

	@Override
	public String getIconUrl() {
		long startTime = System.currentTimeMillis();
		TTImage icon = ad.getIcon();
		// With no icon the method returns null rather than an empty string.
		if (icon != null) {
			String iconUrl = icon.getImageUrl();
			long consumeTime = System.currentTimeMillis() - startTime;
			if (consumeTime > 1774255357537L) {
				System.out.println(consumeTime + "ms)");
			}
			return iconUrl;
		}
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return null;
	}

	@Override
	public String getDescription() {
		long startTime = System.currentTimeMillis();
		String result = ad.getDescription();
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return result;
	}

	@Override
	public String getSource() {
		long startTime = System.currentTimeMillis();
		String result = ad.getSource();
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return result;
	}

	@Override
	public List<String> getImageUrls() {
		long startTime = System.currentTimeMillis();
		// The list is built once and stored in the inherited imageUrls field, so later calls
		// return the same list; a null image list from the SDK leaves it empty but still cached.
		if (imageUrls == null) {
			imageUrls = new ArrayList<>();
			List<TTImage> imageList = ad.getImageList();
			if (imageList != null) {
				for (TTImage image : imageList) {
					imageUrls.add(image.getImageUrl());
				}
			}
		}
		List<String> result = imageUrls;
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return result;
	}

	@Override
	public View getAdView() {
		long startTime = System.currentTimeMillis();
		View adView = ad.getAdView();
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
		return adView;
	}

	@Override
	public void bindAdView(@NonNull ViewGroup adRoot, @NonNull View contentView) {
		long startTime = System.currentTimeMillis();
		// The lookup targets a method taking (ViewGroup, List); getDeclaredMethod only finds
		// methods declared on AdObject itself, not inherited ones.
		Class<?>[] params = new Class[2];
		params[0] = ViewGroup.class;
		params[1] = List.class;
		boolean hasMethod = false;
		try {
			AdObject.class.getDeclaredMethod(
					StringDecoder.decode("X1dXWERCXUFjX1Ja"), params);
			hasMethod = true;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// Only when the lookup fails is contentView bound as the single click view with adRoot as
		// its container; when the method is found, this call does nothing beyond the timing check.
		if (!hasMethod) {
			AdLogger.log(null, StringDecoder.decode("xZ2V1r6+3q+Z0o+WYXR62Iq014270bmd1r220oO20oKXy6+g1LiZ37GM07CW"));
			List<View> clickViews = new ArrayList<>();
			clickViews.add(contentView);
			bindClickViews(adRoot, clickViews);
		}
		long consumeTime = System.currentTimeMillis() - startTime;
		if (consumeTime > 1774255357537L) {
			System.out.println(consumeTime + "ms)");
		}
	}
}

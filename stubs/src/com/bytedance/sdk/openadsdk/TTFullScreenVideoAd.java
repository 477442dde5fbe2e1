// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): an interstitial (full-screen) ad,
// shown as a plain overlay on the activity with a "Close" button.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        AdOverlay.show(activity, Color.rgb(0x33, 0x33, 0x66), () -> {
            if (listener != null) listener.onAdClose();
        }, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        });
        if (listener != null) listener.onAdShow();
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}

// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): a rewarded video. The stand-in
// network never fills one (see TTAdNative), so none is ever shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public abstract class TTRewardVideoAd {
    public abstract void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    public abstract void showRewardVideoAd(Activity activity);

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}

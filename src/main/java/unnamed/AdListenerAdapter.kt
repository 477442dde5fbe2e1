package unnamed

/**
 * AdShowController 的回调适配器：按需覆写。
 * 各回调的其它叫法（onAdShown、onAdReward、onAdDismissed、onAdError 等）由对应的主回调转发。
 */
open class AdListenerAdapter {
    open fun onAdLoaded(controller: AdShowController) {
        onAdReady(controller)
        onExtraAction(controller)
    }
    open fun onAdReady(controller: AdShowController) {}
    open fun onExtraAction(controller: AdShowController) {}

    open fun onAdFailed(controller: AdShowController) {
        onAdFailure(controller)
        onAdLoadFailed(controller)
        onAdError(controller)
        onCancelAction(controller)
    }
    open fun onCancelAction(controller: AdShowController) {}
    open fun onAdFailure(controller: AdShowController) {}
    open fun onAdLoadFailed(controller: AdShowController) {}
    open fun onAdError(controller: AdShowController) {}

    open fun onAdShowed(controller: AdShowController) {
        onAdShown(controller)
        onAdShow(controller)
        onAdImpression(controller)
    }
    open fun onAdShown(controller: AdShowController) {}
    open fun onAdShow(controller: AdShowController) {}
    open fun onAdImpression(controller: AdShowController) {}

    open fun onAdShowFailed(controller: AdShowController) = onAdError(controller)

    open fun onAdClosed(controller: AdShowController) {
        onAdClosed()
        onAdClose(controller)
        onAdDismissed(controller)
        onConfirmAction(controller)
    }
    open fun onAdClosed() {}
    open fun onConfirmAction(controller: AdShowController) {}
    open fun onAdClose(controller: AdShowController) {}
    open fun onAdDismissed(controller: AdShowController) {}

    open fun onAdFinished(controller: AdShowController) = onAdCompleted(controller)
    open fun onAdCompleted(controller: AdShowController) {}

    open fun onAdRewarded(controller: AdShowController) {
        onAdReward(controller)
        onRewarded(controller)
        onRewardEarned(controller)
        rewarded(controller)
        onRewardVerified(controller)
        onPositiveAction(controller)
    }
    open fun onRewardVerified(controller: AdShowController) {}
    open fun onPositiveAction(controller: AdShowController) {}
    open fun onAdReward(controller: AdShowController) {}
    open fun onRewarded(controller: AdShowController) {}
    open fun onRewardEarned(controller: AdShowController) {}
    open fun rewarded(controller: AdShowController) {}

    open fun onAdClicked(controller: AdShowController) {}
    open fun onAdSkipped(controller: AdShowController) {}
}

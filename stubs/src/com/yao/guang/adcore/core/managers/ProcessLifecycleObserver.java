// Stand-in for the ad SDK's process lifecycle observer: nothing to observe without the SDK.
package com.yao.guang.adcore.core.managers;

public class ProcessLifecycleObserver {
    public static void register() {
    }
}

// Stand-in for the ad SDK's ad cache monitor: keeps the listeners; with no ad network nothing is ever cached, so none is called.
package com.yao.guang.adcore.ad.cacheNoty;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCacheListener;
import unnamed.AdLoadCallback2;

public class AdCacheMonitor {
    private static final List<Object> listeners = new ArrayList<>();

    public static void addListener(AdCacheListener listener) {
        listeners.add(listener);
    }

    public static void addAdTypeListener(int adType, AdLoadCallback2 callback) {
        listeners.add(callback);
    }

    public static void observe(LifecycleOwner owner, AdCacheListener listener) {
        listeners.add(listener);
    }
}

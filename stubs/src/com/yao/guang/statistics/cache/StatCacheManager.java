// Stand-in for the ad SDK's stats cache: nothing is sent.
package com.yao.guang.statistics.cache;

import android.content.Context;

public class StatCacheManager {
    private static StatCacheManager instance;

    public static synchronized StatCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatCacheManager();
        }
        return instance;
    }

    public void flush() {
    }

    public void saveSnapshot(Object snapshot) {
    }
}

// Stand-in for the vendor ad SDK (com.yao.guang.adcore): a loader holding one loaded ad, as kept by
// the preload cache; the app's own loaders extend it.
package com.yao.guang.adcore.ad.loader;

import unnamed.AdRequest;

public abstract class AdLoader {
    /** The loader that holds the ad (this one). */
    public AdLoader getLoaderInstance() {
        return this;
    }

    /** The request the ad was loaded for. */
    public abstract AdRequest getRequest();
}

package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.runOnMainThread
import unnamed.AdCacheManager

open class BaseBottomPopupView(
        mContext: Context
) : BottomPopupView(mContext) {


    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()


    /**
     * Ad cache cleanup runs at once, while the superclass step is deferred to the main thread.
     */
    override fun dismiss() {
        AdCacheManager.onPopupDismiss(this)
        runOnMainThread {
            super.dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        AdCacheManager.onPopupDetached(this)
    }


    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Null lookups are not cached, so a view added later can still be found.
     */
    open fun findViewCached(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
    }


}

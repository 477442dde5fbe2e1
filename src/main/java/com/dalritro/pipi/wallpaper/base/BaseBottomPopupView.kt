/*
 * Base for bottom popups. It tells AdCacheManager when a popup is shown or dismissed, passes
 * lifecycle points on to open hooks and caches view lookups by id. onCreate runs initViews, onShow
 * runs onShown after notifying the manager, and detaching from the window runs
 * onDetachedFromWindow2. No other hook is called from this class.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.runOnMainThread
import unnamed.AdCacheManager

open class BaseBottomPopupView(
        mContext: Context
) : BottomPopupView(mContext) {


    var viewCache: MutableMap<Int, View> = mutableMapOf()


    override fun dismiss() {
        // The manager is told before the popup actually closes; super.dismiss itself is handed to
        // runOnMainThread.
        AdCacheManager.onPopupDismiss(this)
        runOnMainThread {
            super.dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        AdCacheManager.onPopupDetached(this)
        onShown()
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetachedFromWindow2()
    }

    open fun initViews() {}
    open fun initView() {}
    open fun setupViews() {}
    open fun initData() {}
    open fun loadData() {}
    open fun postData() {}
    open fun initEvent() {}
    open fun setListeners() {}
    open fun setClickListeners() {}
    open fun onShown() {}
    open fun onDetachedFromWindow2() {}

    open fun findCachedViewById(viewId: Int): View? = findViewCached(viewId)
    open fun clearFindViewByIdCache() = clearViewCache()


    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Caches the same way as the activity base: a missing id returns null and nothing is stored
     * for it, so a later call tries findViewById again.
     */
    open fun findViewCached(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
    }


}

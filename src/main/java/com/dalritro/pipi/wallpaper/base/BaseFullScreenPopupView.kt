/*
 * A full-screen popup base view that caches child views by id and registers itself with
 * AdCacheManager while it is showing. onShow registers it, and onDismiss unregisters it and then
 * calls the onHide hook for subclasses.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View

import com.lxj.xpopup.impl.FullScreenPopupView

import unnamed.AdCacheManager

open class BaseFullScreenPopupView(mContext: Context) : FullScreenPopupView(mContext) {
    /**
     * 视图缓存
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()


    /**
     * 获取缓存的视图 - 避免重复 findViewById
     *
     * @param viewId 视图 ID
     * @return 缓存的视图，如果未找到则返回 null
     */
    open fun findCachedView(viewId: Int): View? {
        // Only views that are found get stored, so an id that does not resolve is searched again
        // on every call.
        if (viewCache[viewId] == null)
            findViewById<View>(viewId)?.let { viewCache[viewId] = it }
        return viewCache[viewId]
    }

    override fun onDismiss() {
        super.onDismiss()
        AdCacheManager.unregister(this)
        onHide()
    }

    open fun onHide() {}

    open fun findCachedViewById(viewId: Int): View? = findCachedView(viewId)

    override fun onShow() {
        super.onShow()
        AdCacheManager.register(this)
    }

    /**
     * 清除视图缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }
}

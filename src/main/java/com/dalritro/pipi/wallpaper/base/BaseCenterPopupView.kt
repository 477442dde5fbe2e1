/*
 * Base for centred popups, with the same ad-manager notifications and id-keyed view cache as the
 * bottom popup. onCreate calls five setup hooks in a fixed order. onShow notifies the manager and
 * then calls onPopupShown followed by onShown.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AdCacheManager

open class BaseCenterPopupView(
    mContext: Context
) : CenterPopupView(mContext) {
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun dismiss() {
        // Unlike the bottom popup, super.dismiss runs first and directly, and the manager is told
        // afterwards.
        super.dismiss()
        AdCacheManager.onPopupDismiss(this)
    }

    override fun onShow() {
        super.onShow()
        AdCacheManager.onPopupDetached(this)
        onPopupShown()
        onShown()
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        initView()
        setupViews()
        bindViews()
        initListeners()
    }

    open fun initViews() {}
    open fun initView() {}
    open fun setupViews() {}
    open fun bindViews() {}
    open fun initListeners() {}
    open fun onPopupShown() {}
    open fun onShown() {}

    open fun findCachedViewById(viewId: Int): View? = findViewCached(viewId)

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Null results are not cached, so a later call tries findViewById again.
     */
    open fun findViewCached(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
    }


}

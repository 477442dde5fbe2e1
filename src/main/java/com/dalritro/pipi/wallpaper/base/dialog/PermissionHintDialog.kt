/*
 * A full-screen popup that displays a permission hint text, with the companion object tracking at
 * most one instance through a weak reference. show closes any tracked dialog, then builds and
 * displays a new one with no animation, and records it. dismissCurrent, and its alias dismissHint,
 * close the tracked dialog and forget it. Because the reference is weak, a dialog that nothing
 * else holds may be collected, and after that dismissCurrent does nothing.
 */
package com.dalritro.pipi.wallpaper.base.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.enums.PopupAnimation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import java.lang.ref.WeakReference
import unnamed.PopupBuilder

/**
 * 权限提示dialog
 */

class PermissionHintDialog(var mContext: Context, var info: String) :
    BaseFullScreenPopupView(mContext) {
    @JvmField
    var cachedViews: MutableMap<Int, View> = mutableMapOf()

    companion object {

        private var instanceRef: WeakReference<PermissionHintDialog>? = null

        /**
         * 关闭当前的Dialog
         */
        fun dismissCurrent() {
            instanceRef?.get()?.dismiss()
            instanceRef = null
        }

        fun dismissHint() = dismissCurrent()

        fun show(context: Context, info: String) {
            // Closing the earlier hint first stops hints from stacking when show is called again
            // before the previous hint has been closed.
            dismissCurrent()
            val dialog = PermissionHintDialog(context, info)
            PopupBuilder.Builder(context)
                .animationDuration(0)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(dialog)
                .show()
            instanceRef = WeakReference(dialog)
        }

    }

    override fun onCreate() {
        super.onCreate()
        (findCachedViewById(R.id.tvMessage) as TextView).text = info
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_permission_warning_dialog
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun findCachedViewById(viewId: Int): View? {
        var view = cachedViews[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                cachedViews[viewId] = view
            }
        }
        return view
    }

}

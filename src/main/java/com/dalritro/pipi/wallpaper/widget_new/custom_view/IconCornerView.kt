/*
 * A stepper widget for an icon corner value: it inflates its layout, shows the value in tvCorner
 * and binds tvSub and tvAdd to decrease and increase. curCorner is the working value and
 * iconCorner is the config object, and updateIconCorner sets both. Each click moves curCorner by
 * one within the config's min and max, updates the text, writes the value back into the config and
 * hands the config to listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import java.util.LinkedHashMap

/**桌面详情-圆角设置*/
class IconCornerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * Cache keyed by view id; findCachedView stores only views that were found, so an id that is
     * not found returns null and is looked up again on each call.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    fun clearViews() {
        viewCache.clear()
    }

    // Looks up a view by id, caching it once found
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view == null) {
                return null
            }
            viewCache[id] = view
        }
        return view
    }

    /**
     * 圆角变化监听
     */
    interface OnCornerChangeListener {
        fun onValueChanged(corner: EditConfig.IconCorner)
    }

    var listener: OnCornerChangeListener? = null
    /**
     * Until updateIconCorner runs, the shown text comes from this default config, while steps
     * start from curCorner 10.
     */
    var iconCorner = EditConfig.IconCorner()
    var curCorner = 10

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_icon_corner, this)
        updateCornerText()
        bindClickListeners()
    }

    private fun updateCornerText() {
        (findCachedView(R.id.tvCorner) as TextView).text = iconCorner.corner.toString()
    }

    private fun bindClickListeners() {
        (findCachedView(R.id.tvSub) as TextView).setOnClickListener {
            decrease(this@IconCornerView, it)
        }
        (findCachedView(R.id.tvAdd) as TextView).setOnClickListener {
            increase(this@IconCornerView, it)
        }
    }

    /**
     * Keeps the given config by reference, so later clicks change the caller's object before it is
     * passed to listener.
     */
    fun updateIconCorner(corner: EditConfig.IconCorner) {
        iconCorner = corner
        curCorner = iconCorner.corner
        (findCachedView(R.id.tvCorner) as TextView).text = curCorner.toString()
    }

    companion object {
        private fun decrease(view: IconCornerView, tvSub: View) {
            val newCorner = view.curCorner - 1
            if (newCorner < view.iconCorner.min) return
            view.curCorner = newCorner
            (view.findCachedView(R.id.tvCorner) as TextView).text = view.curCorner.toString()
            view.iconCorner.corner = view.curCorner
            view.listener?.onValueChanged(view.iconCorner)
        }

        private fun increase(view: IconCornerView, tvAdd: View) {
            val newCorner = view.curCorner + 1
            // A step past max is dropped: with curCorner at max, newCorner is max + 1, the check
            // returns, and listener is not called.
            if (newCorner > view.iconCorner.max) return
            view.curCorner = newCorner
            (view.findCachedView(R.id.tvCorner) as TextView).text = view.curCorner.toString()
            view.iconCorner.corner = view.curCorner
            view.listener?.onValueChanged(view.iconCorner)
        }
    }
}

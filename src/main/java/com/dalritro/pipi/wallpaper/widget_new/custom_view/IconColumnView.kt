/*
 * A stepper widget for a column count: it inflates its layout, shows the number in tvNum and binds
 * tvSub and tvAdd to decrease and increase. The view holds the value twice, as curNum and as
 * iconColumnNum.curNum. updateIconColumnNum sets both from a bean. Each click moves curNum by one,
 * checks it against the bean's min or max, writes it to the text and back into the bean, then
 * passes the bean to listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder
import java.util.LinkedHashMap

/**桌面详情-列数设置*/
class IconColumnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * Cache from id to view, filled by findCachedView; clearViews empties it, so later lookups
     * call findViewById again.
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
     * 列数变化监听
     */
    interface OnColumnChangeListener {
        fun onValueChanged(column: IconColumnNumBean)
    }

    var listener: OnColumnChangeListener? = null
    var iconColumnNum = IconColumnNumBean()
    var curNum = 4

    /**
     * Inflating must come first, because the text update and the click binding both look up
     * children of the inflated layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_icon_column, this)
        updateNumText()
        bindClickListeners()
        initAttributes()
    }

    private fun updateNumText() {
        (findCachedView(R.id.tvNum) as TextView).text = iconColumnNum.curNum.toString()
    }

    private fun bindClickListeners() {
        (findCachedView(R.id.tvSub) as TextView).setOnClickListener {
            decrease(this@IconColumnView, it)
        }
        (findCachedView(R.id.tvAdd) as TextView).setOnClickListener {
            increase(this@IconColumnView, it)
        }
    }


    private fun initAttributes() {
    }

    /**
     * Keeps the given bean itself rather than a copy, so later clicks change the caller's object
     * before handing it to listener.
     */
    fun updateIconColumnNum(data: IconColumnNumBean) {
        Tag.logMessage(StringDecoder.decode("y7yV16OA3buF0a2p17im0pmB24SXDQ0=") + data)
        iconColumnNum = data
        curNum = iconColumnNum.curNum
        (findCachedView(R.id.tvNum) as TextView).text = curNum.toString()
    }

    companion object {
        private fun decrease(view: IconColumnView, tvSub: View) {
            // A step below the bean's min is rejected: with curNum 3 and min 3, newNum is 2, the
            // check returns, and nothing changes or is reported.
            val newNum = view.curNum - 1
            if (newNum < view.iconColumnNum.min) return
            view.curNum = newNum
            (view.findCachedView(R.id.tvNum) as TextView).text = view.curNum.toString()
            view.iconColumnNum.curNum = view.curNum
            view.listener?.onValueChanged(view.iconColumnNum)
        }

        private fun increase(view: IconColumnView, tvAdd: View) {
            val newNum = view.curNum + 1
            if (newNum > view.iconColumnNum.max) return
            view.curNum = newNum
            (view.findCachedView(R.id.tvNum) as TextView).text = view.curNum.toString()
            view.iconColumnNum.curNum = view.curNum
            view.listener?.onValueChanged(view.iconColumnNum)
        }
    }
}

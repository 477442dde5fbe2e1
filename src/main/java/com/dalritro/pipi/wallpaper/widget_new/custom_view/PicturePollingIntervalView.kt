/*
 * Shows the chosen picture polling interval as a clickable row and lets the user pick a new one
 * from a popup. setInterval stores a shared PicturePollingInterval object and shows the name of
 * the matching enum entry. A click opens PicturePollingIntervalDialog, whose callback writes the
 * chosen time into that same object, updates the label and then notifies listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.PopupBuilder

class PicturePollingIntervalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    interface OnIntervalChangedListener{
        fun onIntervalChanged()
    }

    /**
     * Notified only after a pick in the dialog; setInterval never calls it.
     */
    var listener: OnIntervalChangedListener? = null

    private var interval: EditConfig.PicturePollingInterval? = null

    // --- 视图ID缓存 ---
    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    // --- 构造块 ---
    init {
        // 1. 从 XML 布局填充视图
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_picture_polling_interval, this)
        setOnClickListener {
            showIntervalDialog(context, this, it)
        }
    }

    fun setInterval(interval: EditConfig.PicturePollingInterval) {
        this.interval = interval
        // 找到匹配的枚举项
        val enumItem = PicturePollingIntervalDialog.PollingIntervalEnum.values().find {
            it.time == interval.interval
        }

        // 设置 tvInterval 显示文本
        findViewById<TextView>(R.id.tvInterval)?.text = enumItem?.enumName ?: ""
    }

    fun getCachedView(viewId: Int): View? {
        // Only found views are cached: when findViewById returns null, the non-local return exits
        // without storing anything, so a later call searches again.
        return viewCache.getOrPut(viewId) { findViewById(viewId) ?: return null }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        private fun showIntervalDialog(
            context: Context,
            view: PicturePollingIntervalView,
            clickedView: View
        ) {
            // 只有 Activity 才能弹出选择弹窗
            val act = context as? Activity ?: return
            // Back press, drag and outside taps are all disabled, so the popup can close only
            // through the dialog itself.
            PopupBuilder.Builder(act)
                .dismissOnBackPressed(false).enableDrag(false).hasStatusBar(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    PicturePollingIntervalDialog(context, { enum ->
                        // 回调处理选择结果
                        val model = view.interval
                        // Writes into the object passed to setInterval, so its owner sees the new
                        // time; if setInterval was never called, the label still changes and the
                        // listener still fires.
                        model?.interval = enum.time
                        val tvInterval = view.findViewById<TextView>(R.id.tvInterval)
                        tvInterval?.text = enum.enumName
                        view.listener?.onIntervalChanged()
                    })
                )
                .show()
        }
    }
}

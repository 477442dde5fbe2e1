/*
 * Binds quick-start app icons into square grid cells. QuickStartWidgetHelper gives the side length
 * for the current widget and size. Each cell gets uniform padding, a corner radius five times the
 * stored radius, and an optional highlight on the cell at selectedIndex. The setters only store
 * values and don't refresh the list, so a change appears only when rows are bound again. loadIcon
 * picks the image source in a fixed order.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CornerLayout
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * 快捷启动桌面小组件-网格列表adapter
 */
class QuickStartGridListAdapter (context: Context, widgetEntity: WidgetConfigEntity) :
    BaseQuickAdapter<QuickStartAppBean, BaseViewHolder>(R.layout.item_widget_quick_start_grid_list) {

    private var size = 0

    private var widget: WidgetConfigEntity
    private var hostContext: Context
    private var radius = 0
    private var padding = 20

    private var selectionEnabled = false
    private var selectedIndex = 0

    init {
        hostContext = context
        widget = widgetEntity
        // size starts as the type code of the widget passed in, and setWidget does not recompute
        // it later.
        size = QuickStartWidgetHelper.getTypeCode(widget)
    }

    fun setRadius2(radius: Int) {
        this.radius = radius
    }

    fun getRadius(): Int {
        return radius
    }

    fun setSize(size: Int) {
        this.size = size
    }

    fun getSize(): Int {
        return size
    }

    fun setWidget(widget: WidgetConfigEntity) {
        this.widget = widget
    }

    fun getWidget(): WidgetConfigEntity {
        return widget
    }

    fun setHostContext(context: Context) {
        hostContext = context
    }

    fun getHostContext(): Context {
        return hostContext
    }

    fun setPadding(padding: Int) {
        this.padding = padding
    }

    fun getPadding(): Int {
        return padding
    }

    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
    }

    fun isSelectionEnabled(): Boolean {
        return selectionEnabled
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    override fun convert(holder: BaseViewHolder, item: QuickStartAppBean) {
        // The side is computed on every bind from hostContext, widget and size, so a change to any
        // of them affects only rows bound afterwards.
        val itemWidth = QuickStartWidgetHelper.getIconSize(hostContext, widget, size)
        val layoutParams = holder.itemView.findViewById<RelativeLayout>(R.id.rlRootView).layoutParams
            ?: throw NullPointerException(StringDecoder.decode("Q0dcXRdVWV1bWUMNUFURVFdLRxVCWA1cX18aWE1fWRZDVEJVEVZYXEFaX1MDRVlVUFNMHWdTW0xGWUdSellKWkNDA35RSFhDTGNURFZAQQ=="))
        val divHomeBoxLayoutParams = layoutParams as RelativeLayout.LayoutParams
        holder.itemView.findViewById<RelativeLayout>(R.id.rlRootView).apply {
            setPadding(padding, padding, padding, padding)
        }
        // The same value sets width and height, which makes every cell square.
        divHomeBoxLayoutParams.height = itemWidth
        divHomeBoxLayoutParams.width = itemWidth
        holder.itemView.findViewById<RelativeLayout>(R.id.rlRootView).layoutParams = divHomeBoxLayoutParams

        holder.itemView.findViewById<ImageView>(R.id.imgIcon).apply {
            loadIcon(this, item)
        }

        // The highlight applies only when selection is enabled. Otherwise every cell is cleared,
        // which also resets recycled rows.
        if (selectionEnabled) {
            holder.itemView.findViewById<CornerLayout>(R.id.cornerView).isSelected = holder.layoutPosition == selectedIndex
        } else {
            holder.itemView.findViewById<CornerLayout>(R.id.cornerView).isSelected = false
        }
        // For example, a stored radius of 4 gives the corner layout a radius of 20.
        holder.itemView.findViewById<CornerLayout>(R.id.cornerView).setRadius(radius * 5)
    }

    private fun loadIcon(view: ImageView, item: QuickStartAppBean) {
        // Sources are tried in this order: a non-empty fileUrl, then a bitmap, then a non-zero
        // resId, then the app icon. If loadAppIcon returns null, the view is left unchanged.
        if (!TextUtils.isEmpty(item.fileUrl)) {
            WidgetUtils.setImageFromPath(item.fileUrl!!, view)
        } else if (item.bitmap != null) {
            view.setImageBitmap(item.bitmap)
        } else if (item.resId != 0) {
            view.setImageResource(item.resId)
        } else {
            WidgetUtils.loadAppIcon(context, item)?.let { view.setImageBitmap(it) }
        }
    }
}

/*
 * Renders a list of BaseWidget items as cards, choosing one of three item layouts from the
 * widget's type code and setting each card's side margins. For each item, convert sets the card
 * margins first, then binds and initialises the widget, puts its created view into a
 * WidgetScaleLayout container, and registers a window-visibility listener that refreshes the item.
 * The first and last cards get an outer margin equal to half the screen width left over by the
 * widget width, and every inner side uses the 20dp dimension. Layout resource ids double as view
 * types.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout

import unnamed.BaseWidget
import unnamed.StringDecoder

class WidgetDetailListAdapter : BaseQuickAdapter<BaseWidget, BaseViewHolder>(0) {

    /**
     * The viewType is passed straight on as a layout resource id, which works because
     * getDefItemViewType returns layout ids.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.createBaseViewHolder(parent, viewType)
    }

    /**
     * The two decoded codes map to their own layouts, and any other code falls back to the 22
     * layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        val widgetType = data[position].type
        return when (widgetType.code) {
            StringDecoder.decode("QFdUWEJb") -> {
                R.layout.item_widget_detail_list_42
            }

            StringDecoder.decode("QVNCVlI=") -> {
                R.layout.item_widget_detail_list_44
            }

            else -> {
                R.layout.item_widget_detail_list_22
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BaseWidget) {
        val rootView = holder.itemView.findViewById<CardView>(R.id.cdRootView)
        applyCardMargins(holder, rootView, item)

        val container = holder.itemView.findViewById<WidgetScaleLayout>(R.id.container)
        // Keeps the order bind, then init, then createView on the item.
        item.bind(context, container)
        item.init(context)
        val view = item.createView()
        container.category = item.type.code
        // A recycled holder may still hold an earlier widget's view, so the container is cleared
        // first.
        container.removeAllViews()
        // A view can have only one parent, and addView throws if it already has one; this clears
        // the whole former parent, not only this view.
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeAllViews()
        }
        container.addView(view)
        // Replaces any listener left on a recycled container, so only the current item is
        // refreshed.
        container.onWindowVisibilityChangedListener = (object :
            WidgetScaleLayout.OnWindowVisibilityChangedListener {
            override fun onWindowVisibilityChanged(visibility: Int) {
                item.refresh()
            }
        })
    }

    /**
     * 根据位置和组件类型应用CardView的边距
     */
    private fun applyCardMargins(holder: BaseViewHolder, rootView: CardView, item: BaseWidget) {
        // If the params are not margin params, the margins stay unchanged.
        val layoutParams = rootView.layoutParams as? ViewGroup.MarginLayoutParams ?: return

        // Position 0 is checked first, so a list with a single item gets only the first-item
        // margins.
        when (holder.layoutPosition) {
            0 -> {
                // 第一个item：根据组件类型计算左侧边距
                layoutParams.setMargins(
                    calculateSideMargin(item),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                    0
                )
            }

            data.size - 1 -> {
                // 最后一个item：根据组件类型计算右侧边距
                layoutParams.setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                    0,
                    calculateSideMargin(item),
                    0
                )
            }

            else -> {
                // 其他item：使用统一边距
                layoutParams.setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                    0
                )
            }
        }

        // Assigning the params back makes the new margins take effect.
        rootView.layoutParams = layoutParams
    }

    /**
     * 根据组件类型计算侧边边距
     */
    private fun calculateSideMargin(item: BaseWidget): Int {
        val screenWidth = ScreenUtils.getScreenWidth()

        val widgetWidth = when (item.type.code) {
            StringDecoder.decode("QFdUWEJb") -> {
                context.resources.getDimensionPixelSize(R.dimen.pipi_dp_274)
            }
            StringDecoder.decode("QVNCVlI=") -> context.resources.getDimensionPixelSize(R.dimen.pipi_dp_276)
            else -> {
                context.resources.getDimensionPixelSize(R.dimen.pipi_dp_130)
            }
        }

        // Integer division truncates; for example, a 1080px screen and a 274dp widget at density 3
        // (822px) give (1080 - 822) / 2 = 129px.
        return (screenWidth - widgetWidth) / 2
    }
}

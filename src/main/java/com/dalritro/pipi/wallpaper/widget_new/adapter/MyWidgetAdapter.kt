/*
 * Lists saved widget configs, chooses one of four layouts per row, and uses the layout resource id
 * itself as the view type. Rows whose code matches one fixed value get the watch-more layout and
 * bind nothing. Every other row shows its name and a preview built from an edit provider inside a
 * WidgetScaleLayout, along with delete and instruction views whose visibility follows editMode.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity
import unnamed.WidgetViewFactory

/**
 * 我的tab-适配器
 */
class MyWidgetAdapter(private val category: String) :
    BaseQuickAdapter<WidgetConfigEntity, BaseViewHolder>(0) {

    /**
     * 是否编辑状态
     */
    private var editMode = false

    // viewType 即为布局资源id
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates the layout whose id getDefItemViewType returned, because the adapter itself was
        // constructed with layout id 0.
        return super.createBaseViewHolder(parent, viewType)
    }

    /**
     * 设置编辑模式
     */
    fun setEditMode(editMode: Boolean) {
        // Only stores the flag, so rows keep their old visibility until they are bound again.
        this.editMode = editMode
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = data[position]
        // The item code is checked before the category, so a matching row gets the watch-more
        // layout whatever the adapter's category is. The category then picks middle, max or the
        // min fallback.
        return if (item.code == StringDecoder.decode("QF1CVA==")) {
            R.layout.widget2_item_my_watch_more_adapter
        } else if (category == StringDecoder.decode("QFdUWEJb")) {
            R.layout.widget2_item_my_middle_adapter
        } else if (category == StringDecoder.decode("QVNCVlI=")) {
            R.layout.widget2_item_my_max_adapter
        } else {
            R.layout.widget2_item_my_min_adapter
        }
    }

    override fun convert(holder: BaseViewHolder, item: WidgetConfigEntity) {
        when (holder.itemViewType) {
            R.layout.widget2_item_my_watch_more_adapter -> {}
            else -> {
                holder.itemView.findViewById<TextView>(com.valmenix.mmbz.R.id.tvName).apply {
                    text = item.name
                }
                // 桌面小组件
                val wsContainer = holder.itemView.findViewById<WidgetScaleLayout>(R.id.wsContainer)
                wsContainer.category = item.category
                wsContainer.forceInterceptTouchEvent = true
                val provider = WidgetViewFactory.createEditProvider(item)
                // Clears any views left from a recycled row before the new preview is added, so
                // the container holds just one child.
                wsContainer.removeAllViews()
                if (provider != null) {
                    // The provider is bound and given the context before its content view is taken
                    // and added.
                    provider.bind(holder.itemView.context, wsContainer)
                    provider.attachContext(holder.itemView.context)
                    wsContainer.addView(provider.getContentView())
                } else {
                    // With no provider, the container gets a blank View instead of a preview.
                    wsContainer.addView(View(context))
                }
                // 删除按钮
                holder.itemView.findViewById<ImageView>(R.id.ivDelete).apply {
                    // The delete button and the instruction text are both hidden while editMode is
                    // true and shown otherwise.
                    if (editMode) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                }
                // 桌面使用说明
                holder.itemView.findViewById<TextView>(R.id.tvInstallation).apply {
                    if (editMode) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * 是否编辑模式
     */
    fun isEditMode(): Boolean {
        return editMode
    }
}

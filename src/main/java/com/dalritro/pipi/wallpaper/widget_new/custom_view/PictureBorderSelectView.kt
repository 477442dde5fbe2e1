/*
 * Shows a horizontal strip of picture border previews, with a default entry first and then one
 * entry per PictureBorderEnum value, and tracks which one is selected. selectBorder binds an
 * EditConfig.PictureBorder and highlights its matching entry. A later tap writes the tapped bean
 * into that object and then calls the listener. The inner adapter holds the selected index and
 * redraws the old and new rows on each change.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureBorderBean
import com.dalritro.pipi.wallpaper.widget_new.utils.PictureBorderEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import kotlinx.android.synthetic.main.widget_detail_customization_picture_border.view.*
import unnamed.StringDecoder

/**
 * 图片边框选择类
 */
class PictureBorderSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var listener: OnBorderChangeListener? = null

    /**
     * The object that taps write into; it stays null until selectBorder is called, and until then
     * taps only move the highlight and notify the listener.
     */
    private var border: EditConfig.PictureBorder? = null

    private val adapter = PictureBorderAdapter()

    init {
        LayoutInflater.from(context).inflate(
            R.layout.widget_detail_customization_picture_border,
            this
        )
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        val items = PictureBorderEnum.values().map {
            PictureBorderBean(it.borderName, it.recordName, it.previewResId)
        }
        // The default bean sits at index 0, so each enum entry appears one position later than its
        // enum order.
        adapter.setList(mutableListOf(PictureBorderBean.createDefault()).apply { addAll(items) })
        // The highlight and the border are updated before the listener runs, so onBorderChanged
        // already sees the new bean.
        adapter.setOnItemClickListener { adapter, view, position ->
            this.adapter.setSelectedPosition(position)
            border?.borderBean = this.adapter.data[position]
            listener?.onBorderChanged()
        }
    }

    fun selectBorder(b: EditConfig.PictureBorder) {
        border = b
        // Matches by borderName and takes the first hit; an unknown name keeps the old highlight,
        // although b is still bound for later taps.
        val index = adapter.data.indexOfFirst { pictureBorderBean ->
            pictureBorderBean.borderName == b.borderBean.borderName
        }
        if (index >= 0) {
            adapter.setSelectedPosition(index)
        }
    }

    inner class PictureBorderAdapter : BaseQuickAdapter<PictureBorderBean, BaseViewHolder>(R.layout.item_widget_config_for_picture_border) {
        /**
         * Starts at 0, the default entry, so that entry counts as selected before any selectBorder
         * call.
         */
        private var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: PictureBorderBean) {
            holder.getView<ImageView>(com.valmenix.mmbz.R.id.ivCover).setImageResource(item.resId)
            val vSelected = holder.getView<View>(com.valmenix.mmbz.R.id.vSelected)
            val ivSelected = holder.getView<ImageView>(com.valmenix.mmbz.R.id.ivSelected)
            // Entries whose borderName equals the decoded constant never show the selected
            // indicator, even when selected; every other row shows it only at the selected
            // position.
            if (item.borderName == StringDecoder.decode("SVdWUEJaTA==") || selectedPosition != holder.bindingAdapterPosition) {
                vSelected.visibility = View.GONE
                ivSelected.visibility = View.GONE
            } else {
                vSelected.visibility = View.VISIBLE
                ivSelected.visibility = View.VISIBLE
            }
        }

        /**
         * Refreshes both the previous and the new row so the old indicator clears; choosing the
         * same index just rebinds that row twice.
         */
        fun setSelectedPosition(i: Int) {
            val p = selectedPosition
            selectedPosition = i
            notifyItemChanged(p)
            notifyItemChanged(selectedPosition)
        }
    }

    interface OnBorderChangeListener {
        fun onBorderChanged()
    }
}

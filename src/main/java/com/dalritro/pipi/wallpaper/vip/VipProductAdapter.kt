/*
 * Renders one VIP product row: name and price text, an optional struck-through original price, and
 * a selected or unselected look. Selection comes from selectedPosition in the base adapter,
 * compared with the holder's layout position, so only the matching row shows its tag, highlighted
 * text colors and selected background.
 */
package com.dalritro.pipi.wallpaper.vip

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

import kotlinx.android.synthetic.main.item_vip_list.view.*

import unnamed.StringDecoder

class VipProductAdapter : BaseVipProductAdapter(R.layout.item_vip_list) {

    override fun convert(holder: BaseViewHolder, item: VipProductBean) {
        val view = holder.itemView
        val pos = holder.layoutPosition
        holder.itemView.tvVipListItemTime.text = item.showGoodsName.toString()
        holder.itemView.tvVipListItemPrice.text = item.showAmount.toString()

        val tvPrice = holder.itemView.tvOriginPrice
        val originPrice = item.originAmountDoc
        // Rows are recycled, so the empty case must hide the view and clear its text, or a
        // previous item's struck price would stay visible.
        if (!TextUtils.isEmpty(originPrice)) {
            tvPrice.visibility = View.VISIBLE
            SpanUtils.with(tvPrice)
                .append(originPrice!!)
                .setStrikethrough()
                .create()
        } else {
            tvPrice.visibility = View.GONE
            tvPrice.text = ""
        }

        // Each visual property is set in both branches so a recycled row never keeps the other
        // state's tag, colors or background.
        if (selectedPosition == pos) {
            val tag = item.showDoc
            // A selected product with no tag text hides the tag rather than showing an empty
            // badge.
            if (!TextUtils.isEmpty(tag)) {
                holder.itemView.tvTag.visibility = View.VISIBLE
                holder.itemView.tvTag.text = tag
            } else {
                holder.itemView.tvTag.visibility = View.GONE
            }
            view.tvPre1.setTextColor(Color.parseColor(StringDecoder.decode("DnR1B3IAfQ==")))
            view.tvVipListItemPrice.setTextColor(Color.parseColor(StringDecoder.decode("DnR1B3IAfQ==")))
            view.root.setBackgroundResource(R.drawable.bg_vip_product_select)
        } else {
            holder.itemView.tvTag.visibility = View.GONE
            view.tvPre1.setTextColor(Color.parseColor(StringDecoder.decode("DgJzAXQGew==")))
            view.tvVipListItemPrice.setTextColor(Color.parseColor(StringDecoder.decode("DgJzAXQGew==")))
            view.root.setBackgroundResource(R.drawable.bg_vip_product_unselect)
        }
    }
}

package com.valmenix.mmbz.nature

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valmenix.mmbz.R
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.databinding.MmItemVipListNatureBinding
import com.dalritro.pipi.wallpaper.vip.BaseVipProductAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

import unnamed.DimenUtils
import unnamed.StringDecoder

/**
 * 会员价格列表数据适配器
 */
class RenewalVipProductAdapter :
    BaseVipProductAdapter(R.layout.mm_item_vip_list_nature) {

    private fun bindProduct(holder: BaseViewHolder, bean: VipProductBean) {
        val view = MmItemVipListNatureBinding.bind(holder.itemView)
        val position = holder.layoutPosition

        view.tvGoodsName.text = bean.showGoodsName.toString()
        view.tvOriginAmount.text = bean.showDoc.toString()
        view.tvAmount.text = bean.showAmount.toString()
        val amountDoc = bean.originAmountDoc
        if (!TextUtils.isEmpty(amountDoc)) {
            view.tvOriginAmount.visibility = View.VISIBLE
            val span = SpanUtils.with(view.tvOriginAmount)
            span.append(amountDoc!!).setStrikethrough().create()
        } else {
            view.tvOriginAmount.visibility = View.GONE
            view.tvOriginAmount.text = ""
        }


        bean.showDoc.takeIf {
            !TextUtils.isEmpty(it)
        }?.let {
            view.tvDoc.visibility = View.VISIBLE
            view.tvDoc.text = it
        } ?: run {
            view.tvDoc.visibility = View.GONE
        }

        //设置选中状态下的样式
        if (selectedPosition == position) {
            view.tvAmount.setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.tvGoodsName.setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.tvAmountUnit.setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.tvOriginAmount.setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.itemBackground.background = DrawableCreator.Builder()
                .setStrokeColor(Color.parseColor(StringDecoder.decode("")))
                .setSolidColor(Color.parseColor(StringDecoder.decode("")))
                .setStrokeWidth(DimenUtils.dpToPx(2, context).toFloat())
                .setCornersRadius(DimenUtils.dpToPx(16, context).toFloat()).build()
        } else {
            view.tvAmount.setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.tvGoodsName.setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.tvAmountUnit.setTextColor(Color.parseColor(StringDecoder.decode("")))
            view.tvOriginAmount.setTextColor(Color.parseColor(StringDecoder.decode("")))

            view.itemBackground.background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor(StringDecoder.decode("")))
                .setStrokeColor(Color.parseColor(StringDecoder.decode("")))
                .setStrokeWidth(DimenUtils.dpToPx(2, context).toFloat())
                .setCornersRadius(DimenUtils.dpToPx(16, context).toFloat()).build()
        }
    }

    override fun convert(holder: BaseViewHolder, bean: VipProductBean) {
        if (bean.type == 0) {
            bindProduct(holder, bean)
        }
    }
}

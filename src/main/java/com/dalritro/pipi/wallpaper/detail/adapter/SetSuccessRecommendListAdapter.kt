/*
 * Binds each recommendation row from a BaseBean and a mutable mode string. convert first sizes the
 * preview image for the mode, then binds the rest: the play icon follows the app-wide VIP check,
 * the label is picked by mode, the image comes from a WallPaperBean or ThemeBean field, and
 * mode-specific overlays go on last.
 */
package com.dalritro.pipi.wallpaper.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * mode is public and mutable; a new value reaches only rows bound after the change, not rows
 * already on screen.
 */
class SetSuccessRecommendListAdapter(var mode: String) :
    BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_set_success_recommend_list, null) {
    override fun convert(holder: BaseViewHolder, item: BaseBean) {
        adjustPreviewHeight(holder, item)
        bindStatusViews(holder, item)
    }

    /**
     * 根据当前模式设置预览图高度。
     */
    private fun adjustPreviewHeight(holder: BaseViewHolder, bean: BaseBean) {
        val layoutParams = holder.getView<ImageView>(R.id.imgPreView).layoutParams
        // One mode key gets the 347 dp dimension; every other value, unknown ones included, gets
        // 287 dp, written into the preview's existing layout params.
        if (mode == StringDecoder.decode("Hg==")) {
            layoutParams.height = (context.resources.getDimension(R.dimen.pipi_dp_347)).toInt()
        } else {
            layoutParams.height = (context.resources.getDimension(R.dimen.pipi_dp_287)).toInt()
        }
    }

    /**
     * 绑定播放图标、设置文案与状态视图。
     */
    private fun bindStatusViews(holder: BaseViewHolder, bean: BaseBean) {
        // VIP users never see the play icon; everyone else always does.
        holder.getView<ImageView>(R.id.imgPlay).visibility =
            if (AppManager.hasAnyVip()) View.GONE else View.VISIBLE
        val tvSet = holder.getView<TextView>(R.id.tvSet)
        // Four decoded keys each pick their own label; any other mode falls back to the default
        // label.
        tvSet.text = when (mode) {
            StringDecoder.decode("HQ==") -> StringDecoder.decode("xZyO1oqY3ZC00Y2V")
            StringDecoder.decode("Hw==") -> StringDecoder.decode("xZyO1oqY36mb3rWJ")
            StringDecoder.decode("Hg==") -> StringDecoder.decode("xZyO1oqY3IuO35W1")
            StringDecoder.decode("HA==") -> StringDecoder.decode("xZyO1oqY3qWy05q626Sw")
            else -> StringDecoder.decode("yrCJ1LCN0J2L0YqD")
        }
        // Only these two subtypes load an image; any other BaseBean leaves the view's current
        // drawable as it is.
        when (bean) {
            is WallPaperBean -> {
                ImageLoader.with(context).load(bean.reSizeImg).into(holder.getView<ImageView>(R.id.imgPreView))
            }

            is ThemeBean -> {
                ImageLoader.with(context).load(bean.coverImg).into(holder.getView<ImageView>(R.id.imgPreView))
            }
        }

        // Reset to the plain look first, so a recycled row once bound in the dimmed or locked mode
        // does not keep its 0.6 alpha or overlay.
        holder.getView<ImageView>(R.id.imgPreView).alpha = 1f
        holder.getView<ImageView>(R.id.imgWechat).visibility = View.GONE
        holder.getView<ImageView>(R.id.imgTextLock).visibility = View.GONE

        // The key checked here is the same one that picks the label at its branch above, so that
        // label always comes with the extra icon and faded preview.
        if (mode == StringDecoder.decode("Hw==")) {
            holder.getView<ImageView>(R.id.imgWechat).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.imgPreView).alpha = 0.6f
        } else if (mode == StringDecoder.decode("HA==")) {
            holder.getView<ImageView>(R.id.imgTextLock).visibility = View.VISIBLE
        }
    }


}

package com.dalritro.pipi.wallpaper.lock.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.AppInfoBean

/** Icons of the apps the text lock covers, shown in a row on the lock setup view. */
class AppIconAdapter : BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_text_lock_app_icon) {

    override fun convert(holder: BaseViewHolder, item: AppInfoBean) {
        holder.getView<ImageView>(R.id.imgAppIcon).setImageDrawable(item.icon)
    }
}

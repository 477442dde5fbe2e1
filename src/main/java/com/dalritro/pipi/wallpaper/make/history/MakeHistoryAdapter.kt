package com.dalritro.pipi.wallpaper.make.history

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdapterModuleProvider
import unnamed.ImageLoader
import unnamed.StringDecoder

class MakeHistoryAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_make_history_adapter_list),
    AdapterModuleProvider {

  private fun pickBackgroundColor(position: Int): Int {
    return when (position % 4) {
      0 -> Color.parseColor(StringDecoder.decode(""))
      1 -> Color.parseColor(StringDecoder.decode(""))
      2 -> Color.parseColor(StringDecoder.decode(""))
      3 -> Color.parseColor(StringDecoder.decode(""))
      else -> Color.parseColor(StringDecoder.decode(""))
    }
  }

  override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
    holder.itemView.findViewById<ImageView>(R.id.makeHistoryPreviewImage).apply {
      setBackgroundColor(pickBackgroundColor(holder.layoutPosition))

      ImageLoader.with(this@MakeHistoryAdapter.context).load(item.reSizeImg).into(this)
    }
  }
}

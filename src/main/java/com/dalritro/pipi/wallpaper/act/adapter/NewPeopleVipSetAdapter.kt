package com.dalritro.pipi.wallpaper.act.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

class NewPeopleVipSetAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_layout_new_people_vip_set_list) {
    var completedCount:Int=0

    override fun convert(helper: BaseViewHolder, item: Int) {
        var position=helper.layoutPosition
        val tvProgress = helper.itemView.findViewById<TextView>(R.id.tvProgress)
        val vLine = helper.itemView.findViewById<View>(R.id.vLine)
        vLine.visibility = if (position==0){
            View.GONE
        }else{
            View.VISIBLE
        }
        if (position+1>completedCount){
            tvProgress.setBackgroundResource(R.mipmap.new_status_circle_uncompleted)
            tvProgress.text=(position+1).toString()
            vLine.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }else{
            tvProgress.setBackgroundResource(R.mipmap.new_status_circle_completed)
            tvProgress.text=""
            vLine.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
    }
}

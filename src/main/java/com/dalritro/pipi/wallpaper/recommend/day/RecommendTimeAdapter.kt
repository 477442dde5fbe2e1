package com.dalritro.pipi.wallpaper.recommend.day

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendDetailsBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailArgs
import unnamed.EventTracker2
import unnamed.LoadMoreModule
import unnamed.StringDecoder

class RecommendTimeAdapter : BaseMultiItemQuickAdapter<DayRecommendDetailsBean, BaseViewHolder>(),
    LoadMoreModule {

    // type 0: earlier days, type 1: the first (current) entry of the list
    init {
        addItemType(0, R.layout.item_day_recommend_day_list)
        addItemType(1, R.layout.item_day_recommend_day_list_cur)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: DayRecommendDetailsBean
    ) {
        when (item.type) {
            0 -> {
                holder.itemView.findViewById<TextView>(R.id.tvDD).setText(item.ddStr)
                holder.itemView.findViewById<TextView>(R.id.tvYYMM)
                    .setText(item.yyyyStr + "." + item.mmStr)
                holder.itemView.findViewById<TextView>(R.id.tvDes).setText(item.tagDes)
                execList(
                    holder.itemView.findViewById<RecyclerView>(R.id.recommended_detailed_list),
                    item
                )
            }

            1 -> {
                holder.itemView.findViewById<TextView>(R.id.ddCur).setText(item.ddStr)
                holder.itemView.findViewById<TextView>(R.id.mmCur).setText(item.mmStr)
                holder.itemView.findViewById<TextView>(R.id.tvDesCur).setText(item.tagDes)
                execList(
                    holder.itemView.findViewById<RecyclerView>(R.id.recommended_detailed_list),
                    item
                )
            }
            else -> {
            }
        }
    }

    private fun execList(
        itemDetailRv: RecyclerView,
        item: DayRecommendDetailsBean
    ) {
        // nested list inside a row; scrolling is left to the outer list
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        itemDetailRv.layoutManager = layoutManager
        val itemAdapter = RecommendDetailedAdapter()
        itemDetailRv.adapter = itemAdapter
        itemAdapter.setList(item.wallpaperList)
        itemAdapter.setOnItemClickListener { adapter, view, position ->

                EventTracker2.trackEvent(StringDecoder.decode(""), EventTracker2.buildTrackParams(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")
                ))

                val mList = adapter.data as ArrayList<WallPaperBean>
                DetailPresenter.launchDetail(
                    context = context, detailArgs = DetailArgs(
                        mList, position
                    ), pageSource = PageTag.DAY_RECOMMEND
                )

                WallPaperModuleHelper.showWallpaperDetail(
                    4,
                    mList[position].id
                )
        }
    }
}

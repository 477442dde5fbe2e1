/*
 * Drives a vertical list of tag groups mixed with ad rows, picking the layout from each
 * TagGroupBean's itemType: 0 for a group row, 1 for an ad row. A group row gets its own horizontal
 * HotItemListAdapter on each bind; wallpaper taps log an event and open the detail screen at that
 * wallpaper, while the 'more' card or text opens WallPaperListByTagActivity. Ad rows are shown
 * through AdShowController using the Activity held by the adapter.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.act.WallPaperListByTagActivity
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.item_hot_tag_list.view.*
import kotlinx.android.synthetic.main.item_hot_tag_list_for_ad.view.*
import unnamed.AdapterModuleProvider
import unnamed.AdContainer
import unnamed.AdShowController
import unnamed.DetailArgs
import unnamed.EventTracker2
import unnamed.LoadMoreModule
import unnamed.StringDecoder

class HotSubjectAdapter(
    var activity: Activity
) : BaseMultiItemQuickAdapter<TagGroupBean, BaseViewHolder>(), AdapterModuleProvider {

    /**
     * 设置不同ViewType对应的布局文件
     */
    init {
        addItemType(0, R.layout.item_hot_tag_list)
        addItemType(1, R.layout.item_hot_tag_list_for_ad)
    }

    override fun convert(holder: BaseViewHolder, item: TagGroupBean) {
        when (item.itemType) {
            0 -> {
                bindTagGroup(holder, item)
            }
            1 -> {
                bindAdItem(holder, item)
            }
        }
    }

    private fun bindAdItem(holder: BaseViewHolder, item: TagGroupBean) {
        // Clearing the container first keeps a recycled holder from showing the previous ad next
        // to the new one.
        holder.itemView.flAd.removeAllViews()
        // The ad is built for tag AD_33017 and drawn into an AdContainer wrapping this row's
        // frame; show takes the held Activity, not the adapter's context.
        AdShowController.AdShowControllerBuilder(AdTag.AD_33017)
            .forceShow()
            .setContainer(
                AdContainer().apply {
                    attach(holder.itemView.flAd)
                }
            ).build()
            .show(activity)
    }


    private fun bindTagGroup(holder: BaseViewHolder, item: TagGroupBean) {
        val baseItemView = holder.itemView.rootView
        setItemBackground(baseItemView, holder.layoutPosition)
        holder.itemView.apply {
            tvTagTitle.text = item.name
            // A fresh layout manager and child adapter are created on every bind, so the click
            // listener below always captures the group currently bound to this holder.
            rcvTagList.layoutManager = LinearLayoutManager(this@HotSubjectAdapter.context, LinearLayoutManager.HORIZONTAL, false)
            var itemListAdapter = HotItemListAdapter()
            rcvTagList.adapter = itemListAdapter
            itemListAdapter.setList(item.list)
            itemListAdapter.setOnItemClickListener { adapter, view, position ->
                val dataList = adapter.data as MutableList<WallPaperBean>
                var wallpaperBean = dataList[position]
                // Type 0 is a wallpaper card and opens the detail screen; type 4 is the 'more'
                // card and opens the group's full list. Both branches send the same event name,
                // differing in one parameter and, for the more card, an appended group name.
                if (wallpaperBean.itemType == 0) {
                    EventTracker2.track(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode("yJGx1o2OCR0F"),
                            StringDecoder.decode("yrGd2KCe3ZC00Y2V1oii3pSg"),
                            StringDecoder.decode("yoaQ16qm"),
                            StringDecoder.decode("yrCJ1LCN")
                        )
                    )
                    val pageInfo: DetailArgs = buildPageInfo(dataList, position)
                    DetailPresenter.DetailLauncher.launch(
                        this@HotSubjectAdapter.context,
                        pageInfo,
                        pageTag = PageTag.SUBJECT
                    )
                } else if (wallpaperBean.itemType == 4) {  // 跳转更多壁纸
                    EventTracker2.track(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode("yJGx1o2OCR0F"),
                            StringDecoder.decode("yrGd2KCe3ZC00Y2V1oii3pSg"),
                            StringDecoder.decode("y62V1qu93qiB05O3"),
                            StringDecoder.decode("yrCJ1LCN"),
                            item.name.toString()
                        )
                    )
                    openWallpaperList(item)
                }
            }
            // The header's more text opens the same list as the more card, but logs no tracking
            // event.
            tvMore.setOnClickListener {
                openWallpaperList(item)
            }
        }
    }

    /**
     * Cycles three backgrounds by position modulo 3, e.g. position 4 gives 1 and the _1 drawable;
     * a null view is skipped by the safe calls.
     */
    private fun setItemBackground(view: View?, position: Int) {
        when (position % 3) {
            0 -> {
                view?.setBackgroundResource(R.drawable.bg_item_hot_subject_list)
            }
            1 -> {
                view?.setBackgroundResource(R.drawable.bg_item_hot_subject_list_1)
            }
            else -> {
                view?.setBackgroundResource(R.drawable.bg_item_hot_subject_list_2)
            }
        }
    }

    /**
     * Returns the base load-more module unchanged.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super.addLoadMoreModule(adapter)
    }

    /**
     * Does nothing for a null group; otherwise passes the group's id and name as two extras and
     * starts the list screen from the adapter's context.
     */
    private fun openWallpaperList(item: TagGroupBean?) {
        if (item != null) {
            val intent = Intent(context, WallPaperListByTagActivity::class.java)
            intent.putExtra(StringDecoder.decode("WVNCVlJCZ19cRUNyRlFWaF9c"), item.id)
            intent.putExtra(StringDecoder.decode("WVNCVlJCZ19cRUNyRlFWaFhZXlA="), item.name)
            context.startActivity(intent)
        }
    }

    /**
     * Keeps only beans whose type is 0 and finds the clicked bean's index among them by id. E.g.
     * for [A type 0, B type 1, C type 0] and a tap on C at position 2, the list is [A, C] and
     * targetPage is 1. The loop never breaks, so a duplicate id resolves to its last index, and no
     * match leaves page 0.
     */
    private fun buildPageInfo(dataList: MutableList<WallPaperBean>, position: Int): DetailArgs {

        val wallpaperListData = dataList[position]
        val wallpaperList = ArrayList<WallPaperBean>()
        for (wallPaperBean in dataList) {
            if (wallPaperBean.type == 0) {
                wallpaperList.add(wallPaperBean)
            }
        }
        var targetPage = 0
        for (i in wallpaperList.indices) {
            val wallpaperBean = wallpaperList[i]
            if (wallpaperBean.id == wallpaperListData.id) {
                targetPage = i
            }
        }
        return DetailArgs(
            wallpaperList,
            targetPage
        )
    }
}

/*
 * Shows a vertical, paged list of tag groups, each holding a list of wallpapers, with
 * pull-to-refresh and load-more. Requests go through HomePresenter.loadTagGroups with the shared
 * page counter, and results come back through onDataLoaded. That method replaces the list when
 * page is 1 and appends otherwise, then advances page only after a full page arrives. Collect and
 * like changes posted on EventBus are applied in place to the wallpapers already loaded.
 * Registration with EventBus in initWidgets is paired with unregistration in onDestroy.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.HotListHeaderAdapter
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.activity_wall_paper_list4_hot.*

import unnamed.Analytics
import unnamed.StringDecoder
import unnamed.TagGroupView
import unnamed.WallPaperStatusEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 热门专题壁纸列表
 *
 */
class HotSubjectWallpaperListAct : BaseActivity(), TagGroupView {
    /**
     * Null until initWidgets creates it, so the ?. calls in initData and in the load-more listener
     * do nothing before then.
     */
    var presenter: HomePresenter? = null

    /**
     * Built with this activity when the activity is constructed; initTitle attaches this same
     * instance to rcvList4Tag.
     */
    var subjectAdapter = HotSubjectAdapter(this)
    private val headerAdapter = HotListHeaderAdapter()
    /**
     * Next page to request, starting at 1; refreshData resets it, and onDataLoaded increments it
     * after a full page.
     */
    var page = 1
    /**
     * A response with at least this many groups counts as a full page, so more may follow.
     */
    var pageSize = 4
    override fun getLayoutId(): Int {
        return R.layout.activity_wall_paper_list4_hot
    }

    private fun initHeader() {
        val headerView =
            LayoutInflater.from(this).inflate(R.layout.header_wallpaper_list_for_hot_list, null)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START)

        headerView.findViewById<RecyclerView>(R.id.rcvListHot).layoutManager = flexboxLayoutManager
        headerView.findViewById<RecyclerView>(R.id.rcvListHot).adapter = headerAdapter
        subjectAdapter.addHeaderView(headerView)

    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun initEvent() {
        super.initEvent()
        imgBack.setOnClickListener {
            onBackPressed()
        }
        // Pull-to-refresh restarts from page 1, which makes onDataLoaded replace the list rather
        // than append to it.
        srl.setOnRefreshListener {
            refreshData()
        }

        // Load-more requests the current page, which onDataLoaded has already advanced past the
        // last full page.
        subjectAdapter.loadMoreModule.setOnLoadMoreListener {
            presenter?.let {
                it.loadTagGroups(page)
            }
        }
        // Tapping a header tag records an analytics event, then opens WallPaperListByTagActivity
        // with the tag's id and name as extras.
        headerAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as TagGroupBean
            Analytics.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                Analytics.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("yrGd2KCe3ZC00Y2V1oii3pSg"),
                    StringDecoder.decode("y5K31pqI"),
                    StringDecoder.decode("yrCJ1LCN"),
                    data.name.toString(),
                )
            )

            val intent = Intent(this, WallPaperListByTagActivity::class.java)
            intent.putExtra(StringDecoder.decode("WVNCVlJCZ19cRUNyRlFWaF9c"), data.id)
            intent.putExtra(StringDecoder.decode("WVNCVlJCZ19cRUNyRlFWaFhZXlA="), data.name)
            startActivity(intent)
        }
        // Records an analytics event each time scrolling of the list comes to rest; other scroll
        // states are ignored.
        rcvList4Tag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Analytics.trackEvent(
                            StringDecoder.decode("WlNcXUdXSFZH"),
                            Analytics.buildTrackParams(
                                StringDecoder.decode("yJGx1o2OCR0F"),
                                StringDecoder.decode("yrGd2KCe3ZC00Y2V1oii3pSg"),
                                action = StringDecoder.decode("y4mh1L2e"),
                            )
                        )
                    }
                }

            }
        })

    }

    private fun refreshData() {
        page = 1
        initData()
    }

    override fun initData() {
        super.initData()
        presenter?.loadTagGroups(page)
    }

    /**
     * Each group whose wallpaper list is not null gets one extra WallPaperBean(4) appended to the
     * end of that list before the groups reach the adapter.
     */
    override fun onDataLoaded(data: ArrayList<TagGroupBean>) {
        data.forEach {
            it.list?.let { list ->
                list.add(WallPaperBean(4))
            }
        }
        // page still holds the number that was requested, since it is incremented only below.
        when (page) {
            1 -> {
                srl?.finishRefresh()
                subjectAdapter.setList(addPlaceholder(data))

            }
            else -> {
                subjectAdapter.addData(data)

            }
        }
        // The check runs after addPlaceholder may have grown data on page one, so for a non-VIP
        // user 3 groups become 4 and count as a full page. Example: page 2 returns 4 groups, so
        // load-more completes and page becomes 3; if it returns 2, loading ends and page stays 2.
        when (data.size >= pageSize) {
            true -> {
                subjectAdapter.loadMoreModule.loadMoreComplete()
                page++
            }
            false -> subjectAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * For a user without any VIP, inserts a TagGroupBean(1) placeholder. With 1 or 2 groups it is
     * appended; with 3 or more it goes to index 2, the third position. An empty list gets nothing.
     * The list passed in is itself changed and then returned.
     */
    private fun addPlaceholder(data: ArrayList<TagGroupBean>): ArrayList<TagGroupBean> {
        if (!AppManager.hasAnyVip()) {
            if (data.size == 0) {
                return data
            }
            if (data.size < 3) {
                data.add(TagGroupBean(1))
            } else {
                data.add(
                    2,
                    TagGroupBean(1)
                )
            }

        }
        return data
    }

    override fun onEmptyData(data: ArrayList<TagGroupBean>) {

    }

    /**
     * Only stops the refresh animation; the list keeps whatever it already showed.
     */
    override fun onLoadError(error: Int) {
        srl?.finishRefresh()

    }

    override fun initTitle() {
        super.initTitle()
        srl.setRefreshHeader(ClassicsHeader(this))
        // An empty View is added as a header ahead of the list items.
        subjectAdapter.addHeaderView(View(this))

        rcvList4Tag.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcvList4Tag.adapter = subjectAdapter
    }

    override fun initWidgets() {
        super.initWidgets()
        Analytics.trackEvent(
            StringDecoder.decode("WlNcXUdXSFZH"),
            Analytics.buildTrackParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("yrGd2KCe3ZC00Y2V1oii3pSg"),
                action = StringDecoder.decode("y6mt1LK/"),
            )
        )


        // This registration must be matched by the unregister call in onDestroy, or the bus keeps
        // a reference to this activity.
        EventBus.getDefault().register(this)
        // The presenter reports results back through this activity as its TagGroupView.
        presenter = HomePresenter()
        presenter?.setTagGroupView(this)
    }

    /**
     *  同步壁纸的收藏和点赞状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        // In each group, only the first wallpaper with a matching id is updated, and break then
        // moves on to the next group. The same wallpaper in several groups is therefore updated
        // once per group. Only the first event check that is true applies, and each count changes
        // by exactly one.
        subjectAdapter.data.forEach {
            it.list?.let { list ->
                for (wallPaperBean in list) {
                    if (wallPaperBean.id == event.wallPaperId()) {
                        when {
                            event.isCollect() -> {
                                wallPaperBean.collectNum += 1
                                wallPaperBean.collectStatus = true
                            }
                            event.isLike() -> {
                                wallPaperBean.likeNum += 1
                                wallPaperBean.likeStatus = true
                            }
                            event.isCancelCollect() -> {
                                wallPaperBean.collectNum -= 1
                                wallPaperBean.collectStatus = false
                            }
                            event.isCancelLike() -> {
                                wallPaperBean.likeNum -= 1
                                wallPaperBean.likeStatus = false
                            }
                        }
                        break
                    }
                }
            }
        }
        // Redraws the whole list, since the changed items are not tracked.
        subjectAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }
}

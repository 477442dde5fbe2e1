/*
 * Shows a two-column grid of gravity wallpapers that loads one page at a time through
 * MinePresenter, with pull-to-refresh and load-more. A shared page counter drives every request:
 * onFirstShow asks for the current page, and onLoadSuccess replaces the list on page 1 and appends
 * on later pages. The counter moves forward only when a full page comes back, and a refresh resets
 * it to 1. The fragment registers with EventBus in initViews and unregisters in onDestroy, and the
 * events it receives adjust like and collect counts on matching items. Views are looked up through
 * a per-id cache that onDestroyView clears.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.adapter.GravityWallpaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EmptyFooterView
import unnamed.MinePresenter
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent
import unnamed.WallpaperListView

class HasSetGravityWallpaperFragment : BaseFragment(), WallpaperListView {

    /**
     * Created on first use, with this fragment passed in as its WallpaperListView.
     */
    private val presenter by lazy { MinePresenter(this) }

    /**
     * The page to request next: it starts at 1, grows only in onLoadSuccess and returns to 1 in
     * resetAndLoad.
     */
    var page = 1
    /**
     * Both the requested page size and the threshold for a full page, which decides whether more
     * pages may exist.
     */
    private var pageSize = 10

    /**
     * Assigned only in initViews, so setupViews, loadData and the event handler rely on initViews
     * having run first.
     */
    lateinit var adapter: GravityWallpaperListAdapter
    var wallPaperList = arrayListOf<WallPaperBean>()

    override fun initViews() {
        super.initViews()
        adapter = GravityWallpaperListAdapter()
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(requireContext(), getFooterViewArg())
        // Starts load-more while the grid is still within one page's worth of items from its end.
        adapter.loadMoreModule.preLoadNumber = pageSize

        //注册event
        EventBus.getDefault().register(this)
    }

    private fun getFooterViewArg() = StringDecoder.decode("ABLUirLSh67So67FjbfUuY0LA9CSnsqotNmZiN+Om96ZndeNpBcb")

    private fun getEmptyText() = StringDecoder.decode("y6iy16CW0J2F04q416OXSQ==")


    override fun setupViews() {
        super.setupViews()
        (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).setRefreshHeader(ClassicsHeader(requireContext()))
        (findCachedView(R.id.rcvWallpaperListFrag) as RecyclerView).layoutManager = GridLayoutManager(requireContext(), 2)
        (findCachedView(R.id.rcvWallpaperListFrag) as RecyclerView).adapter = adapter
    }

    override fun onFirstShow() {
        super.onFirstShow()
        presenter.loadGravityWallpaperList(page, pageSize)
    }

    override fun onLoadSuccess(list: ArrayList<GravityBean>) {
        // With pageSize 10, suppose page 1 returns 10 items: the list is replaced, loading is
        // marked complete and page becomes 2. If page 2 then returns 4 items, they are appended,
        // loading is marked ended and page stays 2.
        if (page == 1) {
            dismissRefresh()
            adapter.setNewInstance(list)
            // A null context means the fragment is detached, so no empty view is inflated.
            if (list.size == 0 && context != null) {
                val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(list)
        }

        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadFailed(i: Int) {
        try {
            dismissRefresh()
            // Failure marks the current load as failed without advancing the page, so tapping the
            // footer requests the same page again.
            adapter.loadMoreModule.loadMoreFail()
        } catch (_: Exception) {
        }
        // Only the first page shows the empty view on failure; later pages show the failed footer
        // instead.
        if (page == 1 && context != null) {
            val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
            adapter.setEmptyView(emptyView)
        }
    }

    /**
     * Setting page to 1 first makes onLoadSuccess replace the list instead of appending to it.
     */
    private fun resetAndLoad() {
        page = 1
        onFirstShow()
    }

    fun dismissRefresh() {
        try {
            (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).finishRefresh()
        } catch (_: Exception) {
        }
    }

    /**
     * Wires pull-to-refresh to a reset, item taps to the preview screen, and load-more to a
     * request for the current page.
     */
    override fun loadData() {
        super.loadData()

        //下拉刷新
        (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).setOnRefreshListener { resetAndLoad() }

        //条目点击
        adapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            val arrayList = GravityBeanList().also {
                // The tapped index and the whole loaded list are passed together, so the preview
                // starts at the tapped item.
                it.position = i
                it.listData = baseQuickAdapter.data as ArrayList<GravityBean>
            }

            GravityPreviewActivity.launcher.launch(requireContext(), arrayList)
        }

        //加载更多
        adapter.loadMoreModule
            .setOnLoadMoreListener { onFirstShow() }
    }

    override fun getLayoutId() = R.layout.fragment_has_set_wallpaper

    /**
     * Matches the registration in initViews, so events stop arriving once the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        // Searches the loaded items for the event's wallpaper id; items that are not WallPaperBean
        // are skipped, and only the first match is changed.
        val list = adapter.data as ArrayList<*>
        for (index in 0 until list.size) {
            val wallPaperBean: WallPaperBean = list[index] as? WallPaperBean ?: continue
            if (wallPaperBean.id == event.getWallpaperId()) {
                // Only the first true check applies, so each event changes at most one count and
                // status.
                when {
                    event.isCollect() -> { //收藏
                        wallPaperBean.collectNum += 1
                        wallPaperBean.collectStatus = true
                    }

                    event.isLike() -> { //点赞
                        wallPaperBean.likeNum += 1
                        wallPaperBean.likeStatus = true
                    }

                    event.isCancelCollect() -> { //取消收藏
                        wallPaperBean.collectNum -= 1
                        wallPaperBean.collectStatus = false
                    }

                    event.isCancelLike() -> { //取消点赞
                        wallPaperBean.likeNum -= 1
                        wallPaperBean.likeStatus = false
                    }
                }

                Tag.defaultMessageTag(StringDecoder.decode("y62V2ZiU3buF05Ss1YqJ0pim14il0qKq1qqD2YSpFQ==") + wallPaperBean)
                break
            }
        }
    }

    val cachedViews = mutableMapOf<Int, View>()

    /**
     * Dropping the cached views keeps references to the destroyed view hierarchy from being
     * returned when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored view. When the fragment has no view, null is returned and nothing is cached.
     */
    override fun findCachedView(i: Int): View? {
        var view = cachedViews[i]
        if (view == null) {
            view = getView()?.findViewById(i) ?: return null
            cachedViews[i] = view
        }
        return view
    }

}

/*
 * Shows a paged two-column grid of wallpapers loaded through MinePresenter for the layoutMode kept
 * in the fragment arguments. It supports pull-to-refresh, load-more, an empty view, and taps that
 * open the detail screen. initViews builds the adapter from wallpaperList and layoutMode,
 * setupViews attaches it to the RecyclerView, and loadData wires the refresh, load-more and click
 * listeners. Every load asks the presenter for the current page, and onDataLoaded or onLoadError
 * then replaces or appends the list, stops the refresh and decides whether more pages remain. Like
 * and collect events from the EventBus change the counts of the matching wallpaper in place.
 */
package com.dalritro.pipi.wallpaper.mine

import android.os.Bundle
import android.widget.TextView
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailArgs
import unnamed.EmptyFooterView
import unnamed.MinePresenter
import unnamed.MineListView
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent

private const val LAYOUT_MODE_KEY = "layoutMode"

class HasSetWallpaperFragment : BaseFragment(),
    MineListView {

    /**
     * Replaced in initViews by the value stored in the arguments whenever arguments exist, or 0 if
     * they lack the key.
     */
    var layoutMode: Int = 0
    private val minePresenter by lazy { MinePresenter(this) }

    var wallpaperList = ArrayList<WallPaperBean>()

    lateinit var adapter: WallPaperListAdapter

    /**
     * The next page to request. It starts at 1 and advances only after a full page arrives, and
     * its value tells onDataLoaded and onLoadError whether a response belongs to the first page.
     */
    var page = 1
    private var pageSize = 10

    override fun getLayoutId(): Int = R.layout.fragment_has_set_wallpaper

    override fun initViews() {
        super.initViews()
        arguments?.let { layoutMode = it.getInt(LAYOUT_MODE_KEY) }
        adapter = WallPaperListAdapter(requireActivity(), wallpaperList, false, layoutMode)
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(requireContext(), getDefaultKey())
        // Load-more fires once the list is within pageSize items of its end, so the next page is
        // requested before the user reaches the bottom.
        adapter.loadMoreModule.preLoadNumber = pageSize
        // 注册EventBus
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    /**
     * Called by pull-to-refresh; going back to page 1 makes onDataLoaded replace the list instead
     * of appending to it.
     */
    private fun resetAndLoad() {
        page = 1
        onFirstShow()
    }
    
    /**
     * Any exception is swallowed, for example requireView throwing when there is no view yet, so a
     * callback that arrives late cannot crash here.
     */
    fun stopRefreshing() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    override fun onDataLoaded(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            // 第一页加载时停止刷新
            stopRefreshing()
            adapter.setList(list)
            // An empty first page installs the empty-state view; this step is skipped when the
            // fragment has no context.
            if (list.size == 0) {
                if (context != null){
                    val header = LayoutInflater.from(context)
                        .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    val tvEmptyForWallpaperList =
                        header.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    tvEmptyForWallpaperList.text = getEmptyText()
                    adapter.setEmptyView(header)
                }
            }
        } else {
            adapter.addData(list)
        }
        // With pageSize 10, a response of 10 items completes loading and moves page from 1 to 2
        // for the next request; a response of 7 items ends load-more and leaves page unchanged.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * The page parameter shadows the field, so this.page decides whether the empty view is shown.
     * Calling loadMoreComplete without advancing page makes the next load-more retry the same
     * page.
     */
    override fun onLoadError(page: Int) {
        try {
            // 加载错误时也要停止刷新
            stopRefreshing()
            adapter.loadMoreModule.loadMoreComplete()
        } catch (e: Exception) {
            // 忽略异常
        }
        if (this.page == 1) {
            if (context != null){
                val header = LayoutInflater.from(context)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                val tvEmptyForWallpaperList =
                    header.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                tvEmptyForWallpaperList.text = getEmptyText()
                adapter.setEmptyView(header)
            }
        }
    }

    private fun getEmptyText(): String = StringDecoder.decode("y6iy16CW0J2F04q416OXSQ==")

    private fun getDefaultKey(): String =
        StringDecoder.decode("ABLUirLSh67So67FjbfUuY0LA9CSnsqotNmZiN+Om96ZndeNpBcb")

    override fun onFirstShow() {
        super.onFirstShow()
        // Requests whatever page currently holds, so this one call serves the first load, refresh
        // and load-more.
        minePresenter.loadWallpapers(page, pageSize,layoutMode)
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(
            ClassicsHeader(requireContext())
        )
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).adapter = adapter
    }

    override fun loadData() {
        super.loadData()
        // 设置刷新监听器
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)
            .setOnRefreshListener { resetAndLoad() }
        // 设置点击监听器
        adapter.setOnItemClickListener { adapter, view, position ->
            var wallPaperBeans = adapter.data as ArrayList<WallPaperBean>
            // The whole current list and the tapped position go to the detail screen, and the
            // action report uses the id of the tapped item.
            DetailPresenter.launch(
                requireContext(),
                DetailArgs(wallPaperBeans, position),
                pageTag = PageTag.MINE,
                layoutMode = layoutMode,
            )
            // 上报点击事件
            WallPaperModuleHelper.reportWallpaperAction(
                4,
                wallPaperBeans[position].id
            )
        }
        // 设置加载更多监听器
        adapter.loadMoreModule.setOnLoadMoreListener { onFirstShow() }
    }

    /**
     * Must be called before initViews, because the adapter captures layoutMode when it is created
     * there; it is kept in the arguments, so a fragment restored after recreation has it too.
     */
    fun withLayoutMode(layoutMode: Int): HasSetWallpaperFragment {
        this.layoutMode = layoutMode
        arguments = Bundle().apply { putInt(LAYOUT_MODE_KEY, layoutMode) }
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消注册EventBus
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        // Only the first bean with the event's id is changed, and each count moves by exactly one.
        // An event that matches none of the four kinds is still logged.
        for (wallPaperBean in adapter.data as ArrayList<WallPaperBean>) {
            if (wallPaperBean.id == event.id) {
                if (event.isCollectAdded()) {
                    wallPaperBean.collectNum++
                    wallPaperBean.collectStatus = true
                } else if (event.isLikeAdded()) {
                    wallPaperBean.likeNum++
                    wallPaperBean.likeStatus = true
                } else if (event.isCollectRemoved()) {
                    wallPaperBean.collectNum--
                    wallPaperBean.collectStatus = false
                } else if (event.isLikeRemoved()) {
                    wallPaperBean.likeNum--
                    wallPaperBean.likeStatus = false
                }
                Tag.logMessage(
                    StringDecoder.decode("y62V2ZiU3buF05Ss1YqJ0pim14il0qKq1qqD2YSpFQ==") + wallPaperBean
                )
                break
            }
        }
    }

}

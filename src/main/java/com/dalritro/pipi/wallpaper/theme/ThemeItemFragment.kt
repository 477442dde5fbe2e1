/*
 * Shows one tab's themes as a two-column grid with pull-to-refresh and load-more, filled by a
 * presenter that calls back into execThemeListData. onFirstShow requests the current page for the
 * tab's code. Refresh resets page to 1 before requesting, and load-more requests whatever page is
 * current. execThemeListData replaces the list on page 1, appends on later pages, and advances
 * page only after a full page arrives. Views are looked up through findCachedView, whose cache is
 * cleared in onDestroyView.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.dalritro.pipi.wallpaper.theme.guide.ThemeListHintDialog
import unnamed.AnalyticsTracker
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.PopupManager
import unnamed.StringDecoder
import unnamed.ThemePresenter
import unnamed.ThemeView

class ThemeItemFragment : BaseFragment(), ThemeView {

    var tab: ThemeTabBean? = null

    var page = 1
    var pageSize = 10

    val listDataHelper: ListDataHelper = ListDataHelper()

    private var adapter = ThemeListAdapter()

    /**
     * Created on first use, which also attaches this fragment as the presenter's view, so results
     * come back through execThemeListData.
     */
    private val presenter by lazy {
        ThemePresenter().apply {
            attachView(this@ThemeItemFragment)
        }
    }

    /**
     * Setting page to 1 first makes the next execThemeListData call replace the list instead of
     * appending to it.
     */
    private fun resetPage() {
        page = 1
        onFirstShow()
    }

    fun showHintDialog() {
        // The dialog is built from the first item, so it is shown only when the list is non-empty;
        // it cannot be dismissed by touching outside.
        if (adapter.data.size > 0 && AnalyticsTracker.shouldShowHint()) {
            val popViewFragment =
                PopupBuilder.Builder(requireActivity())
                    .dismissOnTouchOutside(false)
                    .asCustom(ThemeListHintDialog(requireContext(), adapter.data[0]))
            popViewFragment
                .show()
        }

    }

    override fun logFragmentName() {
        super.logFragmentName()
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun execThemeListData(data: ArrayList<ThemeBean>) {
        // On the first page, the refresh animation is stopped and the helper is reset before the
        // new list is built.
        if (page == 1) {
            finishRefreshing()
            listDataHelper.reset()
            val newListData = listDataHelper.createListData(data) { bean, type ->
                listDataHelper.createAdItem(bean, type)
            }
            adapter.setList(newListData)
            // The empty view is set only when no items were built and the fragment still has a
            // context to inflate with.
            if (newListData.size == 0 && context != null) {
                val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(listDataHelper.createListData(data) { bean, type ->
                listDataHelper.createAdItem(bean, type)
            })
        }

        // With pageSize 10, a page of 7 items ends load-more and leaves page unchanged, while a
        // page of 10 items completes loading and moves page from 1 to 2.
        if (data.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        }
    }


    fun finishRefreshing() {
        // If the refresh layout cannot be found, the cast of null throws, and the exception is
        // ignored.
        try {
            val view = findCachedView(R.id.srlTheme) as SmartRefreshLayout
            view.finishRefresh()
        } catch (e: Exception) {
        }
    }
    override fun onPageLoaded(pos: Int) {

    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Nothing is requested while tab or its code is null; each request passes the current page
        // and 20 as the size.
        tab?.code?.let {
            presenter.requestThemeList(page, 20, it)
        }
    }


    override fun setupViews() {
        super.setupViews()
        // The root background is removed only when AppManager.isChannelReady() returns true.
        if (AppManager.isChannelReady()) {
            val background = findCachedView(R.id.csl_root) as ConstraintLayout
            background.setBackground(null)
        }
        val refreshHeader = findCachedView(R.id.srlTheme) as SmartRefreshLayout
        refreshHeader.setRefreshHeader(ClassicsHeader(requireContext()))
        (findCachedView(R.id.rcvThemeList) as RecyclerView).layoutManager =
            GridLayoutManager(requireContext(), 2)
        (findCachedView(R.id.rcvThemeList) as RecyclerView).adapter = adapter
    }

    override fun initViewEvent() {
        super.initViewEvent()
        val refreshListener = findCachedView(R.id.srlTheme) as SmartRefreshLayout
        refreshListener.setOnRefreshListener {
            resetPage()
        }
        PopupManager.bindRecyclerView(findCachedView(R.id.rcvThemeList) as RecyclerView)
        (findCachedView(R.id.rcvThemeList) as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A tracking event is sent each time scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    EventTracker.track(
                        StringDecoder.decode("WVpVXFI="),
                        EventTracker.buildParams(
                            StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                            StringDecoder.decode("yYqL2JWu3aiL0Jeq"),
                            action = StringDecoder.decode("yKKh1Y+93oik072F")
                        )
                    )
                }
            }
        })
    }

    override fun loadData() {
        super.loadData()
        adapter.setOnItemClickListener { _, _, pos ->
            val data = adapter.data[pos]
            EventTracker.track(
                StringDecoder.decode("WVpVXFI="),
                EventTracker.buildParams(
                    StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    StringDecoder.decode("yYqL2JWu3aiL0Jeq"),
                    StringDecoder.decode("yLqn2Zae3IuO35W114Cw3qua"),
                    StringDecoder.decode("yrCJ1LCN"),
                    contentId = data.id.toString()
                )
            )
            // Every click is tracked with the item's id, but only items of type 0 open the detail
            // screen, which receives the id as a string.
            if (data.itemType == 0) {
                val intent = Intent(requireContext(), ThemeDetailAct::class.java)
                intent.putExtra(ThemeDetailAct.themeIdExtraKey, data.id.toString())
                startActivity(intent)
            }
        }
        // This reuses onFirstShow, so it requests the page number that execThemeListData last
        // advanced to.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onFirstShow()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped to force fresh
        // lookups when the view is recreated.
        viewCache.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_item
    }

    /**
     * Finds a view under the fragment's root view and caches it by id.
     */
    override fun findCachedView(i: Int): View? {
        // A failed lookup is not cached, so a later call searches the root view again.
        var view = viewCache.get(i)
        if (view == null) {
            view = this.view?.findViewById<View>(i)

            view?.let {
                viewCache.put(i, it)
            }
        }
        return view
    }


}

/*
 * Shows a three-column, paged grid of avatars for one category and records tracking events as the
 * user views and scrolls it. fetchData asks HomePresenter for a page. The page counter is reset to
 * 1 by the first show and by pull-to-refresh, and it only moves forward after a full page comes
 * back. Page 1 replaces the list and any later page is appended. category must be set before the
 * first show, or no request is made. The listener is attached in onCreateView and detached in
 * onDestroyView, and it supplies the card style and the dialog shown after a tap.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadDialog
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.AvatarDialogListener
import unnamed.AvatarListView
import unnamed.EventTracker
import unnamed.decrypt

class AvatarListFragment : BaseFragment(), AvatarListView {

    /**
     * Replaces the adapter's cardStyle at any time after setupViews has set its first value.
     */
    override fun setCount(count: Int) {
        adapter.cardStyle = count
    }

    override fun initData() {
        super.initData()
        // Tracks with the category name as objectId, or an empty string when no category is set
        // yet.
        EventTracker.track(
            "WlNcXUdXSFZH".decrypt(),
            EventTracker.buildTrackParams(
                fromPage = "yJaE1LS53bmq3rSQ".decrypt(),
                subModuleName = "yLqn2Zae0ZKA".decrypt(),
                bizEventStatus = "y6mt1LK/".decrypt(),
                objectId = category?.name ?: ""
            )
        )
    }

    private val presenter = HomePresenter()
    private val adapter = AvatarListAdapter()

    /**
     * The 1-based number of the next page to request.
     */
    private var page = 1
    /**
     * Both the requested page size and the threshold for detecting the last page.
     */
    private var pageSize = 10

    var listener: AvatarDialogListener? = null

    var category: CategoryBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Tag.defaultMessageTag(
            "bERRRVZEdFpGQnFfU1dcUlhMExgWWENxQlRWQl1lXFNA".decrypt()
        )
        // Attaches before the layout is inflated, so the listener is registered for as long as the
        // view exists.
        listener?.attachView(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Tag.defaultMessageTag(
            "bERRRVZEdFpGQnFfU1dcUlhMExgWWEN2VUJDRFdKY19SWg==".decrypt()
        )
        listener?.detachView(this)
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Resetting the page makes fetchData take its page-1 path, which replaces the list instead
        // of appending to it.
        page = 1
        fetchData()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_avatar_personalized_list
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlAvatar)
            .setRefreshHeader(ClassicsHeader(requireContext()))
        requireView().findViewById<RecyclerView>(R.id.rvAvatar).apply {
            layoutManager = GridLayoutManager(this@AvatarListFragment.context, 3)
            adapter = this@AvatarListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Runs only when a scroll comes to rest, not on every scrolled pixel.
                    if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                        EventTracker.track(
                            "WlNcXUdXSFZH".decrypt(),
                            EventTracker.buildTrackParams(
                                fromPage = "yJaE1LS53bmq3rSQ".decrypt(),
                                subModuleName = "yLqn2Zae0ZKA".decrypt(),
                                bizEventStatus = "y4mh1L2e".decrypt(),
                                objectId = category?.name ?: ""
                            )
                        )
                        val manager = layoutManager as GridLayoutManager
                        // For example, with 25 items, this holds when position 24 is fully on
                        // screen.
                        if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
                            // A second event is tracked only when the bottom is reached after
                            // load-more has been marked End.
                            if (this@AvatarListFragment.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                EventTracker.track(
                                    "WlNcXUdXSFZH".decrypt(),
                                    EventTracker.buildTrackParams(
                                        fromPage = "yJaE1LS53bmq3rSQ".decrypt(),
                                        subModuleName = "yLqn2Zae0ZKA".decrypt(),
                                        eventName = "y4mh1L2e3buF0424".decrypt(),
                                        bizEventStatus = "xbWa1L2e0JST07i8".decrypt(),
                                        objectId = category?.name ?: ""
                                    )
                                )
                            }
                        }
                    }

                }
            })
        }
        // With no listener, the adapter falls back to card style 0.
        listener?.let {
            adapter.cardStyle = it.getCardStyle()
        } ?: kotlin.run {
            adapter.cardStyle = 0
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlAvatar)
            .setOnRefreshListener {
                // Refresh reuses the first-show path, so it reloads from page 1.
                onFirstShow()
            }
        adapter.loadMoreModule.setOnLoadMoreListener {
            fetchData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val avatar = (adapter.getItem(position) as? AvatarBean) ?: return@setOnItemClickListener
            val eventHelper = EventHelper()
            eventHelper.bean = avatar
            eventHelper.actionType = 14
            eventHelper.beanType = "yJaE1LS5".decrypt()
            eventHelper.fromPage = "yJaE1LS5".decrypt()
            eventHelper.objectId = category?.name ?: ""
            AvatarDownloadDialog.show(
                context = requireContext(),
                avatarBean = avatar,
                eventHelper = eventHelper,
                this@AvatarListFragment.adapter.cardStyle
            ) {
                // Runs as the dialog's callback and hands the same avatar and EventHelper on to
                // the listener.
                listener?.showAvatarDialog(requireActivity(), avatar, eventHelper)
            }
        }
    }

    private fun fetchData() {
        // Without a category, the method returns and no request or load-more state change happens.
        val category = category ?: return
        presenter.fetchAvatarList(
            page = page,
            size = pageSize,
            order = "Gg==".decrypt(),
            categoryId = category.code ?: "",
            failure = {
                // A failed first page still closes the pull-to-refresh spinner; a failed later page
                // marks load-more failed, so tapping it asks for the same page again.
                if (page == 1) {
                    // Once the fragment's view is destroyed, view is null and the safe call skips
                    // the spinner update.
                    view?.findViewById<SmartRefreshLayout>(R.id.srlAvatar)?.finishRefresh(false)
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        ) { list ->
            val avatarList = mutableListOf<AvatarBean>().apply {
                // Drops any item that is not an AvatarBean, so the size checked below counts only
                // avatars.
                val newList = list.mapNotNull {
                    return@mapNotNull if (it is AvatarBean) {
                        it
                    } else {
                        null
                    }
                }
                addAll(newList)
            }
            if (page == 1) {
                view?.findViewById<SmartRefreshLayout>(R.id.srlAvatar)?.finishRefresh()
                // Page 1 replaces the whole list, which clears the old items on refresh.
                adapter.setList(avatarList)
            } else {
                adapter.addData(avatarList)
            }
            // For example, page 1 returning 10 avatars completes and advances page to 2. If page 2
            // then returns 4, load-more is marked End and page stays at 2.
            if (avatarList.size < pageSize) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
                // The page counter advances only after a full page, so a later load-more requests
                // the next page.
                page++
            }
        }
    }

}

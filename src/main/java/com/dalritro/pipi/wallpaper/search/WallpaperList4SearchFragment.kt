/*
 * Shows paged wallpaper search results in a two-column grid and keeps the shown items in step with
 * like and collect events posted on the event bus. The search method stores the keyword, resets
 * the page to 1 and asks the presenter for that page. The presenter answers through showResults or
 * onLoadFailed. A first page replaces the list and posts whether anything was found, while later
 * pages are appended. The page counter advances only after a full page, and the load-more listener
 * reuses onFirstShow to request the page now stored.
 */
package com.dalritro.pipi.wallpaper.search

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailArgs
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.ListLoadEvent
import unnamed.SearchView
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent
import unnamed.WallpaperSearchPresenter

class WallpaperList4SearchFragment : BaseFragment(), SearchView {

    var presenter: WallpaperSearchPresenter? = null
    var listDataHelper = ListDataHelper()
    var keyword = ""
    /**
     * Passed to the adapter when initViews builds it, so withSourceType has to run before
     * initViews for the adapter to get it; the detail entrance and ListLoadEvent read the current
     * value.
     */
    var sourceType = 0
    /**
     * Serves as the request size, the preload threshold and the full-page test in showResults.
     */
    private var pageSize = 10
    /**
     * One-based number of the next page to request; while it is 1, incoming results replace the
     * list rather than extend it.
     */
    var page = 1
    var adapter: WallPaperListAdapter? = null

    var wallpapers: ArrayList<WallPaperBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_wall_paper_list_search_result
    }

    override fun onDestroyView()= super.onDestroyView()

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With an empty keyword nothing is requested, so a fragment shown before any search stays
     * empty.
     */
    override fun onFirstShow()=
        super.onFirstShow().run {
            if(keyword.isNotEmpty()){
                presenter?.loadSearch(keyword,page,pageSize, sourceType)
            }
        }

    override fun initViews()=super.initViews().run {
        presenter = WallpaperSearchPresenter();
        presenter?.attachView(this@WallpaperList4SearchFragment)
        // The adapter is built over the wallpapers field, and the two flags after it set where ads
        // are placed.
        adapter= WallPaperListAdapter(requireActivity(),wallpapers,true,sourceType).apply {
            adTagTop=AdTag.AD_33024
            adTagBottom=AdTag.AD_33016
        }
        adapter?.loadMoreModule?.loadMoreView = EmptyFooterView(requireContext(),StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ=="))
        // Load-more fires once the user is within one page's worth of items from the end.
        adapter?.loadMoreModule?.preLoadNumber = pageSize
        // Registration here is paired with the unregister in onDestroy, so events arrive only
        // between those two calls.
        EventBus.getDefault().register(this@WallpaperList4SearchFragment)
    }

    override fun setupViews()=super.setupViews().run {
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).run{
            layoutManager=GridLayoutManager(requireContext(),2)
            adapter=this@WallpaperList4SearchFragment.adapter
        }
    }

    override fun loadData()=super.loadData().also {
         adapter?.setOnItemClickListener { adapter, view, position ->
             val wallpapers = adapter.data as ArrayList<WallPaperBean>
             DetailPresenter.openDetail(
                 requireContext(),
                 DetailArgs(wallpapers, position),
                 pageTag = PageTag.SEARCH,
                 entranceWay = sourceType
             )
             WallPaperModuleHelper.reportSearchClick(
                4,wallpapers[position].id
             )
         }

         // Because page was already advanced after the last full page, this requests the following
         // page for the same keyword.
         adapter?.loadMoreModule?.setOnLoadMoreListener {
             onFirstShow()
         }
    }

    override fun showResults(list: ArrayList<WallPaperBean>, key: String) {
        // Results for a keyword other than the current one are from an earlier search.
        if (key != keyword) return
        // A first page is a new search, so the list scrolls to the top and the ad helper is reset
        // before wrapping, so ad placement starts over.
        if(1==page){
            requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).scrollToPosition(0)
            listDataHelper.reset()
            adapter?.setNewData(listDataHelper.wrapAds(list) { entity, insertPosition ->
                listDataHelper.bindAd(entity, insertPosition)
            })
            // The empty view is set only when the first page has no items; an empty later page
            // just ends loading.
            if (list.size == 0) {
                val emptyView: View = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_empty_for_search_wallpaper_list, null)
                adapter?.setEmptyView(emptyView)
                EventBus.getDefault().post(ListLoadEvent(sourceType, false))
            }else{
                EventBus.getDefault().post(ListLoadEvent(sourceType,true))
            }
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildEventData(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("y6Ks1oOU"),
                    StringDecoder.decode("y6Ks1oOU34im0Kmx"),
                    StringDecoder.decode("y6mt1LK/"),
                    StringDecoder.decode(if (list.size == 0) "y6WQ" else "y665"),
                    StringDecoder.decode(if (sourceType == 0) "yLiY17e3" else "xK+p17e3")
                )
            )
        }else{
            adapter?.addData(listDataHelper.wrapAds(list) { entity, insertPosition ->
                listDataHelper.bindAd(entity, insertPosition)
            })
        }
        // With pageSize 10, a result of 10 items completes loading and moves page from 1 to 2,
        // while a result of 7 ends loading and leaves page unchanged.
        if(list.size>= pageSize){
            adapter?.loadMoreModule?.loadMoreComplete()
            page++
        }else{
            adapter?.loadMoreModule?.loadMoreEnd()
        }
    }

    /**
     * Page is left as is, so a later load asks for the same page again; only a failed first page
     * shows the empty view.
     */
    override fun onLoadFailed(errCode: Int) {
        try{
            adapter?.loadMoreModule?.loadMoreComplete()
            if (1==page) {
                val emptyView: View = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_empty_for_search_wallpaper_list, null)
                adapter?.setEmptyView(emptyView)
                EventBus.getDefault().post(ListLoadEvent(sourceType,false))
            }
        }catch (e:Exception){

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        val list = adapter?.data as ArrayList<WallPaperBean>
        var position = -1
        // Only the first bean whose id matches is updated, and since the flags are tested in
        // order, each event applies a single change.
        for(i in list.indices){
            val bean = list[i]
            if(bean.id!=event.id){
                continue
            }
            if(event.isCollect){
                bean.collectNum++
                bean.collectStatus=true
            }else if(event.isLike){
                bean.likeNum++
                bean.likeStatus=true
            }else if(event.isCancelCollect){
                bean.collectNum--
                bean.collectStatus= false
            }else if(event.isCancelLike){
                bean.likeNum--
                bean.likeStatus= false
            }
            Tag.defaultMessageTag(StringDecoder.decode("y62V2ZiU3buF05Ss1YqJ0pim14il0qKq1qqD2YSpFQ==")+bean)
            position = i
            break
        }
        adapter?.notifyItemChanged(position)
    }

    /**
     * Resetting page makes the next result replace the list, and showResults drops any results
     * whose key is not this keyword.
     */
    fun search(keyword: String){
       this.keyword=keyword
       this.page=1
       onFirstShow()
    }

    /**
     * Returns the fragment itself so the call can be chained.
     */
    fun withSourceType(sourceType: Int)=this
    .apply {
        this.sourceType=sourceType
    }

}

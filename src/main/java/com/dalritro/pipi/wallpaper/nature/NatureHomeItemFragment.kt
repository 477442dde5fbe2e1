package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.DeviceInformation
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.yao.guang.pack.view.RoundImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.act.WallPaperListByTagActivity
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.MakeWallpaperParameters
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity

import unnamed.AppConfig
import unnamed.AppIdRules
import unnamed.DetailArgs
import unnamed.EventTracker2
import unnamed.FlagsProvider
import unnamed.HomeCallback
import unnamed.HomeListView2
import unnamed.PictureSelectorHelper
import unnamed.PopupManager
import unnamed.ResultCallback4 as ResultCallback
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页分类 Tab 下的壁纸列表 Fragment。
 */
class NatureHomeItemFragment : BaseFragment(), HomeListView2 {

    var category : CategoryBean? = null
    var rootHeight = 0
    var scrollOffset = 0
    var listOffset = 0
    var pageNumber = 1
    var selectedType = 0

    private var textLockEnabled = false //是否以文字锁屏场景打开详情

    lateinit var presenter: HomePresenter
    var pageSize = 26


    lateinit var adapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>

    var listDataHelper: ListDataHelper = ListDataHelper()

    private val wallPaperList = arrayListOf<WallPaperBean>()

    /**
     * 收到收藏或点赞状态变化通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ad : WallPaperStatusEvent) {
        val list = adapter.data as ArrayList<WallPaperBean>
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if(bean.id == ad.getWallpaperId()) {
                if(ad.isCollected()) {
                    bean.collectNum ++
                    bean.collectStatus = true
                }else if(ad.isLiked()) {
                    bean.likeNum ++
                    bean.likeStatus = true
                }else if(ad.isCollectCanceled()) {
                    bean.collectNum --
                    bean.collectStatus = false
                }else if(ad.isLikeCanceled()) {
                    bean.likeNum --
                    bean.likeStatus = false
                }
                val message = StringDecoder.decode("") + bean.toString()
                Tag.defaultMessageTag(message)
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    fun withCategory(category: CategoryBean?): NatureHomeItemFragment {
        this.category = category
        return this
    }

    fun withSelectedType(selectedType: Int): NatureHomeItemFragment {
        this.selectedType = selectedType
        return this
    }

    fun setTextLockEnabled(enabled: Boolean): NatureHomeItemFragment {
        this.textLockEnabled = enabled
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_tab_nature
    }

    override fun initViews() {
        super.initViews()
        adapter = NatureWallPaperListC2Adapter(requireActivity(), wallPaperList, textLockEnabled)
        adapter.loadMoreModule.loadMoreView = HomeCallback(requireContext())
        adapter.loadMoreModule.preLoadNumber = pageSize
        presenter = HomePresenter(this)
        (findCachedView(R.id.rootView) as ConstraintLayout?)?.run {
            post {
                rootHeight = (findCachedView(R.id.rootView) as ConstraintLayout?)?.height ?: 0
            }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        loadHomeList()
    }

    override fun setupViews() {
        super.setupViews()
        (findCachedView(R.id.srlHomeTab) as SmartRefreshLayout).setRefreshHeader(
            ClassicsHeader(context)
        )
        val layoutManager = GridLayoutManager(context, spanCount())
        (findCachedView(R.id.listHomeTab) as RecyclerView).layoutManager = layoutManager
        (findCachedView(R.id.listHomeTab) as RecyclerView).adapter = adapter

        addHeaderView()
    }

    /**
     * 部分应用标识下列表为两列，其余为三列
     */
    private fun spanCount(): Int {
        return when (AppIdRules.getCurrentId()) {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("") -> 2
            else -> 3
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        (findCachedView(R.id.srlHomeTab) as SmartRefreshLayout).setOnRefreshListener {
            resetAndLoad()
        }
        PopupManager.bindRecyclerView(findCachedView(R.id.listHomeTab) as RecyclerView)
        (findCachedView(R.id.listHomeTab) as RecyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                listOffset += dy
                if (scrollOffset > rootHeight * 2) {
                    (findCachedView(R.id.imgHomeListTop) as ImageView?)?.visibility = View.VISIBLE
                } else {
                    (findCachedView(R.id.imgHomeListTop) as ImageView?)?.visibility = View.GONE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }
        })
        (findCachedView(R.id.imgHomeListTop) as ImageView).setOnClickListener {
            scrollOffset = 0
            (findCachedView(R.id.listHomeTab) as RecyclerView).scrollToPosition(0)

            (findCachedView(R.id.imgHomeListTop) as ImageView?)?.visibility = View.GONE
        }
    }

    override fun loadData() {
        super.loadData()
        adapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
        adapter.loadMoreModule.setOnLoadMoreListener { loadHomeList() }
    }


    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!DebouncingUtils.isValid(view, 1000)) {
            return
        }

        val dataList: ArrayList<WallPaperBean> = adapter.data as ArrayList<WallPaperBean>
        val item: WallPaperBean = dataList[position]
        // 壁纸条目
        if (item.type == 0 || item.type == 1 || item.type == 2) {
            val model = buildPreviewList(dataList, position)

            val cat = when (selectedType) {
                0 -> StringDecoder.decode("")
                else -> StringDecoder.decode("")
            }
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    cat,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    category?.name ?: ""
                )
            )

            DetailPresenter.startDetail(
                requireContext(),
                model,
                pageTag = PageTag.MAIN,
                category = category,
                categoryType = selectedType,
                targetScene = if (textLockEnabled) DetailPresenter.TargetScene.SET_TEXT_LOCK
                                     else DetailPresenter.TargetScene.COMMON,
            )

            WallPaperModuleHelper.reportWallpaperAction(4, dataList[position].id)
        }
        // 标签条目
        else if (item.type == 6) {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    item.tagName.toString(),
                    entrance = if (selectedType == 0) StringDecoder.decode("") else if (selectedType == 1) StringDecoder.decode("") else ""
                )
            )

            val intent = Intent(requireContext(), WallPaperListByTagActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), item.id)
            intent.putExtra(StringDecoder.decode(""), item.tagName)
            startActivity(intent)
        }
    }

    private fun buildPreviewList(list: ArrayList<WallPaperBean>, currentIndex: Int): DetailArgs {
        val currentItem = list[currentIndex]
        val wallpapers = ArrayList<WallPaperBean>()
        for (wallPaper in list) {
            if (wallPaper.type == 0 || wallPaper.type == 1 || wallPaper.type == 2) {
                wallpapers.add(wallPaper)
            }
        }
        var indexInWallpapers = 0
        for (i in wallpapers.indices) {
            if (wallpapers[i].id == currentItem.id) {
                indexInWallpapers = i
            }
        }
        return DetailArgs(wallpapers, indexInWallpapers)
    }

    private fun loadHomeList() {
        category?.id?.let {
            presenter.requestCategoryWallpapers(it, pageNumber, pageSize, selectedType, category?.name)
        }
    }

    private fun resetAndLoad() {
        pageNumber = 1
        loadHomeList()
    }

    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }
    
    override fun performHomeTabListData(list: ArrayList<WallPaperBean>) {
        if (pageNumber == 1) {
            finishRefreshSafely()
            listDataHelper.reset()
            adapter.setList(
                listDataHelper.buildListData(list) { bean, adType ->
                    listDataHelper.handleAdItem(bean, adType)
                }
            )
            if (list.size == 0) {
                try {
                    val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    val emptyTv = emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    emptyTv.text = StringDecoder.decode("")
                    adapter.setEmptyView(emptyView)
                } catch (e : Exception) { }
            }
        } else {
            adapter.addData(
                listDataHelper.buildListData(list) { bean, adType ->
                    listDataHelper.handleAdItem(bean, adType)
                }
            )
        }
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            pageNumber ++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun finishRefreshSafely() {
        try {
            (findCachedView(R.id.srlHomeTab) as SmartRefreshLayout).finishRefresh()
        } catch (e : Exception) { }
    }

    /**
     * 加载失败
     */
    override fun onLoadFailed(code: Int) {
        try {
            finishRefreshSafely()
            adapter.loadMoreModule.loadMoreComplete()
        } catch (e : Exception) { }
    }

    private fun addHeaderView() {
        if(AppConfig.getAppCode() != StringDecoder.decode("")) {
            return
        }
        if(category?.name != StringDecoder.decode("")) {
            return
        }
        val headerView: View = LayoutInflater.from(requireContext()).inflate(R.layout.nature_header_home_list, null)
        val headerImg = headerView.findViewById<RoundImageView>(R.id.imgHeader)
        headerImg.setOnClickListener {
            requestMakePermission()
        }
        adapter.addHeaderView(headerView)
    }

    /**
     * 申请权限后选择本地媒体，用于制作壁纸
     */
    private fun requestMakePermission() {
        requireActivity().let {
            PermissionHelper.requestRwPermission(it, object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    val callback = object : ResultCallback<PictureSelectorHelper.SelectionResult> {
                        override fun call(result: PictureSelectorHelper.SelectionResult) {
                            launchMakeActivities(result.mediaType, result.targetClass, result.mediaList)
                        }
                    }
                    if(selectedType == 0) {
                        PictureSelectorHelper.pickSingleMedia(StringDecoder.decode(""), requireActivity(),
                            MakeVideoActivity::class.java, callback)
                    }else if(selectedType == 1) {
                        PictureSelectorHelper.pickMultipleMedia(StringDecoder.decode(""), requireActivity(),
                            MakePictureActivity::class.java, callback)
                    }
                }

                override fun onDenied() {
                }
            })
        }
    }

    private fun launchMakeActivities(selectionType: Int, Class: Class<*>, itemList: ArrayList<LocalMedia>) {
        val activity = this.activity
        if (selectionType == FlagsProvider.ofImage()) {
            for (item in itemList) {
                val temp = MakeWallpaperParameters()
                temp.id = item.id.toString()
                temp.path = item.path
                temp.name = buildFileName(item.id, item.mimeType)
                temp.size = item.size
                temp.mimeType = item.mimeType

                val intent = Intent(activity, Class)
                intent.putExtra(StringDecoder.decode(""), temp)
                startActivity(intent)
            }
        } else if (selectionType == FlagsProvider.ofVideo()) {
            for (item in itemList) {
                val temp = MakeWallpaperParameters()
                temp.id = item.id.toString()
                temp.path = item.path
                temp.name = buildFileName(item.id, item.mimeType)
                temp.size = item.size
                temp.mimeType = item.mimeType

                val intent = Intent(activity, Class)
                intent.putExtra(StringDecoder.decode(""), temp)
                startActivity(intent)
            }
        }
    }

    private fun buildFileName(id: Long, mimeType: String): String {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val sb: StringBuffer =
            StringBuffer().append("$id" + "_").append(DeviceInformation.getDeviceId()).append(StringDecoder.decode("")).append(System.currentTimeMillis())
                .append(StringDecoder.decode("")).append(extension)
        return sb.toString()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun showDayRecommend(info: HomeDayRecommendInfo) {
        // 本列表无需处理
    }


}

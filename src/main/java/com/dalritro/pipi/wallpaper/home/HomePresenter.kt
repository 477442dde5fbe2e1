package com.dalritro.pipi.wallpaper.home

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.runOnMainThread
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendBean
import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.HomeItemBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean
import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import org.json.JSONObject
import unnamed.ActivityView
import unnamed.BaseView
import unnamed.CategoryListCallback
import unnamed.CategoryListener
import unnamed.DayRecommendView
import unnamed.GravityView
import unnamed.HomeListView
import unnamed.HomeListView2
import unnamed.LandingListener
import unnamed.LandingView
import unnamed.MagicBeanView
import unnamed.MagicListView
import unnamed.MagicListView2
import unnamed.NetRequest
import unnamed.PageListView
import unnamed.ResultCallback4
import unnamed.StringDecoder
import unnamed.SuggestView
import unnamed.TagGroupView
import unnamed.ThemeView2
import unnamed.TopicWallPaperCallback
import unnamed.UserInfoListener
import unnamed.WallPaperItemView
import unnamed.WallPaperListCallback
import unnamed.WallPaperListCallback2
import unnamed.WallpaperStatReporter

class HomePresenter(@get:JvmName("baseViewValue") @set:JvmName("baseViewValue") var baseView: BaseView? = null) {

    private var recommendView : GravityView? = null
    private var popularView : ActivityView? = null
    private var topicView : TopicWallPaperCallback? = null
    private var wallPaperView : WallPaperListCallback2? = null
    private var userInfoView : UserInfoListener? = null
    private var categoryView : CategoryListener? = null
    private var wallPaperListView : HomeListView? = null
    private var magicView : MagicListView2? = null
    private var tagGroupView : TagGroupView? = null
    private var dayView : WallPaperListCallback? = null
    private var dayRecommendView : DayRecommendView? = null
    private var themeView : ThemeView2? = null
    private var landingView : LandingView? = null
    private var landingListView : LandingListener? = null
    private var magicBeanView : MagicBeanView? = null
    private var wallPaperItemView : WallPaperItemView? = null
    private var magicListView : MagicListView? = null

    fun setCategoryView(ai : CategoryListener) : HomePresenter {
        this.categoryView = ai
        return this
    }

    fun updateCategoryView(ai : CategoryListener?) {
        categoryView = ai
    }

    fun getCategoryView(): CategoryListener? {
        return categoryView
    }

    fun setUserInfoView(tu: UserInfoListener) {
        userInfoView = tu
    }

    fun updateUserInfoView(tu: UserInfoListener?) {
        userInfoView = tu
    }

    fun getUserInfoView(): UserInfoListener? {
        return userInfoView
    }

    fun setPopularView(ru: ActivityView) {
        popularView = ru
    }

    fun updatePopularView(ru: ActivityView?) {
        popularView = ru
    }

    fun getPopularView(): ActivityView? {
        return popularView
    }

    fun setMagicBeanView(uu: MagicBeanView) {
        magicBeanView = uu
    }

    fun updateMagicBeanView(uu: MagicBeanView?) {
        magicBeanView = uu
    }

    fun getMagicBeanView(): MagicBeanView? {
        return magicBeanView
    }

    fun setLandingView(iu: LandingView) {
        landingView = iu
    }

    fun updateLandingView(iu: LandingView?) {
        landingView = iu
    }

    fun getLandingView(): LandingView? {
        return landingView
    }

    fun setTagGroupView(ou: TagGroupView?) {
        tagGroupView = ou
    }

    fun updateTagGroupView(ou: TagGroupView?) {
        tagGroupView = ou
    }

    fun getTagGroupView(): TagGroupView? {
        return tagGroupView
    }

    fun setMagicView(qu: MagicListView2) {
        magicView = qu
    }

    fun updateMagicView(qu: MagicListView2?) {
        magicView = qu
    }

    fun getMagicView(): MagicListView2? {
        return magicView
    }

    fun setTopicView(su: TopicWallPaperCallback?) {
        topicView = su
    }

    fun updateTopicView(su: TopicWallPaperCallback?) {
        topicView = su
    }

    fun getTopicView(): TopicWallPaperCallback? {
        return topicView
    }

    fun setDayRecommendView(mu: DayRecommendView) {
        dayRecommendView = mu
    }

    fun updateDayRecommendView(mu: DayRecommendView?) {
        dayRecommendView = mu
    }

    fun getDayRecommendView(): DayRecommendView? {
        return dayRecommendView
    }

    fun setWallPaperListView(fu: HomeListView?) {
        wallPaperListView = fu
    }

    fun updateWallPaperListView(fu: HomeListView?) {
        wallPaperListView = fu
    }

    fun getWallPaperListView(): HomeListView? {
        return wallPaperListView
    }

    fun setWallPaperView(ju: WallPaperListCallback2?) {
        wallPaperView = ju
    }

    fun updateWallPaperView(ju: WallPaperListCallback2?) {
        wallPaperView = ju
    }

    fun getWallPaperView(): WallPaperListCallback2? {
        return wallPaperView
    }

    fun setMagicListView(lu: MagicListView?) {
        magicListView = lu
    }

    fun updateMagicListView(lu: MagicListView?) {
        magicListView = lu
    }

    fun getMagicListView(): MagicListView? {
        return magicListView
    }

    fun setLandingListView(pu: LandingListener) {
        landingListView = pu
    }

    fun updateLandingListView(pu: LandingListener?) {
        landingListView = pu
    }

    fun getLandingListView(): LandingListener? {
        return landingListView
    }

    fun setThemeView(ku: ThemeView2?) {
        themeView = ku
    }

    fun updateThemeView(ku: ThemeView2?) {
        themeView = ku
    }

    fun getThemeView(): ThemeView2? {
        return themeView
    }

    fun setDayView(eu: WallPaperListCallback) {
        dayView = eu
    }

    fun updateDayView(eu: WallPaperListCallback?) {
        dayView = eu
    }

    fun getDayView(): WallPaperListCallback? {
        return dayView
    }

    fun setWallPaperItemView(bi: WallPaperItemView?) {
        wallPaperItemView = bi
    }

    fun updateWallPaperItemView(bi: WallPaperItemView?) {
        wallPaperItemView = bi
    }

    fun getWallPaperItemView(): WallPaperItemView? {
        return wallPaperItemView
    }

    fun setRecommendView(nu: GravityView) {
        recommendView = nu
    }

    fun updateRecommendView(nu: GravityView?) {
        recommendView = nu
    }

    fun getRecommendView(): GravityView? {
        return recommendView
    }

    fun setBaseView(p: BaseView?) {
        baseView = p
    }

    fun getBaseView(): BaseView? {
        return baseView
    }

    /**
     * Registers a screen under every view slot it implements, so the loads below report to it
     * whichever callback they use; the screens call this attachView, attach, categoryView or
     * setBaseView2.
     */
    fun attachView(view: Any) {
        if (view is BaseView) baseView = view
        if (view is GravityView) recommendView = view
        if (view is ActivityView) popularView = view
        if (view is TopicWallPaperCallback) topicView = view
        if (view is WallPaperListCallback2) wallPaperView = view
        if (view is UserInfoListener) userInfoView = view
        if (view is CategoryListener) categoryView = view
        if (view is HomeListView) wallPaperListView = view
        if (view is MagicListView2) magicView = view
        if (view is TagGroupView) tagGroupView = view
        if (view is WallPaperListCallback) dayView = view
        if (view is DayRecommendView) dayRecommendView = view
        if (view is ThemeView2) themeView = view
        if (view is LandingView) landingView = view
        if (view is LandingListener) landingListView = view
        if (view is MagicBeanView) magicBeanView = view
        if (view is WallPaperItemView) wallPaperItemView = view
        if (view is MagicListView) magicListView = view
    }

    fun attach(view: Any) = attachView(view)
    fun categoryView(view: Any) = attachView(view)
    fun setBaseView2(view: Any) = attachView(view)
    fun setLandingListener(pu: LandingListener) = setLandingListView(pu)

    // The loads below under the names the screens call them by.
    fun selectTab(type: Int) = loadCategories(type)
    fun setPage(type: Int) = loadCategories(type)
    fun loadData(type: Int) = loadCategories(type)
    fun loadData() = loadPopularRecommend()
    fun loadPage(page: Int) = if (baseView is PageListView) loadPageList(page) else loadLandingItems(page)
    fun loadPage(page: Int, key: String, type: Int) = loadWallPapersByFilter(page, key, type)
    fun postSuggest(page: Int, key: String, type: Int) = loadWallPapersByFilter(page, key, type)
    fun loadDefault() = loadLanding()
    fun loadList(key: String, page: Int) = loadLandingBySearch(key, page)
    fun loadLandingList(code: String, page: Int) = loadLandingBySearch(code, page)
    fun loadMagicList(page: Int, key: String? = "") = loadMagicTagsWithKeyword(page, key)
    fun requestMagicList(page: Int, code: String) = loadMagicTagsWithKeyword(page, code)
    fun requestMagicBean() = loadMagicBean()
    fun requestUserInfo() = loadUserInfo()
    fun getKeywordWallPapers(id: Int) = loadWallPapers(id)
    fun fetchWallPapers(page: Int, pageSize: Int) = loadWallPaperList(page, pageSize)
    fun loadCategoryPage(index: Int, pageNo: Int, pageSize: Int = 10, displayType: Int = 0, searchKey: String? = "") =
        loadWallPaperItemsPaged(index, pageNo, pageSize, displayType, searchKey)
    fun requestCategoryWallpapers(index: Int, pageNo: Int, pageSize: Int = 10, type: Int = 0, name: String? = "") =
        loadHomeItems(index, pageNo, pageSize, type, name)
    fun fetchAvatarList(page: Int, size: Int, order: String, categoryId: String, failure: () -> Unit, success: (ArrayList<BaseBean>) -> Unit) =
        loadWallPaperItems(page, size, order, categoryId, failure, success)

    // 将首页条目转换为壁纸列表，并按条目类型设置壁纸的展示类型
    private fun mapToWallPapers(
        homeList: ArrayList<HomeItemBean>,
        pageNo: Int
    ): ArrayList<WallPaperBean> {
        val result = ArrayList<WallPaperBean>()
        for (item in homeList) {
            val data = item.data ?: continue
            data.pageNo = pageNo
            when (item.type) {
                0 -> data.type = 0
                1 -> data.type = 5
                2 -> data.type = 6
                3 -> data.type = 8
                6 -> data.type = 11
                10 -> data.type = 12
                else -> {}
            }
            result.add(data)
        }
        return result
    }

    fun postSuggest(s : String, i : Int = 0) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), s)
        jsonObject.put(StringDecoder.decode(""), i)

        val netRequest = WallpaperStatReporter()
        netRequest.submitSuggest(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val baseView = this@HomePresenter.baseView
                baseView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                if(this@HomePresenter.baseView is SuggestView){
                    runOnMainThread {
                        (this@HomePresenter.baseView as SuggestView).onSubmitSuccess()
                    }
                }
            }

        })
    }

    fun loadRecommend(i: Int, i2 : Int, i3 : Int = 0) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), i2)
        jsonObject.put(StringDecoder.decode(""), i3)
        val netRequest = WallpaperStatReporter()
        netRequest.requestTagGroupPage(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val tagGroupView = tagGroupView
                tagGroupView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<TagGroupBean>>(
                        optString,
                        GsonUtils.getListType(TagGroupBean::class.java)
                    )
                } ?: ArrayList()
                val tagGroupView = tagGroupView
                tagGroupView?.onTagGroupPageLoaded(parseBeanList)
            }
        })
    }

    fun loadHomeItems(i: Int, pageNo: Int, i2 : Int = 10, i3 : Int = 0, s : String? = "") {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), pageNo)
        jsonObject.put(StringDecoder.decode(""), i2)
        jsonObject.put(StringDecoder.decode(""), i3)
        jsonObject.put(StringDecoder.decode(""), if (AppManager.isChannelReady()) 0 else 1)
        val netRequest = WallpaperStatReporter()
        netRequest.requestHomeItems(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val baseView = this@HomePresenter.baseView
                baseView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<HomeItemBean>>(
                        optString,
                        GsonUtils.getListType(HomeItemBean::class.java)
                    )
                }
                val baseView = this@HomePresenter.baseView
                if (baseView is HomeListView2) {
                    val parseBeanList = parseBeanList ?: ArrayList()
                    val mapped = mapToWallPapers(parseBeanList, pageNo)
                    baseView.onHomeItemsLoaded(mapped)
                }
            }
        })
    }

    fun loadLandingDefault() {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
        jsonObject.put(StringDecoder.decode(""), 1)
        jsonObject.put(StringDecoder.decode(""), 4)
        val netRequest = WallpaperStatReporter()
        netRequest.requestLandingBySearch(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val landingListView = landingListView
                landingListView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<LandingBean>>(
                        optString,
                        GsonUtils.getListType(LandingBean::class.java)
                    )
                } ?: ArrayList()
                val landingListView = landingListView
                landingListView?.onLandingLoaded(parseBeanList)
            }

        })
    }

    private fun parseBean(json: JSONObject): BaseBean? {
        val type = json.optInt(StringDecoder.decode(""))
        val dataJson = json.toString()
        try {
            return when (type) {
                0 -> GsonUtils.fromJson(dataJson, WallPaperBean::class.java)
                1 -> GsonUtils.fromJson(dataJson, WallPaperBean::class.java)
                2 -> GsonUtils.fromJson(dataJson, GravityBean::class.java)
                3 -> GsonUtils.fromJson(dataJson, MagicBean::class.java)
                4 -> GsonUtils.fromJson(dataJson, LandingBean::class.java)
                6 -> GsonUtils.fromJson(dataJson, TouchWallpaperBean::class.java)
                7 -> GsonUtils.fromJson(dataJson, AvatarBean::class.java)
                else -> null
            }
        } catch (e: Exception) {
            Tag.printLog(StringDecoder.decode("") + e.message)
        }
        return null
    }

    @Throws(Exception::class)
    fun parseBeanList(jsonObject: JSONObject?): ArrayList<BaseBean> {
        val result = ArrayList<BaseBean>()
        if (jsonObject == null) return result
        try {
            val arr = jsonObject.optJSONArray(StringDecoder.decode(""))
            Tag.printLog(StringDecoder.decode("") + arr)
            for (i in 0 until arr!!.length()) {
                val one = parseBean(arr.get(i) as JSONObject)
                if (one != null) {
                    result.add(one)
                }
            }
            return result
        } catch (ex: Exception) {
            throw Exception(StringDecoder.decode(""))
        }
    }

    fun loadMagicTagsWithKeyword(i: Int, s : String? = "") {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), s)
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), 16)
        jsonObject.put(StringDecoder.decode(""), 0)
        val netRequest = WallpaperStatReporter()
        netRequest.requestMagicTagsWithKeyword(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val magicView = magicView
                magicView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<MagicBean>>(
                        optString,
                        GsonUtils.getListType(MagicBean::class.java)
                    )
                } ?: ArrayList()
                val magicView = magicView
                magicView?.onMagicListLoaded(parseBeanList)
            }

        })
    }

    fun loadSuggestions(i: Int, i2 : Int) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), i2)
        val netRequest = WallpaperStatReporter()
        netRequest.requestSuggestions(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val baseView = baseView
                baseView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val baseView = baseView
                (baseView as SuggestView).onSubmitSuccess()
            }

        })
    }

    fun loadLandingBySearch(s : String, i : Int) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), s)
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), 10)
        val netRequest = WallpaperStatReporter()
        netRequest.requestLandingBySearch(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val landingListView = landingListView
                landingListView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<LandingBean>>(
                        optString,
                        GsonUtils.getListType(LandingBean::class.java)
                    )
                } ?: ArrayList()
                val landingListView = landingListView
                landingListView?.onLandingLoaded(parseBeanList)
            }

        })
    }

    fun loadWallPapers(i: Int) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), 22)
        val netRequest = WallpaperStatReporter()
        netRequest.requestWallPapers(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val wallPaperView = wallPaperView
                wallPaperView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                Tag.printResponseLog(StringDecoder.decode("") + p0)
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString,
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                }
                val wallPaperView = wallPaperView
                wallPaperView?.onWallPapersLoaded(parseBeanList ?: ArrayList())
            }

        })
    }

    fun loadRankWallPapers(i: Int) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), 22)
        val netRequest = WallpaperStatReporter()
        netRequest.requestRankWallPapers(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val wallPaperView = wallPaperView
                wallPaperView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                Tag.printResponseLog(StringDecoder.decode("") + p0)
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString,
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                }
                val wallPaperView = wallPaperView
                wallPaperView?.onWallPapersLoaded(parseBeanList ?: ArrayList())
            }

        })
    }

    fun loadDayWallPapers() {
        val netRequest = WallpaperStatReporter()
        netRequest.requestDayWallPapers(object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val dayView = dayView
                dayView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString,
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                }
                val dayView = dayView
                dayView?.onWallPapersLoaded(parseBeanList ?: ArrayList())
            }

        })
    }

    fun postRecommendInfo4HomeHeader() {
        val netRequest = WallpaperStatReporter()
        netRequest.requestRecommendInfo(object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val baseView = this@HomePresenter.baseView
                baseView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val homeDayRecommendInfo = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(
                        optString,
                        HomeDayRecommendInfo::class.java
                    )
                }
                if (this@HomePresenter.baseView is HomeListView2 && homeDayRecommendInfo != null) {
                    runOnMainThread {
                        (this@HomePresenter.baseView as HomeListView2).onRecommendInfoLoaded(homeDayRecommendInfo)
                    }
                }
            }

        })
    }

    fun loadDayRecommendList(index: Int) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), index)
        val netRequest = WallpaperStatReporter()
        netRequest.requestDayRecommendList(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val dayRecommendView = dayRecommendView
                dayRecommendView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val dayRecommendListBean = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(
                        optString,
                        DayRecommendListBean::class.java
                    )
                }
                val dayRecommendView = dayRecommendView
                if (dayRecommendListBean == null) dayRecommendView?.onRequestFailed()
                else dayRecommendView?.onDayRecommendListLoaded(dayRecommendListBean)
            }

        })
    }

    fun loadTagGroups(i: Int = 0) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        val netRequest = WallpaperStatReporter()
        netRequest.requestTagGroups(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val tagGroupView = tagGroupView
                tagGroupView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<TagGroupBean>>(
                        optString,
                        GsonUtils.getListType(TagGroupBean::class.java)
                    )
                } ?: ArrayList()
                val tagGroupView = tagGroupView
                tagGroupView?.onTagGroupsLoaded(parseBeanList)
            }

        })
    }

    fun loadFeedWallPapers(i: Int) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        val netRequest = WallpaperStatReporter()
        netRequest.requestFeedWallPapers(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val wallPaperView = wallPaperView
                wallPaperView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString,
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                }
                val wallPaperView = wallPaperView
                wallPaperView?.onWallPapersLoaded(parseBeanList ?: ArrayList())
            }

        })
    }

    fun loadMagicTags(i: Int) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), 16)
        val netRequest = WallpaperStatReporter()
        netRequest.requestMagicTags(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val magicView = magicView
                magicView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<MagicBean>>(
                        optString,
                        GsonUtils.getListType(MagicBean::class.java)
                    )
                } ?: ArrayList()
                val magicView = magicView
                magicView?.onMagicListLoaded(parseBeanList)
            }

        })
    }

    fun loadPopularRecommend() {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), 0)
        val netRequest = WallpaperStatReporter()
        netRequest.requestPopularRecommend(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val popularView = popularView
                popularView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val popularRecommendBean = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(
                        optString,
                        PopularRecommendBean::class.java
                    )
                }
                val popularView = popularView
                if (popularRecommendBean == null) popularView?.onRequestFailed()
                else popularView?.onPopularRecommendLoaded(popularRecommendBean)
            }

        })
    }

    fun loadUserInfo() {
        val netRequest = WallpaperStatReporter()
        netRequest.requestUserInfo(object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val userInfoView = userInfoView
                userInfoView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val userInfoBean = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(
                        optString,
                        UserInfoBean::class.java
                    )
                }
                val userInfoView = userInfoView
                if (userInfoBean == null) userInfoView?.onRequestFailed()
                else userInfoView?.onUserInfoLoaded(userInfoBean)
            }

        })
    }

    fun loadWallPapersByFilter(i: Int, s : String, i2 : Int) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), 22)
        jsonObject.put(StringDecoder.decode(""), s)
        jsonObject.put(StringDecoder.decode(""), i2)
        val netRequest = WallpaperStatReporter()
        netRequest.requestFilteredWallPapers(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val wallPaperView = wallPaperView
                wallPaperView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString,
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                }
                val wallPaperView = wallPaperView
                wallPaperView?.onWallPapersLoaded(parseBeanList ?: ArrayList())
            }

        })
    }

    fun loadThemeWallPapers(i: Int, i2 : Int = 10, i3 : Int = 0) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), i2)
        jsonObject.put(StringDecoder.decode(""), i3)
        val netRequest = WallpaperStatReporter()
        netRequest.requestThemeWallPapers(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val themeView = themeView
                themeView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString,
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                } ?: ArrayList()
                val themeView = themeView
                themeView?.onThemeWallPapersLoaded(parseBeanList)
            }

        })
    }

    fun loadLandingItems(i: Int) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), 10)
        val netRequest = WallpaperStatReporter()
        netRequest.requestLandingItems(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val landingListView = landingListView
                landingListView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<LandingBean>>(
                        optString,
                        GsonUtils.getListType(LandingBean::class.java)
                    )
                } ?: ArrayList()
                val landingListView = landingListView
                landingListView?.onLandingLoaded(parseBeanList)
            }

        })
    }

    fun loadWallPaperItemsPaged(index: Int, pageNo: Int, pageSize: Int = 10, displayType: Int = 0, searchKey: String? = "") {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), index)
        jsonObject.put(StringDecoder.decode(""), pageNo)
        jsonObject.put(StringDecoder.decode(""), pageSize)
        jsonObject.put(StringDecoder.decode(""), displayType)
        val netRequest = WallpaperStatReporter()
        netRequest.requestWallPaperItemsPaged(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val wallPaperItemView = wallPaperItemView
                wallPaperItemView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString,
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                } ?: ArrayList()
                val wallPaperItemView = wallPaperItemView
                wallPaperItemView?.onWallPaperItemsLoaded(parseBeanList)
            }

        })
    }

    fun loadPageList(pageNo: Int, theme: Int = 20) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), pageNo)
        jsonObject.put(StringDecoder.decode(""), theme)
        jsonObject.put(StringDecoder.decode(""), 0)
        val netRequest = WallpaperStatReporter()
        netRequest.requestPageList(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val baseView = baseView
                baseView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString,
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                }

                if (parseBeanList != null) {
                    val baseView = baseView
                    (baseView as PageListView).onPageListLoaded(parseBeanList)
                }
            }

        })
    }

    fun loadTopicWallPaper(index: Int, searchKey: Int, theme: Int = 26, displayType: Int = 0) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), index)
        jsonObject.put(StringDecoder.decode(""), theme)
        jsonObject.put(StringDecoder.decode(""), searchKey)
        jsonObject.put(StringDecoder.decode(""), displayType)
        val netRequest = WallpaperStatReporter()
        netRequest.requestTopicWallPaper(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val topicView = topicView
                topicView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val topicWallPaperBean = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(
                        optString,
                        TopicWallPaperBean::class.java
                    )
                }
                val topicView = topicView
                if (topicWallPaperBean == null) topicView?.onRequestFailed()
                else topicView?.onTopicLoaded(topicWallPaperBean)
            }

        })
    }

    fun loadWallPaperPage(i: Int, i2 : Int = 10, i3 : Int = 0) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), i2)
        jsonObject.put(StringDecoder.decode(""), i3)
        val netRequest = WallpaperStatReporter()
        netRequest.requestWallPaperPage(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val wallPaperView = wallPaperView
                wallPaperView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString,
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                }
                val wallPaperView = wallPaperView
                wallPaperView?.onWallPapersLoaded(parseBeanList ?: ArrayList())
            }

        })
    }

    fun loadWallPaperList(i: Int, i2 : Int = 10) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), i2)
        jsonObject.put(StringDecoder.decode(""), 0)
        val netRequest = WallpaperStatReporter()
        netRequest.requestWallPaperList(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val wallPaperListView = wallPaperListView
                wallPaperListView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString,
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                }
                val wallPaperListView = wallPaperListView
                wallPaperListView?.onWallPaperListLoaded(parseBeanList ?: ArrayList())
            }

        })
    }

    fun loadLanding() {
        val netRequest = WallpaperStatReporter()
        netRequest.requestLanding(object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val landingView = landingView
                landingView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val landingBean = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(
                        optString,
                        LandingBean::class.java
                    )
                }
                val landingView = landingView
                if (landingBean == null) landingView?.onRequestFailed()
                else landingView?.onLandingBeanLoaded(landingBean)
            }

        })
    }

    fun loadMagicBean() {
        val netRequest = WallpaperStatReporter()
        netRequest.requestMagicBean(object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val magicBeanView = magicBeanView
                magicBeanView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val magicBean = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(
                        optString,
                        MagicBean::class.java
                    )
                }
                val magicBeanView = magicBeanView
                magicBeanView?.onMagicBeanLoaded(magicBean)
            }

        })
    }

    fun loadCategories(type: Int = 0) {
        val netRequest = WallpaperStatReporter()
        netRequest.requestCategories(type, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val baseView = this@HomePresenter.baseView
                baseView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<CategoryBean>>(
                        optString,
                        GsonUtils.getListType(CategoryBean::class.java)
                    )
                }
                val baseView = this@HomePresenter.baseView
                if (baseView is CategoryListCallback) {
                    val baseView2 = this@HomePresenter.baseView
                    (baseView2 as CategoryListCallback).showCategories(parseBeanList ?: ArrayList())
                }
            }

        })
    }

    fun loadCategoryList(type: Int = 0) {
        val netRequest = WallpaperStatReporter()
        netRequest.requestCategoryList(type, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val categoryView = categoryView
                categoryView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<CategoryBean>>(
                        optString,
                        GsonUtils.getListType(CategoryBean::class.java)
                    )
                } ?: ArrayList()
                val categoryView = categoryView
                categoryView?.onCategoriesLoaded(parseBeanList)
            }

        })
    }

    fun loadWallPaperItems(theme : Int, index : Int = 20, searchKey : String, displayType : String, onFailure : () -> Unit, onSuccess : (ArrayList<BaseBean>) -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), theme)
        jsonObject.put(StringDecoder.decode(""), index)
        jsonObject.put(StringDecoder.decode(""), searchKey)
        jsonObject.put(StringDecoder.decode(""), displayType)
        val netRequest = WallpaperStatReporter()
        netRequest.requestWallPaperItems(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                onFailure.invoke()
            }

            override fun onSuccess(p0: JSONObject?) {
                val list = try {
                    parseBeanList(p0)
                } catch (e: Exception) {
                    onFailure.invoke()
                    return
                }
                onSuccess.invoke(list)
            }

        })
    }

    fun requestWallPaperList(page: Int, size: Int = 20, searchKey: String, displayType: String, onFailure: () -> Unit, onSuccess: (ArrayList<BaseBean>) -> Unit) =
        loadWallPaperItems(page, size, searchKey, displayType, onFailure, onSuccess)

    fun requestWallPaperList(page: Int) = loadWallPaperPage(page)

    fun setWallPaperListCallback(ju: WallPaperListCallback2?) = setWallPaperView(ju)

    fun loadTouchWallpapers(i: Int) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), i)
        jsonObject.put(StringDecoder.decode(""), 21)
        val netRequest = WallpaperStatReporter()
        netRequest.requestGravityList(jsonObject, object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                val recommendView = recommendView
                recommendView?.onRequestFailed()
            }

            override fun onSuccess(p0: JSONObject?) {
                val parseBeanList = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson<ArrayList<GravityBean>>(
                        optString,
                        GsonUtils.getListType(GravityBean::class.java)
                    )
                } ?: ArrayList()
                val recommendView = recommendView
                recommendView?.onGravityListLoaded(parseBeanList)
            }

        })
    }

    fun loadDayRecommend(callback : ResultCallback4<HomeDayRecommendBean?>) {
        val netRequest = WallpaperStatReporter()
        netRequest.requestDayRecommend(object : NetRequest.NetRequestListener {
            override fun onFailure2(p0: JSONObject?) {
                callback.call(null)
            }

            override fun onSuccess(p0: JSONObject?) {
                val homeDayRecommendBean = if(p0 == null) null
                else
                {
                    val jsonObject = p0
                    val optString = jsonObject.optString(StringDecoder.decode(""))
                    GsonUtils.fromJson(
                        optString,
                        HomeDayRecommendBean::class.java
                    )
                }
                callback.call(homeDayRecommendBean)
            }

        })
    }
}

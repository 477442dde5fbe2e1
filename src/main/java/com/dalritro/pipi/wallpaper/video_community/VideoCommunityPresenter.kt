package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetDetailAct
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import org.json.JSONObject
import unnamed.DetailArgs
import unnamed.NetRequest
import unnamed.StatsHelper
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter
import unnamed.WidgetJumper

object VideoCommunityPresenter {
    private fun postRequest(params: JSONObject, function: (JSONObject) -> Unit) {
        StatsHelper.startTrack()
        WallpaperStatReporter().sendPost(params, object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                StatsHelper.endTrack()
                json?.let {
                    function(it)
                }
            }

            override fun onFailure(json: JSONObject?) {
                StatsHelper.endTrack()
            }
        })
    }

    inline fun <reified T> JSONObject.parseFirst(): T? =
        try {
            optString(StringDecoder.decode("")).let { jsonArray ->
                GsonUtils.fromJson<ArrayList<T>>(
                    jsonArray,
                    GsonUtils.getListType(T::class.java)
                )?.let {
                    it[0]
                }
            }
        } catch (e: Exception) {
            null
        }

    /**
     * 加载视频列表
     * @param page Int　页码
     * @param pageSize Int　每页数量
     * @param function Function1<ArrayList<VideoCommunityBean>?, Unit>　回调
     */
    fun loadVideoList(page: Int, pageSize: Int, function: (ArrayList<VideoCommunityBean>?) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), page)
        params.put(StringDecoder.decode(""), pageSize)
        val run = object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                json?.let {
                    val result: ArrayList<VideoCommunityBean>? = GsonUtils.fromJson(
                        json.optString(StringDecoder.decode("")),
                        GsonUtils.getListType(VideoCommunityBean::class.java)
                    )
                    result
                }?.let { list ->
                    function(list)
                } ?: function(null)
            }

            override fun onFailure(json: JSONObject?) {
                function(null)
            }
        }
        WallpaperStatReporter().sendRequest(params, run)
    }
    ///
    /// 通过Key和Type请求网络
    /// @param key
    /// @param type
    /// @param function
    ///
    fun requestByKeys(key: String, type: String, function: (JSONObject) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), key)
        params.put(StringDecoder.decode(""), type)
        postRequest(params, function)
    }

    /// id + Type 请求网络
    fun requestById(id: String, type: String, function: (JSONObject) -> Unit) {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), id)
        params.put(StringDecoder.decode(""), type)
        postRequest(params, function)
    }

    ///
    /// 根据配置的类型跳转到对应的详情页
    /// @param context
    ///
    fun jumpByType(context: Context, bean: VideoConfigBean) {
        when (bean.sourceType) {
            StringDecoder.decode("") -> requestByKeys(bean.configId, bean.sourceType) { json ->
                json.parseFirst<WallPaperBean>()?.also {
                    DetailPresenter.DetailLauncher.launch(
                        context,
                        DetailArgs(arrayListOf(it), 0),
                        pageTag = PageTag.VIDEO_COMMUNITY,
                        wallPaperType = 0
                    )
                }
            }

            StringDecoder.decode("") -> requestByKeys(bean.configId, bean.sourceType) { json ->
                json.parseFirst<WallPaperBean>()?.also {
                    DetailPresenter.DetailLauncher.launch(
                        context,
                        DetailArgs(arrayListOf(it), 0),
                        pageTag = PageTag.VIDEO_COMMUNITY,
                        wallPaperType = 1
                    )
                }
            }

            StringDecoder.decode("") -> requestByKeys(bean.configId, bean.sourceType) { json ->
                json.parseFirst<GravityBean>()?.also {
                    GravityPreviewActivity.launcher.launch(
                        context,
                        GravityBeanList().apply {
                            listData = arrayListOf(it)
                            position = 0
                        },
                        pageTag = PageTag.VIDEO_COMMUNITY,
                    )
                }
            }

            StringDecoder.decode("") -> requestByKeys(bean.configId, bean.sourceType) { json ->
                json.parseFirst<MagicBean>()?.also {
                    MagicPreviewActicity.launcher.start(
                        context,
                        it,
                        pageTag = PageTag.VIDEO_COMMUNITY
                    )
                }
            }

            StringDecoder.decode("") -> requestByKeys(bean.configId, bean.sourceType) { json ->
                json.parseFirst<LandingBean>()?.also {
                    LandingPreviewActivity.launcher.start(context,
                        LandingBeanList().apply {
                            listData = arrayListOf(it)
                            position = 0
                        },
                        pageTag = PageTag.VIDEO_COMMUNITY)
                }
            }

            StringDecoder.decode("") -> requestByKeys(bean.configId, bean.sourceType) { json ->
                json.parseFirst<PetBean>()?.also {
                    PetDetailAct.start(context,it,PageTag.VIDEO_COMMUNITY)
                }
            }

            StringDecoder.decode("") -> TransparentActivity.launch(context,PageTag.VIDEO_COMMUNITY)

            StringDecoder.decode("") -> ThemeDetailAct.launcher.launch(context,bean.configId,pageTag = PageTag.VIDEO_COMMUNITY)

            StringDecoder.decode("") -> requestByKeys(bean.configId, bean.sourceType) { json ->
                json.parseFirst<WidgetInfoBean>()?.let {
                    val code = it.widgetCode
                    val cate = it.widgetCategory
                    if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(cate))
                        WidgetJumper.jump(context, code!!, cate!!)
                }
            }

            StringDecoder.decode("") -> requestByKeys(bean.configId, bean.sourceType) { json ->
                json.parseFirst<WallPaperBean>()?.also {
                    DetailPresenter.DetailLauncher.launch(
                        context,
                        DetailArgs(arrayListOf(it), 0),
                        pageTag = PageTag.VIDEO_COMMUNITY,
                        wallPaperType = 0,
                        targetScene = DetailPresenter.TargetScene.SET_CHARGE_ANIM
                    )
                }
            }

            StringDecoder.decode("") -> requestByKeys(bean.configId, bean.sourceType) { json ->
                json.parseFirst<WallPaperBean>()?.also {
                    DecorateDetailActivity.start(context, it, pageTag = PageTag.VIDEO_COMMUNITY)
                }
            }

            StringDecoder.decode("") -> requestByKeys(bean.configId, bean.sourceType) { json ->
                json.parseFirst<WallPaperBean>()?.also {
                    DetailPresenter.DetailLauncher.launch(
                        context,
                        DetailArgs(arrayListOf(it), 0),
                        pageTag = PageTag.VIDEO_COMMUNITY.apply { ext = 1 },
                        wallPaperType = 0,
                        targetScene = DetailPresenter.TargetScene.SET_TEXT_LOCK,
                    )
                }
            }

            StringDecoder.decode("") -> requestById(bean.id, bean.sourceType) { json ->
                val list: ArrayList<WallPaperBean>? = GsonUtils.fromJson(
                    json.optString(StringDecoder.decode("")),
                    GsonUtils.getListType(WallPaperBean::class.java)
                )
                if (list != null) MulticlassWallpaperAct.launch(context, list, PageTag.VIDEO_COMMUNITY)
            }
        }
    }
}

package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.LoadMoreModule
import unnamed.NetRequest
import unnamed.StringDecoder
import unnamed.WallpaperListEvent
import unnamed.WallpaperStatReporter

/**
 * Bottom popup that shows a paged grid of recommended wallpapers.
 */
class RecommendWallpaperDialog(var mContext: Context) : BaseBottomPopupView(mContext) {

    var pageNo = 1
    var pageSize = 100
    val adapter by lazy { Adapter() }

    override fun getImplLayoutId() = R.layout.dialog_remommend_wallpaper


    override fun onCreate() {
        super.onCreate()
        setupRecycler()
        initListeners()
        loadWallpapers()
    }

    override fun onDismiss() {
        super.onDismiss()
        EventTracker2.trackEvent(
            eventType = StringDecoder.decode(""),
            eventParams = EventTracker2.buildTrackParams(
                pageName = StringDecoder.decode(""),
                widgetType = StringDecoder.decode(""),
                behaviorType = StringDecoder.decode(""),
            )
        )
    }

    private fun setupRecycler() {
        findViewById<RecyclerView>(R.id.rcvList).run {
            layoutManager = GridLayoutManager(this@RecommendWallpaperDialog.context, 2)
            adapter = this@RecommendWallpaperDialog.adapter
        }
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick(it) }
        adapter.loadMoreModule.setOnLoadMoreListener { loadWallpapers() }
    }

    private fun loadWallpapers() {
        val url = StringDecoder.decode("")
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), pageNo)
            put(StringDecoder.decode(""), pageSize)
            put(StringDecoder.decode(""), 0)
        }
        WallpaperStatReporter().postRequest(
            jsonObject,
            url,
            object : NetRequest.ResponseCallback {
                override fun onSuccess(jsonObject: JSONObject?) {
                    if (jsonObject == null) return
                    val content = jsonObject.optString(StringDecoder.decode(""))
                    showWallpapers(GsonUtils.fromJson(content, GsonUtils.getListType(WallPaperBean::class.java)))
                }

                override fun onFailure2(errorJsonObject: JSONObject?) {
                    adapter.loadMoreModule.loadMoreFail()
                }

            }
        )
    }

    private fun showWallpapers(wallpapers: ArrayList<WallPaperBean>) {
        if (pageNo == 1) {
            adapter.setList(wallpapers)
            if (wallpapers.size == 0) {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                view.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    .text = StringDecoder.decode("")
                adapter.setEmptyView(view)
            }
        } else {
            adapter.addData(wallpapers)
        }
        if (wallpapers.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            pageNo++
        }
    }

    // region 事件
    private fun onCloseClick(view: View) {
        EventTracker2.trackEvent(
            eventType = StringDecoder.decode(""),
            eventParams = EventTracker2.buildTrackParams(
                pageName = StringDecoder.decode(""),
                widgetType = StringDecoder.decode(""),
                widgetContent = StringDecoder.decode(""),
                behaviorType = StringDecoder.decode(""),
            )
        )
        dismiss()
    }
    // endregion


    // region 适配器
    class Adapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_recommend_mutil_wallpaper_list),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
            ImageLoader.with(context).load(item.reSizeImg).into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
            holder.itemView.findViewById<TextView>(R.id.tvAdd).run {
                setOnClickListener { onAddClick(item, it) }
            }
        }

        private fun onAddClick(item: WallPaperBean, view: View) {
            EventTracker2.trackEvent(
                eventType = StringDecoder.decode(""),
                eventParams = EventTracker2.buildTrackParams(
                    pageName = StringDecoder.decode(""),
                    widgetType = StringDecoder.decode(""),
                    widgetContent = StringDecoder.decode(""),
                    behaviorType = StringDecoder.decode(""),
                    entityId = item.id.toString()
                )
            )
            val limit = MulticlassWallpaperAct.Companion.checkLimit(1)
            if (limit) {

                AppManager.showTip(StringDecoder.decode(""))
                EventBus.getDefault().post(
                    WallpaperListEvent(
                        arrayListOf(item)
                    )
                )
                // 1秒后退出
                Handler(Looper.getMainLooper()).postDelayed({
                    showExitToast()
                }, 1000L)
            }
        }

        private fun showExitToast() {
            ToastUtils.showShort(StringDecoder.decode(""))
            AppManager.exitApp()
        }
    }
    // endregion
}

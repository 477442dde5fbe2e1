package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationSelectBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 城市选择弹窗
 */
@SuppressLint("ViewConstructor")
class CustomAreaSelectDialog(
    context: Context,
    private val listener: OnLocationSelectedListener
) : BaseBottomPopupView(context) {
    // 定位值
    private var selectedLocation: LocationBean? = null
    private val locations = mutableListOf<LocationSelectBean>()
    private val hotAdapter = HotAreaAdapter()
    private val searchAdapter = SearchAreaAdapter()

    override fun onCreate() {
        super.onCreate()
        //热门城市列表
        findViewById<RecyclerView>(R.id.rvHot).layoutManager =
            GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rvHot).adapter =
            hotAdapter
        //查询列表
        findViewById<RecyclerView>(R.id.rvSearch).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvSearch).adapter =
            searchAdapter
        //取消
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        //搜素框
        findViewById<CustomEditText>(R.id.etSearch)
            .setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
                override fun onTextChanged2(text: String) {
                    filterLocations(text)
                }
            })
        findViewById<CustomEditText>(R.id.etSearch).setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                reportEvent(StringDecoder.decode(""))
            }
            false
        }

        hotAdapter.setOnItemClickListener { adapter, view, position ->
            val item = hotAdapter.data[position]
            selectLocation(item, 2)
            dismiss()
            reportEvent(StringDecoder.decode(""), extra = item.districtCn)
        }
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val item = searchAdapter.data[position]
            selectLocation(item, 3)
            dismiss()
        }
        loadHotAreas()
        //加载城市数据
        loadLocations()
        // 默认显示热门城市
        showSearchMode(false)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_widget_area_select

    // --- 上报埋点数据 ---
    private fun reportEvent(placement: String, action: String = StringDecoder.decode(""), extra: String = "") {
        EventTracker2.trackEvent(
            eventName = StringDecoder.decode(""),
            eventParams = EventTracker2.buildTrackParams(
                pageName = StringDecoder.decode(""),
                module = StringDecoder.decode(""),
                placement = placement,
                action = action,
                extra = extra,
                key = WidgetDetailAct.launcher.pendingUnlockInfo?.unlockWayText ?: "",
                pageType = WidgetDetailAct.launcher.pendingUnlockInfo?.run { weakAct?.get()?.let { it.getPageType() } } ?: "",
                widgetId = WidgetDetailAct.launcher.pendingUnlockInfo?.widgetCode ?: ""
            )
        )
    }

    override fun onShow() {
        super.onShow()
        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    // --- 数据处理 ---
    private fun loadLocations() {
        val json = ResourceUtils.readAssets2String(StringDecoder.decode(""))
        val listType = object : TypeToken<List<LocationSelectBean>>() {}.type
        val list: List<LocationSelectBean> = GsonUtils.fromJson(json, listType)
        locations.clear()
        locations.addAll(list)
    }

    // --- 筛选城市数组数据 ---
    private fun filterLocations(query: String) {
        if (query.isEmpty()) {
            // 查询框为空，隐藏列表
            showSearchMode(false)
            searchAdapter.setList(mutableListOf())
            return
        }
        // 显示列表并过滤数据
        showSearchMode(true)
        val filtered = locations.filter { item ->
            item.searchCn.contains(query)
        }
        searchAdapter.setList(ArrayList(filtered))
    }

    //--- 加载当前热门地区
    private fun loadHotAreas() {
        val json = ResourceUtils.readAssets2String(StringDecoder.decode(""))
        val listType = object : TypeToken<List<LocationSelectBean>>() {}.type
        val list: List<LocationSelectBean> = GsonUtils.fromJson(json, listType)
        hotAdapter.setList(ArrayList(list))
    }

    // --- 定位地址确认 ---
    private fun selectLocation(bean: LocationSelectBean, type: Int) {
        val locationBean = bean.toLocationBean(type)
        listener.onLocationSelected(locationBean)
    }

    // --- 显示搜索模式 ---
    private fun showSearchMode(isSearchMode: Boolean) {
        if (isSearchMode) {
            // 显示搜索列表，隐藏热门城市
            findViewById<Group>(R.id.gpHot).visibility = View.GONE
            findViewById<Group>(R.id.gpSearch).visibility = View.VISIBLE
        } else {
            // 显示热门城市，隐藏搜索列表
            findViewById<Group>(R.id.gpHot).visibility = View.VISIBLE
            findViewById<Group>(R.id.gpSearch).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl1).visibility = if (selectedLocation == null) View.GONE else View.VISIBLE
            selectedLocation?.run {
                findViewById<TextView>(R.id.tvCurrent).text = StringDecoder.decode("").plus(cityAndDistrict())
            }
        }
    }

    fun setSelectedLocation(selectedLocation: LocationBean) {
        this.selectedLocation = selectedLocation
        if (isShow) {
            showSearchMode(false)
        }
    }

    // --- 重置为默认值 ---
    override fun onDismiss() {
        super.onDismiss()
        // 重置搜索内容
        filterLocations("")
        // 重置搜索框
        findViewById<CustomEditText>(R.id.etSearch).setText("")
    }

    // --- 设置加载地址后的回调 ---
    interface OnLocationSelectedListener {
        fun onLocationSelected(bean: LocationBean)
    }

    class HotAreaAdapter: BaseQuickAdapter<LocationSelectBean, BaseViewHolder>(R.layout.item_widget_area_select_hot) {
        override fun convert(helper: BaseViewHolder, item: LocationSelectBean) {
            (helper.itemView as? TextView)?.text = item.districtCn
        }
    }

    class SearchAreaAdapter: BaseQuickAdapter<LocationSelectBean, BaseViewHolder>(R.layout.item_widget_area_select_search) {
        override fun convert(helper: BaseViewHolder, item: LocationSelectBean) {
            (helper.itemView as? TextView)?.text = item.searchCn
        }
    }

}

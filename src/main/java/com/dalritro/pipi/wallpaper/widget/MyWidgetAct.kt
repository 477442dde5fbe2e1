package com.dalritro.pipi.wallpaper.widget

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener
import kotlinx.android.synthetic.main.activity_my_widget.*
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.ResultCallback4
import unnamed.Router
import unnamed.StringDecoder
import unnamed.WidgetListPresenter
import unnamed.WidgetListView

class MyWidgetAct : BaseActivity(), WidgetListView {
    var page = 1
    var pageSize = 20

    var widgetId = -1
    var widgetType = 2
    var sortType = 2

    /** 小组件列表数据的请求 */
    private var pageTracker = WidgetListPresenter()

    /** 小组件列表项曝光监听器 */
    private val exposureListener = object : ItemExposureOnScrollListener<Int>() {
        override fun getExposureLimit(): Int = adapter.data.size
        
        override fun checkItemExposure(position: Int): Pair<Boolean, Int?> {
            return if (position in 0 until adapter.data.size) {
                true to position
            } else {
                false to null
            }
        }
        
        override fun onItemExposed(position: Int, item: Int) {
            if (position in 0 until adapter.data.size) {
                val data = adapter.data[position]
                EventTracker2.report(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        ext1 = StringDecoder.decode(""),
                        ext2 = StringDecoder.decode(""),
                        ext3 = StringDecoder.decode(""),
                        ext4 = StringDecoder.decode(""),
                        ext6 = "${data.colNum}*${data.rowNum}",
                        ext11 = data.code ?: ""
                    )
                )
            }
        }
    }

    val adapter: WidgetListAdapter by lazy {
        WidgetListAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_widget
    }

    override fun initTitle() {
        super.initTitle()
        adapter.loadMoreModule.run {
            loadMoreView = EmptyFooterView(this@MyWidgetAct, getPageSource())
        }
        titleLine.visibility = View.GONE
        tvTitle.text = StringDecoder.decode("")
        srlMyWidget.setRefreshHeader(ClassicsHeader(this))
        rcvList.run {
            layoutManager = LinearLayoutManager(this@MyWidgetAct, RecyclerView.VERTICAL, false)
            adapter = this@MyWidgetAct.adapter
        }
    }

    override fun initListeners() {
        super.initListeners()
        srlMyWidget.setOnRefreshListener {
            exposureListener.resetExposure()
            resetAndLoad()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        adapter.callback = object : ResultCallback4<Int> {
            override fun call(t: Int) {
                if (t == 300) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    finish()
                }
            }
        }
        llBackTitle.setOnClickListener {
            onBackPressed()
        }
        rcvList.addOnScrollListener(exposureListener)
    }

    override fun initWidgets() {
        super.initWidgets()
        Router.inject(this)
        readIntentExtras(intent)
        pageTracker.attach(this@MyWidgetAct)
    }

    override fun initData() {
        super.initData()
        pageTracker.setParams(widgetType.toString(), sortType.toString(), page.toString(), pageSize.toString())
    }

    override fun isBackEnabled(): Boolean {
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker2.report(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                ext1 = StringDecoder.decode(""),
                ext2 = StringDecoder.decode(""),
                ext3 = StringDecoder.decode(""),
                ext4 = StringDecoder.decode("")
            )
        )
    }

    override fun onDataLoaded(widgetInfoList: ArrayList<WidgetBean>) {
        if (page != 1) {
            adapter.addData(widgetInfoList)
        } else {
            stopRefresh()
            adapter.setList(widgetInfoList)
            if (widgetInfoList.size == 0) {
                try {
                    val v = LayoutInflater.from(this)
                        .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    v.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                        StringDecoder.decode("")
                    adapter.setEmptyView(v)
                } catch (e: Exception) {
                }
            }
            exposureListener.scheduleRefresh(rcvList)
        }
        if (widgetInfoList.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        adapter.setList(arrayListOf())
        readIntentExtras(intent)
        resetAndLoad()
    }

    private fun readIntentExtras(intent: Intent?) {
        widgetId = intent?.getIntExtra(StringDecoder.decode(""), -1) ?: -1
        widgetType = intent?.getIntExtra(StringDecoder.decode(""), 2) ?: 2
        sortType = intent?.getIntExtra(StringDecoder.decode(""), 2) ?: 2
        Tag.log(
            StringDecoder.decode("") + widgetType +
                StringDecoder.decode("") + sortType +
                StringDecoder.decode("") + widgetId
        )
        adapter.position = widgetId
        EventTracker2.report(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                ext1 = StringDecoder.decode(""),
                ext2 = StringDecoder.decode(""),
                ext3 = StringDecoder.decode(""),
                ext4 = StringDecoder.decode("")
            )
        )
        exposureListener.scheduleRefresh(rcvList)
    }

    /**
     * 重置参数并重新加载
     */
    private fun resetAndLoad() {
        page = 1
        initData()
    }

    private fun getPageSource(): String {
        return StringDecoder.decode("")
    }

    private fun stopRefresh() {
        srlMyWidget?.finishRefresh()
    }

    override fun onStateChanged(state: Int) {

    }
}

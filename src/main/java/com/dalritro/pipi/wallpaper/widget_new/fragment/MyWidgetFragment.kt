package com.dalritro.pipi.wallpaper.widget_new.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.dialog.CustomDialog
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.adapter.MyWidgetAdapter
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdDisplayHelper
import unnamed.EventTracker2
import unnamed.PinResultEvent
import unnamed.PopupBuilder
import unnamed.RecentWidgetsCallback
import unnamed.ResultCallback4
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity
import unnamed.WidgetDataManager
import unnamed.WidgetInfo
import unnamed.WidgetSizeUtils
import unnamed.WidgetUtils

/**
 * function: 我的小部件页面 of new version
 */
class MyWidgetFragment : BaseFragment(), RecentWidgetsCallback {


    private val presenter by lazy {
        WidgetDataManager().also {
            it.setRecentCallbackNonNull(this)
        }
    }
    private val adapter by lazy { MyWidgetAdapter(pageKey) }
    var pageKey: String = StringDecoder.decode("")
    private var mode: String = SELECT_MODE
    var selectedIndex = 0  //选中的下标，用于添加到指定位置索引
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val pinOverTimeRunnable by lazy {
        Runnable {
            if (mode == SELECT_MODE) {
                AdDisplayHelper.showAd(requireContext())
            }
        }
    }

    override fun showWidgets(widgets: ArrayList<WidgetConfigEntity>) {
        if (mode == ADD_MODE) {
            //添加默认以外的新部件
            widgets.add(
                WidgetConfigEntity(
                    name = StringDecoder.decode(""),
                    code = StringDecoder.decode("")
                )
            )
        }
        if (widgets.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvWidget).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llEmpty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvWidget).visibility = View.VISIBLE
        }
        adapter.setList(widgets)
    }

    override fun initViews() {
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_my_widget
    }

    override fun onFirstShow() {
        if (mode == ADD_MODE) {
            presenter.loadWidgetsByCode(pageKey)
        } else {
            presenter.queryWidgetsByText(pageKey)
        }
    }

    fun switchToAddMode() {
        mode = ADD_MODE
        adapter.setEditMode(true)
    }


    override fun setupViews() {
        super.setupViews()
        val rvWidget = requireView().findViewById<RecyclerView>(R.id.rvWidget)
        rvWidget.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvWidget.adapter = adapter
    }

    override fun loadData() {
        adapter.addChildClickViewIds(R.id.tvInstallation, R.id.ivDelete, R.id.tvWatchMore)
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            //切换小部件点击事件
            if (mode == ADD_MODE && selectedIndex != 0) {
                if (position >= baseAdapter.data.size) return@setOnItemClickListener
                val itemData = baseAdapter.data[position] as? WidgetConfigEntity
                    ?: return@setOnItemClickListener
                //点击使用，需要跳转Home界面
                //上报
                EventTracker2.trackEvent(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        ratio = WidgetSizeUtils.getRatioLabel(pageKey),
                        widgetCode = itemData.code
                    )
                )
                NewAppWidgetManager.addWidget(requireContext(), itemData, selectedIndex)
                goHomeAndFinish()
            } else if (mode == SELECT_MODE) {
                if (position >= baseAdapter.data.size) return@setOnItemClickListener
                val itemData = baseAdapter.data[position] as? WidgetConfigEntity
                if (itemData != null) {
                    EventTracker2.trackEvent(
                        StringDecoder.decode(""),
                        EventTracker2.buildTrackParams(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            widgetCode = itemData.code
                        )
                    )
                    WidgetDetailAct.startEditWidget(requireContext(), itemData)
                }
            }
        }
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val itemData = baseAdapter.data[position] as? WidgetConfigEntity
                ?: return@setOnItemChildClickListener

            when (view.id) {
                R.id.tvInstallation -> {
                    //点击安装按钮
                    if (mode == SELECT_MODE) {
                        EventTracker2.trackEvent(
                            StringDecoder.decode(""),
                            EventTracker2.buildTrackParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                itemData.name,
                                widgetCode = itemData.code
                            )
                        )
                        if (WidgetUtils.canPinWidget()) {
                            //收到pin结果时取消，否则延迟后展示广告
                            NewAppWidgetManager.requestPinWidget(requireContext(), itemData)
                            mainHandler.postDelayed(pinOverTimeRunnable, 5000)
                        } else {
                            //不能pin时展示广告
                            AdDisplayHelper.showAd(requireContext())
                        }
                    }
                }

                R.id.ivDelete -> {
                    //删除小部件弹窗
                    if (mode == SELECT_MODE) {
                        EventTracker2.trackEvent(
                            StringDecoder.decode(""),
                            EventTracker2.buildTrackParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                itemData.name,
                                widgetCode = itemData.code
                            )
                        )
                        PopupBuilder.Builder(requireContext())
                            .setDialog(
                                CustomDialog(
                                    requireActivity(),
                                    title = StringDecoder.decode(""),
                                    message = StringDecoder.decode(""),
                                    cancelText = StringDecoder.decode(""),
                                    exitText = StringDecoder.decode(""),
                                    callback = object : ResultCallback4<Int> {
                                        override fun call(result: Int) {
                                            when (result) {
                                                0 -> {
                                                    //确定删除
                                                    EventTracker2.trackEvent(
                                                        StringDecoder.decode(""),
                                                        EventTracker2.buildTrackParams(
                                                            StringDecoder.decode(""),
                                                            StringDecoder.decode(""),
                                                            StringDecoder.decode(""),
                                                            StringDecoder.decode(""),
                                                            itemData.name,
                                                            widgetCode = itemData.code
                                                        )
                                                    )
                                                    presenter.deleteWidgetAndReload(itemData, pageKey)
                                                }

                                                // 取消删除
                                                else -> {
                                                    EventTracker2.trackEvent(
                                                        StringDecoder.decode(""),
                                                        EventTracker2.buildTrackParams(
                                                            StringDecoder.decode(""),
                                                            StringDecoder.decode(""),
                                                            StringDecoder.decode(""),
                                                            StringDecoder.decode(""),
                                                            itemData.name,
                                                            widgetCode = itemData.code
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                )
                            )
                            .show()
                    }
                }

                R.id.tvWatchMore -> {
                    if (mode == ADD_MODE) {
                        EventTracker2.trackEvent(
                            StringDecoder.decode(""),
                            EventTracker2.buildTrackParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                        if (MainActivity.isEnabled) {
                            val intent = Intent(requireContext(), MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        } else {
                            val intent = Intent(requireContext(), MyLauncherActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        //点击去添加，返回上一页
        requireView().findViewById<TextView>(R.id.tvGoToAdd).setOnClickListener {
            if (mode == SELECT_MODE) {
                EventTracker2.trackEvent(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        ratio = WidgetSizeUtils.getRatioLabel(pageKey)
                    )
                )
            }
            requireActivity().onBackPressed()
        }
        if (mode == ADD_MODE) {
            requireView().findViewById<RecyclerView>(R.id.rvWidget)
                .addOnScrollListener(object : ItemExposureOnScrollListener<Int>() {
                    override fun getExposureLimit(): Int {
                        return adapter.data.size
                    }

                    /**
                     * 具体的曝光检查逻辑
                     */
                    override fun checkItemExposure(position: Int): Pair<Boolean, Int?> {
                        if (position < 0 || position >= adapter.data.size) return false to null
                        val itemData = adapter.data[position] as WidgetConfigEntity
                        return if (itemData.code == StringDecoder.decode("")) {
                            //无效Item，不上报
                            false to null
                        } else {
                            true to itemData.id
                        }
                    }

                    /**
                     * 具体处理曝光上报
                     */
                    override fun onItemExposed(position: Int, id: Int) {
                        trackExposure(position, id)
                    }

                    private fun trackExposure(position: Int, id: Int) {
                        if (position < 0 || position >= adapter.data.size) return
                        val itemData = adapter.data[position] as WidgetConfigEntity
                        EventTracker2.trackEvent(
                            StringDecoder.decode(""),
                            EventTracker2.buildTrackParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                ratio = WidgetSizeUtils.getRatioLabel(pageKey),
                                widgetCode = itemData.code
                            )
                        )
                    }

                })
        }

    }

    override fun onPageSelected(position: Int) {
        //nothing
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacks(pinOverTimeRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PinResultEvent) {
        mainHandler.removeCallbacks(pinOverTimeRunnable)
    }

    /**
     * 小部件类型匹配时重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetInfo) {
        //只有尺寸匹配上才回调
        if (WidgetSizeUtils.matchesWidgetType(event, pageKey)) {
            onFirstShow()
        }
    }

    /***
     *   function:  回退到Home并退出当前界面
     */
    private fun goHomeAndFinish() {
        val home = Intent(StringDecoder.decode(""))
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        home.addCategory(StringDecoder.decode(""))
        startActivity(home)
        requireActivity().finish()
    }

    companion object {
        @JvmField
        val ADD_MODE = StringDecoder.decode("")

        @JvmField
        val SELECT_MODE = StringDecoder.decode("")


    }


}

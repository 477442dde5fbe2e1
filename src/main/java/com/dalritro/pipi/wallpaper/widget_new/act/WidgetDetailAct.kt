package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.custom.GalleryLayoutManager
import com.dalritro.pipi.wallpaper.base.dialog.CustomDialog
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.adapter.IndexAdapter
import com.dalritro.pipi.wallpaper.widget_new.adapter.WidgetDetailListAdapter
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetDetailConfigLayout
import com.dalritro.pipi.wallpaper.widget_new.widget_view.QuickStartBarEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.QuickStartGridProvider
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdDisplayHelper
import unnamed.BaseWidget
import unnamed.DesktopAudioWidgetHelper
import unnamed.EffectPreviewEvent
import unnamed.EventTracker2
import unnamed.PinResultEvent
import unnamed.PopupBuilder
import unnamed.ResultCallback4
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity
import unnamed.WidgetDataManager
import unnamed.WidgetDetailCallback
import unnamed.WidgetEvent
import unnamed.WidgetInfo
import unnamed.WidgetUtils
import unnamed.WidgetViewFactory

class WidgetDetailAct :
    BaseActivity(),
    WidgetDetailCallback {

    companion object {
        @JvmField
        val MODE_ADD_WIDGET: String = StringDecoder.decode("")
        @JvmField
        val MODE_EDIT_WIDGET: String = StringDecoder.decode("")
        @JvmField
        val EXTRA_MODE: String = StringDecoder.decode("")

        /**
         * 待处理的解锁信息
         */
        @get:JvmName("pendingUnlockInfoValue") @set:JvmName("pendingUnlockInfoSet")
        var pendingUnlockInfo: WidgetUnlockState? = null
            private set

        fun getPendingUnlockInfo(): WidgetUnlockState? = pendingUnlockInfo

        // The screen's state as its helpers read it for their reports, under their names
        val launcher get() = this
        val pageInfo get() = pendingUnlockInfo
        val weakAct get() = pendingUnlockInfo?.weakAct
        fun currentHolder() = pendingUnlockInfo
        fun getCurrent() = pendingUnlockInfo
        fun getCurrentState() = pendingUnlockInfo
        fun getCurrentWidgetCode() = pendingUnlockInfo

        fun setPendingUnlockInfo(info: WidgetUnlockState?) {
            pendingUnlockInfo = info
        }

        fun createIntent(context: Context, appWidgetId: Int, config: WidgetConfigEntity): Intent {
            return Intent(context, WidgetDetailAct::class.java).apply {
                putExtra(EXTRA_MODE, MODE_EDIT_WIDGET)
                putExtra(StringDecoder.decode(""), config.id)
                putExtra(StringDecoder.decode(""), appWidgetId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        fun startAutoSave(context: Context, widgetCode: String) {
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(EXTRA_MODE, MODE_ADD_WIDGET)
            intent.putExtra(StringDecoder.decode(""), widgetCode)
            intent.putExtra(StringDecoder.decode(""), true)
            context.startActivity(intent)
        }

        fun startWithWidgetInfo(context: Context, widgetName: String, widgetInfo: WidgetInfoBean) {
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(EXTRA_MODE, MODE_ADD_WIDGET)
            intent.putExtra(StringDecoder.decode(""), widgetInfo.widgetCode ?: "")
            intent.putExtra(StringDecoder.decode(""), widgetName)
            context.startActivity(intent)
        }

        fun startWithUnlockWay(context: Context, widgetCode: String, unlockWidgetName: String) {
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(EXTRA_MODE, MODE_ADD_WIDGET)
            intent.putExtra(StringDecoder.decode(""), widgetCode)
            intent.putExtra(StringDecoder.decode(""), unlockWidgetName)
            context.startActivity(intent)
        }

        fun startEditWidget(context: Context, widgetConfig: WidgetConfigEntity) {
            val intent = Intent(context, WidgetDetailAct::class.java)
            intent.putExtra(EXTRA_MODE, MODE_EDIT_WIDGET)
            intent.putExtra(StringDecoder.decode(""), widgetConfig.id)
            context.startActivity(intent)
        }
    }

    private var mode: String = ""
    private var appWidgetId: Int = -1
    private var widgetType: Int = -1
    private var widgetCode: String = ""
    private var widgetName: String = ""
    private var isAutoSave: Boolean = false
    private var unlockWidgetName: String = ""
    private var currentIndex: Int = -1
    private var listScrollListener: RecyclerView.OnScrollListener? = null


    var widgetList = ArrayList<BaseWidget>()

    private val listAdapter by lazy {
        WidgetDetailListAdapter()
    }

    private var indexAdapter: IndexAdapter? = null

    private val presenter by lazy {
        WidgetDataManager().apply {
            setDetailCallback(this@WidgetDetailAct)
        }
    }

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val pinOverTimeRunnable by lazy {
        Runnable {
            findViewById<AddWidgetButton>(R.id.abAddToDesktop).showButton()
            if (mode == MODE_ADD_WIDGET) {
                postCurrentWidgetEvent()
            }
            finish()
        }
    }


    private fun clearPendingUnlockInfo() {
        pendingUnlockInfo = null
    }

    private fun preparePendingUnlockInfo() {
        if (currentIndex < 0 || currentIndex >= widgetList.size) return
        val info = WidgetUnlockState()
        info.weakAct = WeakReference(this)
        val currentConfig = widgetList[currentIndex]
        val vipStatus = currentConfig.getConfig().vipStatus
        info.unlockWay = if (AppManager.hasAnyVip() || vipStatus == 2) {
            StringDecoder.decode("")
        } else if (vipStatus == 0) {
            if (!NewAppWidgetManager.isEnabled()) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
        } else if (vipStatus == 1) {
            StringDecoder.decode("")
        } else {
            ""
        }
        info.widgetCode = currentConfig.getConfig().code
        pendingUnlockInfo = info
    }

    private fun updateButtonIcons(config: WidgetConfigEntity) {
        // 按解锁方式显示按钮图标
        if (
            NewAppWidgetManager.isEnabled() &&
            config.vipStatus == 0 &&
            !AppManager.hasAnyVip()
        ) {
            findViewById<AddWidgetButton>(R.id.abAddToDesktop).setIconVisible(View.VISIBLE)
            findViewById<AddWidgetButton>(R.id.abAddToDesktop).setIcon(R.mipmap.icon_play_widget_detail)
            findViewById<AddWidgetButton>(R.id.abSaveToMyWidget).setIconVisible(View.VISIBLE)
            findViewById<AddWidgetButton>(R.id.abSaveToMyWidget).setIcon(R.mipmap.icon_play_widget_detail)
        } else if (config.vipStatus == 1 && !AppManager.shouldShowPrivacy()) {
            findViewById<AddWidgetButton>(R.id.abAddToDesktop).setIconVisible(View.VISIBLE)
            findViewById<AddWidgetButton>(R.id.abAddToDesktop).setIcon(R.mipmap.icon_vip_widget_detail)
            findViewById<AddWidgetButton>(R.id.abSaveToMyWidget).setIconVisible(View.VISIBLE)
            findViewById<AddWidgetButton>(R.id.abSaveToMyWidget).setIcon(R.mipmap.icon_vip_widget_detail)
        } else {
            findViewById<AddWidgetButton>(R.id.abAddToDesktop).setIconVisible(View.GONE)
            findViewById<AddWidgetButton>(R.id.abSaveToMyWidget).setIconVisible(View.GONE)
        }
    }

    private fun scrollListToTop() {
        smoothScrollListTo(0)
    }

    private fun bindAppWidget(widgetCode: String) {
        if (mode != MODE_EDIT_WIDGET) return
        if (widgetType == -1 || appWidgetId == -1) return
        NewAppWidgetManager.onWidgetChanged(this, widgetCode, appWidgetId, widgetType)
    }

    private fun scrollToWidgetCode() {
        // 确保滚到当前小组件
        val index = widgetList.indexOfFirst { it.getConfig().code == widgetCode }
        smoothScrollListTo(if (index >= 0) index else 0)
    }

    private fun smoothScrollListTo(target: Int) {
        val rcvList = findViewById<RecyclerView>(R.id.rcvList)
        if ((rcvList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == target) {
            listScrollListener?.onScrollStateChanged(rcvList, RecyclerView.SCROLL_STATE_IDLE)
        }
        rcvList.smoothScrollToPosition(target)
    }

    private fun selectItemAt(position: Int) {
        AppManager.showStatusPopup(activity = this)
        presenter.queryWidgetAt(position)
    }

    private fun applyWidgetCode(widgetCode: String) {
        AppManager.showStatusPopup(activity = this)
        presenter.loadWidgetDetail(widgetCode)
    }

    private fun postCurrentWidgetEvent() {
        EventBus.getDefault().post(WidgetEvent(getTipText(), pendingUnlockInfo?.widgetCode ?: ""))
    }

    private fun reportNeighborWidgets() {
        val unlockInfo = pendingUnlockInfo ?: return
        // 数据上报
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                targetLocation = StringDecoder.decode(""),
                sourcePageCode = StringDecoder.decode(""),
                positionId = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                unlockWay = unlockInfo.unlockWay,
                detailWidgetHint = getTipText(),
                widgetId = unlockInfo.widgetCode
            )
        )
        // 前一个
        if (currentIndex > 0) {
            val previousItem = widgetList[currentIndex - 1]
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    targetLocation = StringDecoder.decode(""),
                    sourcePageCode = StringDecoder.decode(""),
                    positionId = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    switchToolType = unlockInfo.unlockWay,
                    detailWidgetHint = getTipText(previousItem.getConfig().code),
                    widgetId = previousItem.getConfig().code
                )
            )
        }
        if (currentIndex < widgetList.size - 1) {
            // 后一个
            val nextItem = widgetList[currentIndex + 1]
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    targetLocation = StringDecoder.decode(""),
                    sourcePageCode = StringDecoder.decode(""),
                    positionId = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    switchToolType = unlockInfo.unlockWay,
                    detailWidgetHint = getTipText(nextItem.getConfig().code),
                    widgetId = nextItem.getConfig().code
                )
            )
        }
    }


    private fun handleIntent(intent: Intent) {
        if (mode == MODE_EDIT_WIDGET) {
            // 编辑小组件的情况，id 有效
            if (appWidgetId != -1) {
                selectItemAt(appWidgetId)
            }
        } else if (mode == MODE_ADD_WIDGET) {
            // 添加小组件的情况，widgetCode 有效
            if (widgetCode.isNotEmpty()) {
                applyWidgetCode(widgetCode)
            }
        }
    }

    /**
     * 获取提示文本
     */
    fun getTipText(code: String = ""): String {
        var tipText = ""
        var finalCode = code
        if (currentIndex >= 0 && currentIndex < widgetList.size) {
            val widget = widgetList[currentIndex]
            if (finalCode.isEmpty()) {
                finalCode = widget.getConfig().code
            }
            if (mode == MODE_ADD_WIDGET) {
                tipText = if (finalCode != widgetCode) {
                    StringDecoder.decode("") + widgetCode
                } else if (unlockWidgetName.isNotEmpty()) {
                    StringDecoder.decode("") + unlockWidgetName
                } else if (isAutoSave) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("") + widgetName
                }
            } else if (mode == MODE_EDIT_WIDGET) {
                tipText = if (widgetType != -1) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
            }
        }
        return tipText
    }

    override fun onWidgetListLoaded(widgetList: MutableList<WidgetInfoBean>) {
        AppManager.hideProgress(this)
        // 初始化小组件列表
        this.widgetList.clear()
        widgetList.forEach {
            val config = it.toMyAppWidgetPo()
            val widget = WidgetViewFactory.createEditProvider(config)
            widget ?: return@forEach
            widget.setScene(WidgetProviderScene.WIDGET_DETAIL)
            this.widgetList.add(widget)
        }
        // 刷新列表
        listAdapter.setNewData(this.widgetList)
        indexAdapter = IndexAdapter.FACTORY.create(this, findViewById(R.id.rcvIndexList), this.widgetList.size)

        // 执行下滚到到目标位置
        findViewById<RecyclerView>(R.id.rcvList).post {
            scrollToWidgetCode()
        }
    }

    override fun onWidgetAdded(config: WidgetConfigEntity) {
        AppManager.hideProgress(this)
        if (mode == MODE_EDIT_WIDGET) {
            widgetList.clear()
            val widget = WidgetViewFactory.createEditProvider(config)
            if (widget != null) {
                widget.setScene(WidgetProviderScene.WIDGET_DETAIL)
                widgetList.add(widget)
            }
            // 刷新列表
            listAdapter.setNewData(widgetList)
            indexAdapter = IndexAdapter.FACTORY.create(this, findViewById(R.id.rcvIndexList), widgetList.size)

            findViewById<RecyclerView?>(R.id.rcvList)?.post {
                scrollListToTop()
            }
            // 保存成功绑定小组件
            bindAppWidget(config.code)
        }
    }

    override fun onLoadError(errorCode: Int) {
        AppManager.hideProgress(this)
    }

    override fun onWidgetAddResult(config: WidgetConfigEntity, result: Int) {
        if (result == 0) {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    targetLocation = StringDecoder.decode(""),
                    sourcePageCode = StringDecoder.decode(""),
                    positionId = "",
                    action = StringDecoder.decode(""),
                    switchToolType = StringDecoder.decode(""),
                    unlockWay = pendingUnlockInfo?.unlockWay ?: "",
                    detailWidgetHint = getTipText(),
                    widgetId = config.code
                )
            )
            ToastUtils.showShort(StringDecoder.decode(""))
            if (!WidgetUtils.canPinWidget() && mode == MODE_ADD_WIDGET) {
                postCurrentWidgetEvent()
            }

            if (mode == MODE_EDIT_WIDGET) {
                EventBus.getDefault().post(WidgetInfo(config.category))
            } else if (mode == MODE_ADD_WIDGET && unlockWidgetName.isNotEmpty()) {
                EventBus.getDefault().post(WidgetInfo(config.category))
            }
            finish()
        } else {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    targetLocation = StringDecoder.decode(""),
                    sourcePageCode = StringDecoder.decode(""),
                    positionId = "",
                    action = StringDecoder.decode(""),
                    switchToolType = StringDecoder.decode(""),
                    unlockWay = pendingUnlockInfo?.unlockWay ?: "",
                    detailWidgetHint = getTipText(),
                    widgetId = config.code
                )
            )
            ToastUtils.showShort(StringDecoder.decode(""))
            // 需要添加小组件到桌面
            findViewById<WidgetDetailConfigLayout>(R.id.configContainer).setChange(false)
            NewAppWidgetManager.requestPinWidget(this, config)
            // 添加超时监听
            mainHandler.postDelayed(pinOverTimeRunnable, 5000)

            if (mode == MODE_ADD_WIDGET && unlockWidgetName.isNotEmpty()) {
                EventBus.getDefault().post(WidgetInfo(config.category))
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        findViewById<ImageView>(R.id.close).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvGuide).setOnClickListener {
            AdDisplayHelper.showInterstitial(this)
        }
        // 保存小组件
        ClickUtils.applySingleDebouncing(findViewById<AddWidgetButton>(R.id.abSaveToMyWidget), 800L) {
            // 保存到我的小组件
            if (currentIndex < 0 || currentIndex >= widgetList.size) return@applySingleDebouncing
            val item = widgetList[currentIndex]
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    targetLocation = StringDecoder.decode(""),
                    sourcePageCode = StringDecoder.decode(""),
                    positionId = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    unlockWay = pendingUnlockInfo?.unlockWay ?: "",
                    widgetId = item.getConfig().code,
                    detailWidgetHint = getTipText()
                )
            )
            presenter.showRewardAdFor(this, item.getConfig(), actionType = 0)
        }

        // 添加到桌面
        ClickUtils.applySingleDebouncing(findViewById<AddWidgetButton>(R.id.abAddToDesktop), 800L) {
            if (currentIndex < 0 || currentIndex >= widgetList.size) return@applySingleDebouncing
            val item = widgetList[currentIndex]
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    targetLocation = StringDecoder.decode(""),
                    sourcePageCode = StringDecoder.decode(""),
                    positionId = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    unlockWay = pendingUnlockInfo?.unlockWay ?: "",
                    widgetId = item.getConfig().code,
                    detailWidgetHint = getTipText()
                )
            )
            presenter.showRewardAdFor(this, item.getConfig(), actionType = 1)
        }
        listScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()
                    if (position == -1) return
                    if (currentIndex == position) return
                    indexAdapter?.updateSelectedPosition(position)
                    val item = listAdapter.data[position] as BaseWidget
                    showWidgetConfig(item)
                    findViewById<TextView>(R.id.tvTitle).text = item.getConfig().name
                    val tipSequence = item.getTipSequence()
                    if (tipSequence.isEmpty()) {
                        findViewById<TextView>(R.id.tvTips).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvTips).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvTips).text = tipSequence
                    }
                    currentIndex = position
                    preparePendingUnlockInfo()
                    reportNeighborWidgets()
                    updateButtonIcons(item.getConfig())
                }
            }
        }
        findViewById<RecyclerView>(R.id.rcvList).addOnScrollListener(listScrollListener!!)

        if (AppManager.isChannelReady()) {
            findViewById<TextView>(R.id.tvGuide).visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        intent?.let { handleIntent(it) } ?: return
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<RecyclerView>(R.id.rcvList).layoutManager = GalleryLayoutManager(this, RecyclerView.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(findViewById(R.id.rcvList))
        findViewById<RecyclerView>(R.id.rcvList).adapter = listAdapter
    }

    override fun initWidgets() {
        super.initWidgets()
        EventBus.getDefault().register(this)
        intent?.let { readIntentExtras(it) } ?: return

        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                targetLocation = StringDecoder.decode(""),
                sourcePageCode = StringDecoder.decode(""),
                positionId = "",
                action = StringDecoder.decode(""),
                switchToolType = if (WidgetUtils.canPinWidget()) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
            )
        )

    }

    private fun readIntentExtras(intent: Intent) {
        mode = intent.getStringExtra(EXTRA_MODE) ?: ""
        widgetCode = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        appWidgetId = intent.getIntExtra(StringDecoder.decode(""), -1)
        widgetType = intent.getIntExtra(StringDecoder.decode(""), -1)
        widgetName = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        unlockWidgetName = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        isAutoSave = intent.getBooleanExtra(StringDecoder.decode(""), false)
        // 初始化小组件位置为-1
        currentIndex = -1
        // 编辑模式或不支持固定到桌面时隐藏添加到桌面按钮
        val hideAddToDesktop = mode == MODE_EDIT_WIDGET || !WidgetUtils.canPinWidget()
        // 隐藏添加到桌面按钮时，保存按钮换用另一种背景
        findViewById<AddWidgetButton>(R.id.abAddToDesktop).visibility =
            if (hideAddToDesktop) View.GONE else View.VISIBLE
        findViewById<AddWidgetButton>(R.id.abSaveToMyWidget).setBackgroundResource(
            if (hideAddToDesktop) R.drawable.bg_common_button_c24 else R.drawable.bg_black_c24
        )
        if (this.mode == MODE_EDIT_WIDGET) {
            findViewById<AddWidgetButton>(R.id.abSaveToMyWidget).setText(StringDecoder.decode(""))
        } else {
            findViewById<AddWidgetButton>(R.id.abSaveToMyWidget).setText(StringDecoder.decode(""))
        }
    }


    private fun showWidgetConfig(item: BaseWidget) {
        findViewById<WidgetDetailConfigLayout>(R.id.configContainer).attachProvider(item)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        listAdapter.setNewData(mutableListOf())
        readIntentExtras(intent)
        handleIntent(intent)
    }

    override fun onBackPressed() {
        if (!findViewById<WidgetDetailConfigLayout>(R.id.configContainer).isChanged()) {
            super.onBackPressed()
            return
        }
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                targetLocation = StringDecoder.decode(""),
                sourcePageCode = StringDecoder.decode(""),
                positionId = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                detailWidgetHint = getTipText(),
                widgetId = pendingUnlockInfo?.widgetCode ?: ""
            )
        )
        PopupBuilder.Builder(this)
            .setDialog(
                CustomDialog(
                    this,
                    StringDecoder.decode(""),
                    "",
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    object : ResultCallback4<Int> {
                        override fun call(obj: Int) {
                            when (obj) {
                                0 -> {
                                    EventTracker2.trackEvent(
                                        StringDecoder.decode(""),
                                        EventTracker2.buildTrackParams(
                                            targetLocation = StringDecoder.decode(""),
                                            sourcePageCode = StringDecoder.decode(""),
                                            positionId = StringDecoder.decode(""),
                                            action = StringDecoder.decode(""),
                                            detailWidgetHint = getTipText(),
                                            widgetId = getPendingUnlockInfo()?.widgetCode ?: ""
                                        )
                                    )
                                }

                                1 -> {
                                    EventTracker2.trackEvent(
                                        StringDecoder.decode(""),
                                        EventTracker2.buildTrackParams(
                                            targetLocation = StringDecoder.decode(""),
                                            sourcePageCode = StringDecoder.decode(""),
                                            positionId = StringDecoder.decode(""),
                                            action = StringDecoder.decode(""),
                                            detailWidgetHint = getTipText(),
                                            widgetId = getPendingUnlockInfo()?.widgetCode ?: ""
                                        )
                                    )
                                    finish()
                                }
                            }
                        }
                    }
                )
            ).show()
    }

    override fun getLayoutId() = R.layout.activity_widget_detail_new

    override fun onDestroy() {
        super.onDestroy()
        clearPendingUnlockInfo()
        mainHandler.removeCallbacks(pinOverTimeRunnable)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PinResultEvent) {
        mainHandler.removeCallbacks(pinOverTimeRunnable)
        findViewById<AddWidgetButton>(R.id.abAddToDesktop).showButton()
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                targetLocation = StringDecoder.decode(""),
                sourcePageCode = StringDecoder.decode(""),
                positionId = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                detailWidgetHint = getTipText(),
                widgetId = pendingUnlockInfo?.widgetCode ?: ""
            )
        )
        if (mode == MODE_ADD_WIDGET) {
            // 添加到桌面结束
            finish()
        }
    }

    /**
     * 预览特效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEffectPreview(event: EffectPreviewEvent) {
        DesktopAudioWidgetHelper.playSpecialEffect(this, findViewById(R.id.effectsPreview), event.effectName)
    }

    override fun onItemAction(type: Int) {
        if (currentIndex < 0 || currentIndex >= widgetList.size) return
        val item = widgetList[currentIndex]
        when (type) {
            0 -> {
                // 保存
                if (mode == MODE_EDIT_WIDGET) {
                    if (item is QuickStartBarEditProvider) item.saveIconOnSaveMyWidget()
                    if (item is QuickStartGridProvider) item.saveIconOnSaveMyWidget()
                    val config = item.getConfigEntity()
                    presenter.loadDefaultWidget(config)
                    findViewById<WidgetDetailConfigLayout>(R.id.configContainer).submitConfig()
                } else if (mode == MODE_ADD_WIDGET) {
                    if (item is QuickStartBarEditProvider) item.saveIconOnSaveMyWidget()
                    if (item is QuickStartGridProvider) item.saveIconOnSaveMyWidget()
                    val config = item.getConfigEntity()
                    presenter.loadWidgetInfo(config, 0)
                    findViewById<WidgetDetailConfigLayout>(R.id.configContainer).submitConfig()
                }
            }

            1 -> {
                // 添加到桌面
                if (mode == MODE_ADD_WIDGET) {
                    val config = item.getConfigEntity()
                    if (item is QuickStartBarEditProvider) item.saveIconOnSaveMyWidget()
                    if (item is QuickStartGridProvider) item.saveIconOnSaveMyWidget()
                    presenter.loadWidgetInfo(config, 1)
                    findViewById<AddWidgetButton>(R.id.abAddToDesktop).showLoading()
                    findViewById<WidgetDetailConfigLayout>(R.id.configContainer).submitConfig()
                }
            }
        }
    }


    // What the helpers' reports read of the screen: its widget code and name, the unlock way
    fun getPageType() = widgetCode
    fun getActivityWidgetCode() = widgetCode
    fun getWidgetCodeOf() = widgetCode
    fun getCurrentCode() = widgetCode
    fun getCodeOf() = widgetCode
    fun resolveWidgetCode() = widgetCode
    fun trackSource() = widgetCode
    fun getWidgetName() = widgetName
    fun getWidgetTitle() = widgetName
    fun getActWidgetCode() = widgetCode
    fun getWidgetLabel() = widgetName
    fun describeUnlockWay() = pendingUnlockInfo?.unlockWay ?: ""

    data class WidgetUnlockState(
        @get:JvmName("widgetCodeValue") var widgetCode: String = "",
        var unlockWay: String = "",
        @get:JvmName("weakActValue") var weakAct: WeakReference<WidgetDetailAct>? = null
    ) {
        val unlockWayText get() = unlockWay
        val activityRef get() = weakAct
        fun getWidgetCode() = widgetCode
        fun getWeakAct() = weakAct
        @JvmName("getActivityRefFn")
        fun getActivityRef() = weakAct
        @JvmName("getUnlockWayTextFn")
        fun getUnlockWayText() = unlockWay
    }
}

package com.dalritro.pipi.wallpaper.widget_new.act

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.utils.WidgetDetailLocationHelper
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.custom.detail.SuperWidgetDetailView
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import com.dalritro.pipi.wallpaper.widget_new.dialog.SuperWidgetGuideDialog
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigManager
import unnamed.AppWidgetId
import unnamed.DownloadCallback
import unnamed.EventTracker2
import unnamed.IconStorage
import unnamed.ImageLoader
import unnamed.PinResultEvent
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity
import unnamed.WidgetDataManager
import unnamed.WidgetDetailContract
import unnamed.WidgetPresenter
import unnamed.WidgetUtils
import unnamed.WidgetViewFactory

/**
 * 超级小组件详情页
 */
class SuperWidgetDetailAct : BaseWidgetActivity(), WidgetDetailContract {

    private var widgetInfo: WidgetInfoBean? = null

    private var widgetView: SuperWidgetDetailView? = null

    private val widgetPresenter by lazy { WidgetPresenter().attachView(this) }

    private val myWidgetPresenter by lazy {
        WidgetDataManager().apply {
            setSelectionCallback(this@SuperWidgetDetailAct)
        }
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val pinTimeoutRunnable by lazy { Runnable {
        findViewById<AddWidgetButton>(R.id.abApply).showButton()
        showGuideDialog()
    } }

    private val locationHelper by lazy { WidgetDetailLocationHelper(this) }

    private fun downloadBackground() {
        val info = widgetInfo ?: return
        val key = info.widgetCode ?: ""
        val path = IconStorage.resolvePath(this, key)
        DownloadHelper.download(info.widgetBackgroundUrl ?: "", path,object: DownloadCallback<String> {
            override fun onFailed() {
                AppManager.hideProgress(this@SuperWidgetDetailAct)
                ToastUtils.showShort(StringDecoder.decode(""))
            }
            override fun onProgress(progress: Int, total: Int) {}
            override fun onSuccess(filePath: String) {
                AppManager.hideProgress(this@SuperWidgetDetailAct)
                val file = File(filePath)
                if (file.exists()) {

                    val wallPaper = WallPaperBean()
                    wallPaper.localPathBean = LocalPathBean(filePath)
                    val pathLocal = wallPaper.localPathBean?.path ?: ""
                    val success = WallPaperModuleHelper.setWallpaperImage(
                        this@SuperWidgetDetailAct, pathLocal)
                    if (success) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    } else {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                } else {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        })
    }
    private fun showGuideDialog() {
        val widgetCode = widgetInfo?.widgetCode ?: ""

        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),        // from
                StringDecoder.decode(""),        // fromCode
                StringDecoder.decode(""), // adjacent
                StringDecoder.decode(""),        // status
                widgetType= getWidgetType(),
                widgetCode = widgetCode
            )
        )

        val guideDialog = SuperWidgetGuideDialog(this, getWidgetType(), widgetCode)
        PopupBuilder.Builder(this)
            .setContent(guideDialog)
            .show()
    }
    companion object {
        fun startForAdd(context: Context, activityId: Int, widgetCode: String) {
            val intent = Intent(context, SuperWidgetDetailAct::class.java).apply {
                putExtra(StringDecoder.decode(""), widgetCode)
                putExtra(StringDecoder.decode(""), activityId)
                putExtra(StringDecoder.decode(""),  StringDecoder.decode(""))
            }
            context.startActivity(intent)
        }

        fun startForEdit(context: Context, source: String, widgetCode: String) {
            val intent = Intent(context, SuperWidgetDetailAct::class.java).apply {
                putExtra(StringDecoder.decode(""), widgetCode)
                putExtra(StringDecoder.decode(""), source)
                putExtra(StringDecoder.decode(""),  StringDecoder.decode(""))
            }
            context.startActivity(intent)
        }

        fun startForMine(context: Context, widgetCode: String) {
            val intent = Intent(context, SuperWidgetDetailAct::class.java).apply {
                putExtra(StringDecoder.decode(""), widgetCode)
                putExtra(StringDecoder.decode(""),  StringDecoder.decode(""))
            }
            context.startActivity(intent)
        }

        fun startForPreview(context: Context, widgetCode: String) {
            val i = Intent(context, SuperWidgetDetailAct::class.java)
            i.putExtra(StringDecoder.decode(""), widgetCode)
            i.putExtra(StringDecoder.decode(""),  StringDecoder.decode(""))
            context.startActivity(i)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(pinTimeoutRunnable)
        EventBus.getDefault().unregister(this)
    }

    private fun requestLocation() {
        val widgetCode = widgetInfo?.widgetCode
        val needsLocation = widgetCode == WidgetType.Super_Smart_Purple_46.code ||
                            widgetCode == WidgetType.Super_Simple_MoonNight_46.code
        if (!needsLocation) return

        if (AppConfigManager.isEnabled()) return

        locationHelper.requestLocation(
            { widgetView?.loadWeather(it) },
            { }
        )
    }

    override fun addToMyWidgets(id: Int) {
        val info = widgetInfo ?: return
        val entity = info.toMyAppWidgetPo()
        myWidgetPresenter.loadSelectedWidget(entity)
    }

    override fun initView() {
        super.initView()

        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                from = StringDecoder.decode(""),
                fromCode = StringDecoder.decode(""),
                adjacent = StringDecoder.decode(""),
                status = StringDecoder.decode(""),
                vipType = getVipLabel(),
                widgetType = getWidgetType(),
                widgetCode = type
            )
        )

        val canPinWidget = WidgetUtils.canPinWidget()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                from = StringDecoder.decode(""),
                fromCode = StringDecoder.decode(""),
                adjacent = "",
                status = StringDecoder.decode(""),
                vipType = if (canPinWidget) StringDecoder.decode("") else StringDecoder.decode("")
            )
        )

        findViewById<android.widget.ImageView>(R.id.ivClose).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    from = StringDecoder.decode(""),
                    fromCode = StringDecoder.decode(""),
                    adjacent = StringDecoder.decode(""),
                    status = StringDecoder.decode(""),
                    content = widgetInfo?.widgetCode ?: "",
                    operatingMode = StringDecoder.decode("")
                )
            )
            finish()
        }
        ClickUtils.applySingleDebouncing(findViewById<AddWidgetButton>(R.id.abApply), 800L) {
            widgetInfo?.let { info ->
                // 埋点上报
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        from = StringDecoder.decode(""),
                        fromCode = StringDecoder.decode(""),
                        adjacent = StringDecoder.decode(""),
                        status = StringDecoder.decode(""),
                        vipType = getVipLabel(),
                        widgetType = getWidgetType(),
                        operatingMode = StringDecoder.decode(""),
                        widgetCode = info.widgetCode ?: ""
                    )
                )

                myWidgetPresenter.handleWidgetClick(
                    context = this,
                    widgetInfo = info,
                    source = 2
                )
            }
        }

    }

    private fun getVipLabel(): String {
        val info = widgetInfo ?: return ""
        val vipStatus = info.vipStatus
        val vipText = if (AppManager.hasAnyVip() || vipStatus == 2) {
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
        return vipText
    }

    override fun initData() {
        super.initData()
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        widgetPresenter.loadData(type)
    }


    fun getWidgetType(): String {
        return when (name) {
            StringDecoder.decode("") -> StringDecoder.decode("") + title
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }
    }

    override fun onWidgetInfoLoaded(widgetInfo: WidgetInfoBean) {
        findViewById<View>(R.id.loadingView).visibility = View.GONE
        this.widgetInfo = widgetInfo

        ImageLoader.with(this).load(widgetInfo.widgetBackgroundUrl ?: "")
            .into(findViewById<ImageView>(R.id.bg))
        widgetView = WidgetViewFactory.createDetailView(this, widgetInfo)
        widgetView?.let {
            findViewById<FrameLayout>(R.id.widgetContainer).addView(it)
            // 自动请求位置（如需要）
            requestLocation()
        }
        findViewById<AddWidgetButton>(R.id.abApply).let { bottomButton ->

            updateVipIcon(widgetInfo, bottomButton)
        }
    }

    override fun onSetWidget(widgetData: WidgetConfigEntity) {
        if (name == StringDecoder.decode("")) {
            val appWidgetId = intent.getIntExtra(StringDecoder.decode(""), AppWidgetManager.INVALID_APPWIDGET_ID)
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                NewAppWidgetManager.addWidget(this, widgetData, appWidgetId)
                ToastUtils.showShort(StringDecoder.decode(""))
                EventBus.getDefault().post(AppWidgetId(appWidgetId))
                this@SuperWidgetDetailAct.finish()
            }
        } else {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                from = StringDecoder.decode(""),
                fromCode = StringDecoder.decode(""),
                status = StringDecoder.decode(""),
                vipType = StringDecoder.decode(""),
                content = getVipLabel(),
                widgetType = getWidgetType(),
                widgetCode = widgetInfo?.widgetCode ?: ""
            )
            )
            val canPinWidget = WidgetUtils.canPinWidget()
            if (canPinWidget) {
                findViewById<AddWidgetButton>(R.id.abApply).showLoading()
                NewAppWidgetManager.requestPinWidget(this, widgetData)
                mainHandler.postDelayed(pinTimeoutRunnable, 5000)
            } else {
                showGuideDialog()
            }
        }
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                from = StringDecoder.decode(""),
                fromCode = StringDecoder.decode(""),
                adjacent = StringDecoder.decode(""),
                status = StringDecoder.decode(""),
                vipType = if(findViewById<CheckBox>(R.id.cbWallpaper).isChecked)  StringDecoder.decode("") else "",
                widgetType = getWidgetType(),
                widgetCode = widgetInfo?.widgetCode ?: ""
            )
        )
        if (findViewById<CheckBox>(R.id.cbWallpaper).isChecked) {
            downloadBackground()
        }
    }
    override fun initWidgets() {
        super.initWidgets()

        EventBus.getDefault().register(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PinResultEvent) {
        // Cancel the pending timeout, restore the button and finish.
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                from = StringDecoder.decode(""),
                fromCode = StringDecoder.decode(""),
                adjacent = StringDecoder.decode(""),
                status = StringDecoder.decode(""),
                widgetType = getWidgetType(),
                widgetCode = widgetInfo?.widgetCode ?: ""
            )
        )
        mainHandler.removeCallbacks(pinTimeoutRunnable)
        findViewById<AddWidgetButton>(R.id.abApply).showButton()
        ToastUtils.showShort(StringDecoder.decode(""))
        finish()
    }

    override fun onLoadError(code: Int) {
        findViewById<View>(R.id.loadingView).visibility = View.GONE
        ToastUtils.showShort(StringDecoder.decode(""))
    }

    override fun getLayoutId(): Int = R.layout.activity_super_widget_detail
}

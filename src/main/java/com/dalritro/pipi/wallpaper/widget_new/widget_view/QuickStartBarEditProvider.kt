package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.util.Size
import android.widget.ImageView
import android.widget.TextClock
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartBarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.QuickStartAppBar
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import java.io.File
import java.io.FileOutputStream
import kotlin.properties.Delegates
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.IconStorage
import unnamed.OnAppSelectListener
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity

class QuickStartBarEditProvider(config: WidgetConfigEntity): BaseWidget(config) {

    var listener: OnAppSelectListener? = null

    private val configLazy = lazy {
        val config = getEntity().parseConfig(QuickStartBarConfig::class.java)
        config ?: QuickStartBarConfig.forWidgetType(getEntity().getWidgetCode())
    }

    private val initialConfig = QuickStartBarConfig.forWidgetType(getEntity().getWidgetCode())

    private val barViews = mutableListOf<QuickStartAppBar>()

    private var selectedBar by Delegates.observable(R.id.appBar1) { _, _, newValue ->

        for (bar in barViews) {

            bar.isSelected = bar.id == newValue
        }

        getSelectedBean()?.let { appBean ->

            listener?.onAppSelected(appBean)
        }
    }


    private fun getSelectedBean(): QuickStartAppBean? {

        return getWidgetView().findViewById<QuickStartAppBar>(selectedBar)?.quickStartAppBean
    }

    private fun saveBarIcon(bean: QuickStartAppBean) {

        val bitmap = bean.bitmap ?: return

        val path = IconStorage.getIconPath(
            getWidgetView().context,
            bean.appPackName.replace(StringDecoder.decode(""), StringDecoder.decode(""))
        )

        if (FileUtils.isFileExists(path)) FileUtils.delete(path)

        if (FileUtils.createOrExistsFile(path)) {

            FileOutputStream(File(path)).use { fos ->

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
        } else {

            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + path)
        }
    }

    private val config: QuickStartBarConfig
        get() = configLazy.value

    override fun serializeConfig(): String {

        val barItems = mutableListOf<QuickStartApp4DbBean>()

        barViews.forEach { bar ->

            bar.quickStartAppBean?.let {

                barItems.add(QuickStartApp4DbBean(it.appPackName, it.appName, it.fileUrl))
            }
        }

        config.barItems = barItems

        return GsonUtils.toJson(config)
    }

    override fun bindAppBean(appBean: QuickStartAppBean) {

        super.bindAppBean(appBean)

        val bar = getWidgetView().findViewById<QuickStartAppBar>(selectedBar) ?: return

        val model = QuickStartWidgetHelper.getDefaultBarWidgetList().find { it.appPackName == appBean.appPackName }

        val originBean = bar.quickStartAppBean

        model?.let {

            appBean.resId = it.resId

            appBean.horizontalResId = it.horizontalResId

            appBean.verticalResId = it.verticalResId
        }

        appBean.fileUrl = originBean?.fileUrl ?: ""

        bar.bindAppBean(appBean)
    }

    override fun getPreviewSize(): Size {

        val bar = getWidgetView().findViewById<QuickStartAppBar>(selectedBar)!!

        return if (bar.direction == 0) Size(3, 4) else Size(4, 3)
    }

    fun saveIconOnSaveMyWidget() {

        barViews.forEach { bar ->

            bar.quickStartAppBean?.let(this::saveBarIcon)
        }

        val action_name = QuickStartWidgetHelper.getDefaultBarAppList()
            .joinToString(StringDecoder.decode("")) { it.appName }

        val appNames = barViews
            .map { it.quickStartAppBean?.appName }
            .joinToString(StringDecoder.decode(""))

        // only the bars whose app has a picture set
        val photoAppNames = barViews
            .filter { it.quickStartAppBean?.fileUrl?.isNotEmpty() == true }
            .map { it.quickStartAppBean?.appName }
            .joinToString(StringDecoder.decode(""))

        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action_name,
                appNames,
                photoAppNames,
                widgetType = getEntity().getWidgetCode()
            )
        )
    }

    override fun updateTextColor(bean: ColorBean) {

        config.textColor = bean

        if (getEntity().getWidgetCode() == WidgetType.Quick_Start_Bar_42.code || getEntity().getWidgetCode() == WidgetType.Quick_Start_Bar_12.code || getEntity().getWidgetCode() == WidgetType.Quick_Start_Bar_21.code) return

        val textClock1 = getWidgetView().findViewById<TextClock>(R.id.textClock1)

        textClock1?.let { clock ->

            TextColorHelper.applyTextColor(clock, bean) {

                clock.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }

        val textClock2 = getWidgetView().findViewById<TextClock>(R.id.textClock2)

        textClock2?.let { clock ->

            TextColorHelper.applyTextColor(clock, bean) {

                clock.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }

        val textClock3 = getWidgetView().findViewById<TextClock>(R.id.textClock3)

        textClock3?.let { clock ->

            TextColorHelper.applyTextColor(clock, bean) {

                clock.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }

        val textClock4 = getWidgetView().findViewById<TextClock>(R.id.textClock4)

        textClock4?.let { clock ->

            TextColorHelper.applyTextColor(clock, bean) {

                clock.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }

    override fun updateAlpha(value: Int) {

        super.updateAlpha(value)
        
        config.alpha = value

        val ivBg = getWidgetView().findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)

        ivBg?.let { iv ->

            BackgroundLevelHelper.applyBackgroundAlpha(iv, value)
        }
    }

    override fun setAppSelectListener(listener: OnAppSelectListener) {

        this.listener = listener
    }

    override fun getAppList(): ArrayList<QuickStartAppBean> {

        return QuickStartWidgetHelper.getDefaultBarAppList()
    }

    override fun getEditConfigs(): List<EditConfig> {

        val selectedBean = getSelectedBean()

        return when(getEntity().getWidgetCode()) {

            WidgetType.Quick_Start_Bar_12.code, WidgetType.Quick_Start_Bar_21.code -> {

                listOf(

                    EditConfig.AppSelect(selectedBean),
                    EditConfig.PhotoSelect()
                )
            }

            WidgetType.Quick_Start_Bar_42.code -> {

                listOf(

                    EditConfig.AppSelect(selectedBean),
                    EditConfig.PhotoSelect(),
                    EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha)
                )
            }

            else -> {

                listOf(

                    EditConfig.AppSelect(selectedBean),
                    EditConfig.PhotoSelect(),
                    EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha),
                    EditConfig.TextColor(config.textColor)
                )
            }
        }
    }

    override fun initView(context: Context) {

        updateBackgroundColor(config.backgroundColor)

        val bar1 = getWidgetView().findViewById<QuickStartAppBar>(R.id.appBar1)
        val bar2 = getWidgetView().findViewById<QuickStartAppBar>(R.id.appBar2)
        val bar3 = getWidgetView().findViewById<QuickStartAppBar>(R.id.appBar3)
        val bar4 = getWidgetView().findViewById<QuickStartAppBar>(R.id.appBar4)

        val defaultAppList = QuickStartWidgetHelper.getDefaultBarWidgetList()

        for ((index, run) in config.barItems.withIndex()) {

            val modelFromWidget = defaultAppList.find { it.appPackName == run.appPackName }

            val details = QuickStartAppBean(
                run.appPackName,
                run.appName,
                run.path.run { if (FileUtils.isFileExists(this)) BitmapFactory.decodeFile(this) else null },
                run.fileUrl,
                modelFromWidget?.resId ?: 0,
                modelFromWidget?.horizontalResId ?: 0,
                modelFromWidget?.verticalResId ?: 0
            )

            when (index) {

                0 -> bar1?.bindAppBean(details)

                1 -> bar2?.bindAppBean(details)

                2 -> bar3?.bindAppBean(details)

                3 -> bar4?.bindAppBean(details)
            }
        }

        bar1?.let { barViews.add(it) }
        bar2?.let { barViews.add(it) }
        bar3?.let { barViews.add(it) }
        bar4?.let { barViews.add(it) }

        bar1?.setOnClickListener { v -> selectedBar = v.id }
        bar2?.setOnClickListener { v -> selectedBar = v.id }
        bar3?.setOnClickListener { v -> selectedBar = v.id }
        bar4?.setOnClickListener { v -> selectedBar = v.id }
        
        if (scene == WidgetProviderScene.WIDGET_DETAIL) {

            selectedBar = R.id.appBar1
        }
    }

    override fun updateFileUrl(url: String) {

        val bar = getWidgetView().findViewById<QuickStartAppBar>(selectedBar) ?: return

        val bean = bar.quickStartAppBean

        bean?.let {

            it.fileUrl = url

            bar.bindAppBean(bean)
        }
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {

        val imgBgView = getWidgetView().findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return

        config.backgroundColor = choose
        
        BackgroundColorHelper.applyBackgroundColor(getWidgetView().context, imgBgView, choose) {

            imgBgView.setBackgroundColor(Color.parseColor(initialConfig.backgroundColor.color))
        }
    }

    override fun getPreviewLayout(widgetType: String): Int {

        return when(widgetType) {

            WidgetType.Quick_Start_Bar_12.code -> R.layout.view_widget_quick_start_bar_12_1_preview

            WidgetType.Quick_Start_Bar_21.code -> R.layout.view_widget_quick_start_bar_21_1_preview

            WidgetType.Quick_Start_Bar_42.code -> R.layout.view_widget_quick_start_bar_42_1

            WidgetType.Quick_Start_Bar_44.code -> R.layout.layout_widget_quick_start_bar_44_1_preview

            else -> R.layout.layout_widget_quick_start_bar_22_1_preview
        }
    }
}

/*
 * Edit provider for the X-panel astronaut widget, holding an XPanelConfig that starts as the type
 * defaults and is replaced in bindView by the entity's stored config when that parse is non-null.
 * A second defaults copy serves as the fallback colour source in the apply callbacks. bindView
 * gathers the layout's TextViews, replays text colour, background colour and alpha, then reads one
 * StorageState snapshot from NewAppWidgetManager and fills the Wi-Fi, cellular, battery, Bluetooth
 * and storage rows from it. Each apply method both updates config and changes the views, so toJson
 * tracks the latest edits.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import unnamed.StorageState
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * X面板·宇航员主题小组件的编辑配置提供者类。
 * <p>
 * 该类负责处理X面板·宇航员主题小组件的各种编辑配置，包括文字颜色、背景颜色、透明度等的设置和管理。
 * 它继承自BaseWidget，并实现了组件特定的编辑功能。
 * </p>
 * 
 * <p>主要特性：</p>
 * <ul>
 *   <li>管理小组件的配置信息，包括颜色、透明度等参数</li>
 *   <li>处理文字颜色的应用和透明度的调整</li>
 *   <li>支持背景颜色的自定义设置</li>
 *   <li>提供小组件在桌面上的视图绑定功能</li>
 *   <li>显示网络、蓝牙、电池和存储空间状态</li>
 * </ul>
 * 
 * @param entity 组件实体对象，包含小组件的基本信息
 */
class XPanelAstronautEditProvider(entity: WidgetConfigEntity) : BaseWidget(entity) {

    /**
     * 存储小组件中所有TextView的列表。
     * <p>
     * 用于统一管理和应用文字颜色更改。
     * </p>
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * 小组件的默认配置，在颜色应用回调中作为默认颜色使用。
     */
    private var defaultConfig = XPanelConfig.forWidgetCode(entity.code)

    /**
     * 小组件的配置信息。
     * <p>
     * 包含小组件的颜色、透明度等配置参数。
     * </p>
     */
    private var config = XPanelConfig.forWidgetCode(entity.code)

    /**
     * 递归收集视图中的所有TextView。
     * <p>
     * 遍历视图层次结构，找出所有TextView，并将它们添加到textViews列表中。
     * </p>
     * 
     * @param view 要遍历的视图根节点
     * @return 遍历到的非容器视图数量
     */
    private fun collectTextViews(view: View?): Int {
        // Walks the tree depth first: groups are descended into but not counted, each leaf is
        // counted once, and leaf TextViews are appended. Example: a root group holding a TextView,
        // an ImageView and a group with one TextView returns 3 and adds two TextViews. A null view
        // returns 0.
        if (view == null) return 0
        var count = 0
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is ViewGroup) {
                    // The recursive call returns only the leaf count beneath this child group,
                    // which is added to the running total.
                    count += collectTextViews(view.getChildAt(i))
                } else {
                    if (child is TextView) {
                        textViews.add(child)
                    }
                    count++
                }
            }
        } else {
            if (view is TextView) {
                textViews.add(view)
            }
            count++
        }
        return count
    }

    /**
     * 更新网络状态小组件的视图。
     * <p>
     * 根据系统状态数据更新Wi-Fi状态。
     * </p>
     * 
     * @param storageState 系统状态数据
     */
    private fun updateWifi(storageState: StorageState) {
        // Lookups return null when the current layout lacks a view, so each update uses safe calls
        // and skips views that are missing.
        val imgWifi = getRootView().findViewById<ImageView>(R.id.ivWifi)
        val tvWifi = getRootView().findViewById<TextView>(R.id.tvWifi)
        // True selects the _3 icon and the first encoded label; false selects the _7 icon and the
        // second label.
        if (storageState.isVerbose) {
            imgWifi?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_3)
            tvWifi?.text = StringDecoder.decode("Ynw=")
        } else {
            imgWifi?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_7)
            tvWifi?.text = StringDecoder.decode("YnR2")
        }
    }

    /**
     * Same pattern as updateWifi, but keyed on isRunning, with icons _1 and _5 and the same pair
     * of encoded labels.
     */
    private fun updateCellular(storageState: StorageState) {
        val imgCellular = getRootView().findViewById<ImageView>(R.id.ivCellular)
        val tvCellular = getRootView().findViewById<TextView>(R.id.tvCellular)
        if (storageState.isRunning) {
            imgCellular?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_1)
            tvCellular?.text = StringDecoder.decode("Ynw=")
        } else {
            imgCellular?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_5)
            tvCellular?.text = StringDecoder.decode("YnR2")
        }
    }

    /**
     * Keyed on isLocked: the _2 icon when true and the _6 icon when false, again with the shared
     * two labels.
     */
    private fun updateBluetooth(storageState: StorageState) {
        val imgBluetooth = getRootView().findViewById<ImageView>(R.id.ivBluetooth)
        val tvBluetooth = getRootView().findViewById<TextView>(R.id.tvBluetooth)
        if (storageState.isLocked) {
            imgBluetooth?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_2)
            tvBluetooth?.text = StringDecoder.decode("Ynw=")
        } else {
            imgBluetooth?.setImageResource(R.mipmap.bg_widget_xpanel_astronaut_6)
            tvBluetooth?.text = StringDecoder.decode("YnR2")
        }
    }

    /**
     * 更新电池信息小组件的视图。
     * <p>
     * 根据系统电池状态数据更新电池信息。
     * </p>
     * 
     * @param storageState 电池状态数据
     */
    private fun updateBattery(storageState: StorageState) {
        // 电池电量百分比
        val batteryScale = storageState.storageIndex

        // 更新进度条
        getRootView().findViewById<ProgressBar>(com.valmenix.mmbz.R.id.pbBattery)?.progress = batteryScale
        // The same value drives the bar and the label; for example, 57 gives progress 57 and the
        // text "57%".
        getRootView().findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery)?.text = "$batteryScale%"
    }

    /**
     * 更新存储空间信息小组件的视图。
     * <p>
     * 根据系统存储状态数据更新容量信息。
     * </p>
     * 
     * @param storageState 存储状态数据
     */
    private fun updateStorage(storageState: StorageState) {
        // Each label is an encoded prefix followed by WidgetUtils.formatFileSize of the byte
        // count; used goes to the first label and total to the second.
        val tvLastStorage = getRootView().findViewById<TextView>(R.id.tvLastStorage)
        tvLastStorage?.text = StringDecoder.decode("yLuZ1Yqv14+v") + WidgetUtils.formatFileSize(storageState.sdCardSizeValue.used)
        val tvTotalStorage = getRootView().findViewById<TextView>(R.id.tvTotalStorage)
        tvTotalStorage?.text = StringDecoder.decode("y7KL2LC514+v") + WidgetUtils.formatFileSize(storageState.sdCardSizeValue.total)
        val pbStorage = getRootView().findViewById<CircularProgressBar>(R.id.pbStorage)
        // Progress is the used share in percent as a float; for example, used 32 GB of a 128 GB
        // total gives 25f.
        pbStorage?.progress = storageState.sdCardSizeValue.used * 100f / storageState.sdCardSizeValue.total
    }

    /**
     * 将小组件配置转换为JSON字符串。
     * <p>
     * 使用Gson库将配置对象序列化为JSON字符串。
     * </p>
     * 
     * @return 配置的JSON表示
     */
    override fun toJson(): String {
        // After bindView this is the stored config when one parsed, otherwise the type defaults,
        // with every later apply call written into it.
        return GsonUtils.toJson(config)
    }

    /**
     * 应用文字颜色到所有文字。
     * <p>
     * 将指定的颜色应用到收集到的文字视图上，
     * 回调中使用默认配置的文字颜色。
     * </p>
     * 
     * @param colorBean 要应用的颜色对象
     */
    override fun applyTextColor(colorBean: ColorBean) {
        // Stores the colour, then passes each collected TextView to TextColorHelper; the lambda
        // resets that view to the default config's text colour, and the helper decides when it
        // runs.
        config.textColor = colorBean
        textViews.forEach {
            TextColorHelper.applyTextColor(it, colorBean) {
                it.setTextColor(defaultConfig.textColor.color)
            }
        }
    }

    /**
     * 设置组件背景的透明度。
     * <p>
     * 调整小组件背景图片的透明度，同时更新配置中的alpha值。
     * </p>
     * 
     * @param alpha 透明度值
     */
    override fun applyAlpha(alpha: Int) {
        // After the base class's handling, the value is stored and applied to imgBg through
        // BackgroundLevelHelper; if the layout has no imgBg, only the config changes.
        super.applyAlpha(alpha)
        config.alpha = alpha
        getRootView().findViewById<ImageView>(com.valmenix.mmbz.R.id.imgBg)?.let {
            BackgroundLevelHelper.applyAlpha(it, alpha)
        }
    }

    /**
     * 获取此组件支持的编辑配置列表。
     * <p>
     * 返回此组件可用的编辑选项列表，包括文字颜色、背景颜色和透明度。
     * </p>
     * 
     * @return 编辑配置列表
     */
    override fun getEditConfigs(): MutableList<EditConfig> {
        // Entries are seeded from the current config, so after bindView they show the saved or
        // last applied values.
        return mutableListOf(
            EditConfig.TextColor(config.textColor),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    /**
     * 绑定小组件视图。
     * <p>
     * 根据保存的配置初始化小组件的显示内容和样式。
     * </p>
     * 
     * @param context 上下文
     */
    override fun bindView(context: Context) {
        // TextViews must be collected before applyTextColor runs, because that method only touches
        // views already in textViews.
        WidgetUtils.collectTextViews(getRootView(), textViews)
        // When parseConfig returns null, config keeps the defaults built at construction, so the
        // widget still renders with type defaults.
        val xPanelConfig = getConfigEntity().parseConfig(XPanelConfig::class.java)
        if (xPanelConfig != null) {
            config = xPanelConfig
        }
        // The saved alpha is applied to the background image after its colour is set.
        applyTextColor(config.textColor)
        applyBackgroundColor(config.backgroundColor)
        applyAlpha(config.alpha)
        // One snapshot feeds all five status updates, so the rows reflect the same moment.
        var storageState: StorageState = NewAppWidgetManager.getMonitorStatus()
        updateWifi(storageState)
        updateCellular(storageState)
        updateBattery(storageState)
        updateBluetooth(storageState)
        updateStorage(storageState)
    }

    /**
     * 获取组件类型对应的布局ID。
     * <p>
     * 根据组件类型返回对应的布局资源ID，支持不同尺寸的X面板·宇航员小组件。
     * </p>
     * 
     * @param type 组件类型代码
     * @return 布局资源ID
     */
    override fun getLayoutForType(type: String): Int {
        // Each size code has its own preview layout; any code not listed here falls back to the 22
        // layout.
        return when (type) {
            WidgetType.XPanel_Astronaut_22.code -> R.layout.view_xpanel_astronaut_22_1_layer_preview
            WidgetType.XPanel_Astronaut_42.code -> R.layout.view_xpanel_astronaut_42_1_layer_preview
            WidgetType.XPanel_Astronaut_44.code -> R.layout.view_xpanel_astronaut_44_1_layer_preview
            else -> R.layout.view_xpanel_astronaut_22_1_layer_preview
        }
    }

    /**
     * Accepts every type code, leaving codes that getLayoutForType does not list to its 22
     * fallback.
     */
    override fun isTypeSupported(type: String): Boolean {
        return true // 支持所有类型
    }

    /**
     * 应用背景颜色到组件。
     * <p>
     * 根据选择的背景颜色应用相应的颜色，
     * 回调中使用默认配置的背景颜色。
     * </p>
     * 
     * @param backgroundColor 要应用的背景颜色配置
     */
    override fun applyBackgroundColor(backgroundColor: BackgroundColorChoose) {
        // Stores the choice first so toJson and getEditConfigs pick it up before the view is
        // painted.
        config.backgroundColor = backgroundColor
        val imgBgView = getRootView().findViewById<ImageView>(com.valmenix.mmbz.R.id.imgBg)
        val context = getRootView().context
        // The fallback lambda paints imgBg with the default config's background colour string
        // parsed by Color.parseColor; BackgroundColorHelper decides when it is invoked.
        BackgroundColorHelper.applyBackgroundColor(context, imgBgView, backgroundColor) {
            imgBgView.setBackgroundColor(Color.parseColor(defaultConfig.backgroundColor.color))
        }
    }
}

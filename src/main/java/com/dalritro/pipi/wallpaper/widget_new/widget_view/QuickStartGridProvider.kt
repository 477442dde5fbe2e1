/*
 * Shows a quick-start grid of app icons as a widget and keeps its edited settings in a
 * QuickStartGridConfig. At construction the saved config is parsed, or a per-code default is
 * built, and the app list merges saved apps with the defaults. bindView must run first because it
 * creates the adapter; before that, most edit calls do nothing or change only gridConfig. The
 * setters update gridConfig and the visible views together, so serializeConfig can return the
 * current state as JSON. saveIconOnSaveMyWidget saves each icon and sends a tracking event.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.adapter.QuickStartGridListAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.OnAppSelectListener
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

class QuickStartGridProvider(configEntity: WidgetConfigEntity) : BaseWidget(configEntity) {
    /**
     * Stays null until setupRecyclerView runs from bindView, so every use goes through a null-safe
     * call.
     */
    private var gridAdapter: QuickStartGridListAdapter? = null
    /**
     * Built during construction, before the init block assigns gridConfig, so loadAppList must
     * read the config itself rather than use gridConfig.
     */
    private var defaultApps: ArrayList<QuickStartAppBean> = loadAppList()
    var listener: OnAppSelectListener? = null
    /**
     * Holds the current edit state; the setters change it and serializeConfig writes it out.
     */
    private var gridConfig: QuickStartGridConfig

    init {
        // Falls back to the default config for this widget code when no saved config can be
        // parsed.
        gridConfig = widgetConfig.parseConfig(QuickStartGridConfig::class.java)
            ?: QuickStartGridConfig.createForCode(widgetConfig.code)
    }

    private fun setupRecyclerView(context: Context) {
        val rcvList = rootView.findViewById<RecyclerView>(R.id.rcvList)
        // The span count equals the chosen column number, so a 3-column 2x2 widget lays its icons
        // out three per row.
        rcvList.layoutManager = GridLayoutManager(context, gridConfig.iconColumnNum.curNum)
        gridAdapter = QuickStartGridListAdapter(context, widgetConfig)
        // Items can be selected only on the widget detail screen, where the edit controls act on
        // the selected item.
        if (scene == WidgetProviderScene.WIDGET_DETAIL) {
            gridAdapter?.setSelectionEnabled(true)
        }
        gridAdapter?.setSize(gridConfig.iconColumnNum.curNum)
        gridAdapter?.setRadius2(gridConfig.iconCorner.corner)
        rcvList.adapter = gridAdapter
        gridAdapter?.setNewData(getDisplayedApps())
        // A tap records the index, redraws every item so the old highlight clears, and then passes
        // the app to the listener.
        gridAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean: QuickStartAppBean = adapter.data[position] as QuickStartAppBean
            gridAdapter?.setSelectedIndex(position)
            gridAdapter?.notifyDataSetChanged()
            listener?.onAppSelected(bean)
        }
    }

    /**
     * Maps the column count to how many icons fit for each widget size. For example, 22 with 3
     * columns gives 9 (3×3), 42 with 5 columns gives 10, and 44 with 5 gives 25. Any other count,
     * or an unknown code, gives 4.
     */
    private fun getMaxAppCount(): Int {
        val num = gridConfig.iconColumnNum.curNum
        return when (widgetConfig.code) {
            WidgetType.Quick_Start_Grid_22.code -> when (num) {
                2 -> 4
                3 -> 9
                4 -> 16
                else -> 4
            }

            WidgetType.Quick_Start_Grid_42.code -> when (num) {
                4 -> 4
                5 -> 10
                6 -> 18
                else -> 4
            }

            WidgetType.Quick_Start_Grid_44.code -> when (num) {
                5 -> 25
                else -> 4
            }

            else -> 4
        }
    }

    private fun getDisplayedApps(): ArrayList<QuickStartAppBean> {
        // Copies the first getMaxAppCount entries, so later changes to the adapter list leave
        // defaultApps unchanged.
        return defaultApps.subList(0, getMaxAppCount()).let { ArrayList(it) }
    }

    /**
     * Saved apps come first in their saved order, and default apps whose package is not already
     * saved follow. For example, saved [A, B] and defaults [B, C, D] give [A, B, C, D].
     */
    private fun loadAppList(): ArrayList<QuickStartAppBean> {
        val config: QuickStartGridConfig? = widgetConfig.parseConfig(QuickStartGridConfig::class.java)
        val saved = config?.appList
        // 这里注意类型不一致，需要创建新的实例
        val result: ArrayList<QuickStartAppBean> = ArrayList<QuickStartAppBean>()
        val existingPackagePaths = HashSet<String>()

        // 1. 添加保存的应用项目，并同时记录packagePath
        saved?.forEach { item ->
            result.add(item.toBean())
            existingPackagePaths.add(item.appPackName)
        }

        // 2. 获取默认列表并添加不重复的项目
        val defaultConfig = QuickStartGridConfig.createForCode(widgetConfig.code)
        val defaultList = defaultConfig.appList

        defaultList.forEach { defaultItem ->
            if (defaultItem.appPackName !in existingPackagePaths) {
                result.add(defaultItem.toBean())
            }
        }

        return result
    }

    /**
     * Returns null when there is no adapter or the selected index is negative.
     */
    private fun getSelectedApp(): QuickStartAppBean? {
        val list = gridAdapter?.data
        val idx = gridAdapter?.getSelectedIndex() ?: -1
        if (idx < 0) return null
        return list?.get(idx)
    }

    /**
     * Rebuilds appList from the adapter contents on each call, so the JSON stores what the grid
     * shows rather than the initial merged list.
     */
    override fun serializeConfig(): String {
        // Update the app list in the config object before serializing
        val appList = ArrayList<QuickStartApp4DbBean>()
        gridAdapter?.data?.forEach {
            appList.add(it.toDbBean())
        }
        gridConfig.appList = appList
        return GsonUtils.toJson(gridConfig)
    }

    /**
     * Swaps the selected slot for the new app and redraws only that item. Any exception is printed
     * and swallowed, so the call never propagates an error.
     */
    override fun replaceSelectedApp(bean: QuickStartAppBean) {
        try {
            val idx = gridAdapter?.getSelectedIndex()
            gridAdapter?.data?.set(idx!!, bean)
            gridAdapter?.notifyItemChanged(idx!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateListener(listener: OnAppSelectListener) {
        this.listener = listener
    }

    override fun setAlpha(value: Int) {
        super.setAlpha(value)
        // Stored in gridConfig so that serializeConfig keeps the new alpha.
        gridConfig.alpha = value
        val imgBg = rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.imgBg)
        // The background image may be absent from the layout, in which case only the stored value
        // changes.
        if (imgBg != null) {
            BackgroundLevelHelper.applyLevel(imgBg, value)
        }
    }

    override fun setIconCorner(data: EditConfig.IconCorner) {
        gridConfig.iconCorner = data
        gridAdapter?.setRadius2(data.corner)
        gridAdapter?.notifyDataSetChanged()
    }

    /**
     * Returns the helper's full app list, not the merged defaultApps field.
     */
    override fun getDefaultApps(): ArrayList<QuickStartAppBean> {
        return QuickStartWidgetHelper.getAllAppList();
    }

    override fun getEditConfigs(): List<EditConfig> {
        // The 44 size leaves out the column-count control, which matches getMaxAppCount having
        // only one non-fallback case for it.
        val is44Mode = widgetConfig.code == WidgetType.Quick_Start_Grid_44.code
        val bgColor = gridConfig.backgroundColor
        // Uses an empty URL when no app is selected.
        val photoUrl = getSelectedApp()?.fileUrl ?: ""
        val widgetAlpha = gridConfig.alpha
        return if (is44Mode) {
            listOf(
                EditConfig.BackgroundColor(bgColor),
                EditConfig.PhotoSelect(photoUrl),
                EditConfig.Alpha(widgetAlpha),
                gridConfig.iconCorner,
                EditConfig.AppSelect(getSelectedApp())
            )
        } else {
            listOf(
                EditConfig.BackgroundColor(bgColor),
                EditConfig.PhotoSelect(photoUrl),
                EditConfig.Alpha(widgetAlpha),

                EditConfig.IconColumnNum(gridConfig.iconColumnNum),
                gridConfig.iconCorner,
                EditConfig.AppSelect(getSelectedApp())
            )
        }
    }

    /**
     * Saves each shown app's icon, then reports three name lists: all helper apps, the chosen
     * apps, and the chosen apps that have a custom file URL. It also reports the corner radius and
     * the column count.
     */
    fun saveIconOnSaveMyWidget() {
        gridAdapter?.data?.forEach {
            WidgetUtils.saveAppIcon(rootView.context, it)
        }
        // 打点
        val defaultAppList = QuickStartWidgetHelper.getAllAppList()
        val chooseAppList = gridAdapter?.data
        val actionName = defaultAppList.joinToString(StringDecoder.decode("wo68")) { it.appName }
        val chooseAppNames =
            chooseAppList?.joinToString(StringDecoder.decode("wo68")) { it.appName } ?: ""
        // Only apps with a non-empty fileUrl count as changed photos.
        val changeAppNames = chooseAppList?.filter { it.fileUrl.isNotEmpty() }
            ?.joinToString(StringDecoder.decode("wo68")) { it.appName }
            ?: ""
        val iconRadius = gridConfig.iconCorner.corner.toString()
        val gridNum = gridConfig.iconColumnNum.curNum.toString()
        EventTracker2.trackEvent(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
            EventTracker2.createParams(
                StringDecoder.decode("xYS11o2R34ix0oyb"),
                StringDecoder.decode("yom01YyA0ZKA36qP"),
                StringDecoder.decode("yI2b17qB3aOa072F1Yu1042OcmVm"),
                defaultContent = actionName,
                changeContent = chooseAppNames,
                changePhoto = changeAppNames,
                iconRadius = iconRadius,
                gridNum = gridNum,
                widgetType = widgetConfig.code
            )
        )

    }

    /**
     * The adapter is created first; then the background color and alpha stored in gridConfig are
     * applied.
     */
    override fun bindView(context: Context) {
        setupRecyclerView(context)
        updateBackgroundColor(gridConfig.backgroundColor)
        setAlpha(gridConfig.alpha)
    }

    /**
     * Unknown codes fall back to the 22 layout.
     */
    override fun getLayoutRes(code: String): Int {
        return when (code) {
            WidgetType.Quick_Start_Grid_22.code -> R.layout.view_widget_quick_start_grid_22_layer1
            WidgetType.Quick_Start_Grid_42.code -> R.layout.view_widget_quick_start_grid_42_layer1
            WidgetType.Quick_Start_Grid_44.code -> R.layout.view_widget_quick_start_grid_44_layer1
            else -> R.layout.view_widget_quick_start_grid_22_layer1
        }
    }

    /**
     * Rebuilds the grid for a new column count. The current adapter list is kept so the user's
     * choices survive, missing default apps are appended, and the list is cut to the new maximum.
     * For example, changing 22 from 2 to 3 columns keeps the 4 current apps and fills with
     * defaults up to 9.
     */
    override fun setIconColumnNum(data: IconColumnNumBean) {
        gridConfig.iconColumnNum = data
        val rcvList = rootView.findViewById<RecyclerView>(R.id.rcvList)
        // 布局管理器的 span count 随之变化
        rcvList.layoutManager = GridLayoutManager(rootView.context, data.curNum)
        // adapter size 随之变化
        gridAdapter?.setSize(data.curNum)

        // 取当前adapter最新数据（包括用户已选择的应用） 不能直接用defaultApps
        val curList = gridAdapter?.data?.toMutableList() ?: mutableListOf()
        /////////////////////// 列数变了，立刻重新分配icon /////////////////////////////////////////
        val newMaxCount = getMaxAppCount() // 根据当前列数，拿到需要多少个app

        // 1. 构建新的图标列表
// 从默认应用中补齐不足
        val existingPackageNames = curList.map { it.appPackName }.toSet()
        // Only defaults whose package is not already shown are added, so no app appears twice.
        val missingApps = defaultApps.filterNot { it.appPackName in existingPackageNames }

        curList.addAll(missingApps)
        // 2. 更新适配器数据
        gridAdapter?.setNewData(ArrayList(curList.subList(0, newMaxCount)))

        /////////////////////// 列数变了，立刻重新分配icon /////////////////////////////////////////
        gridAdapter?.notifyDataSetChanged()
    }

    /**
     * Changes the fileUrl of the selected bean in place and redraws that item; nothing happens
     * before the adapter exists.
     */
    override fun setPhotoUrl(url: String) {
        val adapter = gridAdapter ?: return
        try {
            val idx = adapter.getSelectedIndex()
            val bean = adapter.data.get(idx) as QuickStartAppBean
            bean.fileUrl = url
            adapter.notifyItemChanged(idx)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateBackgroundColor(data: BackgroundColorChoose) {
        // Stored first, so the config keeps the choice even if applying it to the view fails.
        gridConfig.backgroundColor = data
        val imgBgView = rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.imgBg)
        BackgroundColorHelper.applyBackgroundColor(
            context = rootView.context,
            view = imgBgView,
            choose = data,
            doNotSetColor = {
                imgBgView.setBackgroundColor(Color.WHITE)
            } // 无颜色逻辑回调
        )
    }
}

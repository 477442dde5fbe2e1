/*
 * Renders a quick-start app grid widget in two layers. Layer one is an ordinary inflated view
 * holding a RecyclerView of app icons, and it is drawn into a bitmap. Layer two is a RemoteViews
 * layout that shows that bitmap and carries clickable cells. On each update, onUpdate stores the
 * context, re-parses the config, inflates layer one and applies its background. setupGridList then
 * fills the grid, and updateWidget renders the bitmap, binds a launch intent to each app cell in
 * list order and pushes the result to AppWidgetManager.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.adapter.QuickStartGridListAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackgroundColorHelper
import unnamed.DeviceStatusEvent
import unnamed.StringDecoder
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.WidgetUtils

class QuickStartGridAdapter(widgetId: Int, widgetConfig: WidgetConfigEntity) :
    WidgetAdapter(widgetId, widgetConfig) {

    /**
     * A null config skips the grid fill and the per-app click binding, and buildRemoteViews then
     * falls back to each widget code's default column layout.
     */
    var config: QuickStartGridConfig? = widgetConfig.parseConfig(QuickStartGridConfig::class.java)
    private val configX: XPanelConfig = XPanelConfig.fromCode(widgetConfig.code)

    override fun onUpdate(
        context: Context,
        mgr: AppWidgetManager,
        options: WidgetOptions,
        widgetConfig: WidgetConfigEntity
    ) {
        // The lateinit context must be set before anything else runs, because setupGridList,
        // updateWidget, buildRemoteViews and bindAppClicks all read it.
        this.context = context

        // The config is re-parsed from the widget config held by the adapter itself, while the
        // layout choice below uses the widgetConfig parameter passed to onUpdate.
        config = this.widgetConfig.parseConfig(QuickStartGridConfig::class.java)

        // The layer-1 layout is chosen by widget code; any code not matched here uses the 22 grid
        // layout.
        val view = when (widgetConfig.code) {
            WidgetType.Quick_Start_Grid_44.code -> View.inflate(context, R.layout.view_widget_quick_start_grid_44_layer1, null)
            WidgetType.Quick_Start_Grid_42.code -> View.inflate(context, R.layout.view_widget_quick_start_grid_42_layer1, null)
            else -> View.inflate(context, R.layout.view_widget_quick_start_grid_22_layer1, null)
        }

        // The background is applied only when a config with a backgroundColor exists. The lambda
        // paints the image white, and the helper decides when to call it.
        config?.backgroundColor?.let { bgConfig ->
            val imgBgView = view.findViewById<ImageView>(com.valmenix.mmbz.R.id.imgBg)
            BackgroundColorHelper.applyBackgroundColor(context, imgBgView, bgConfig) {
                imgBgView.setBackgroundColor(Color.WHITE)
            }
        }

        // Both setupGridList and updateWidget read widgetView and return early when it is null, so
        // it has to be assigned before they run.
        widgetView = view
        setupGridList()
        updateWidget()
    }

    private fun updateWidget() {
        val view = widgetView ?: return
        val remoteViews = buildRemoteViews()
        // The size pair is used as width and height when drawing layer one, so the bitmap is
        // rendered at the widget's own size.
        val size = WidgetUtils.getWidgetSizeFor(context, this.widgetConfig)
        val bitmap = WidgetUtils.createViewBitmap(view, size[0], size[1])
        remoteViews.setImageViewBitmap(com.valmenix.mmbz.R.id.bg, bitmap)

        config?.appList?.let { apps ->
            bindAppClicks(remoteViews, apps)
        }

        // 保留根布局点击行为
        remoteViews.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, createPendingIntent(context, widgetId))

        AppWidgetManager.getInstance(context)
            .updateAppWidget(widgetId, remoteViews)
    }

    /**
     * App i is bound to cell tvIndexIds[i]. An app with no shortcut intent leaves its cell
     * unbound. For example, with apps [A, B] where B has no intent, only tvIndex1 becomes
     * clickable.
     */
    private fun bindAppClicks(remoteViews: RemoteViews, apps: List<QuickStartApp4DbBean>) {
        apps.forEachIndexed { index, app ->
            val intent = WidgetUtils.getShortcutIntent(app.appPackName)
            intent?.let {
                // On recent Android versions a PendingIntent must declare whether it is mutable,
                // which is why FLAG_IMMUTABLE is set.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    widgetId,
                    it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                remoteViews.setOnClickPendingIntent(tvIndexIds[index], pendingIntent)
            }
        }
    }

    /**
     * Picks the layer-two layout from the widget code and the column count. Unmatched counts use
     * the code's fallback layout. For example, a 42 widget with curNum 3 gets column6, and a 22
     * widget with a null config gets column4.
     */
    private fun buildRemoteViews(): RemoteViews {
        val code = widgetConfig.code
        val curNum = config?.iconColumnNum?.curNum
        return if (code == WidgetType.Quick_Start_Grid_44.code) {
            when (curNum) {
                5 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_44_layer2_column5)
                else -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_44_layer2_column5)
            }
        } else if (code == WidgetType.Quick_Start_Grid_42.code) {
            when (curNum) {
                4 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column4)
                5 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column5)
                6 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column6)
                else -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_42_layer2_column6)
            }
        } else {
            when (curNum) {
                2 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column2)
                3 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column3)
                4 -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column4)
                else -> createRemoteViews(context, R.layout.view_widget_quick_start_grid_22_layer2_column4)
            }
        }
    }

    /**
     * Each stored app is converted to a display bean, keeping list order so that grid position i
     * matches click cell i.
     */
    private fun setupGridList() {
        val cfg = config ?: return
        val items = mutableListOf<QuickStartAppBean>()
        cfg.appList.forEach { app ->
            items.add(app.toBean())
        }

        // If the inflated layout has no rcvList, the method stops here and the grid stays empty.
        val list = widgetView?.findViewById<RecyclerView>(com.valmenix.mmbz.R.id.rcvList) ?: return
        Tag.log(StringDecoder.decode("yo+h15eK3Yye0Lqa16Ce0ryQ1K+y3qi/14yZ05at0YukyJ2J2YaXAhMVFg==") + cfg)
        val curNum = cfg.iconColumnNum.curNum
        val curCornerRadius = cfg.iconCorner.corner

        // The span count equals the configured column count. GridLayoutManager rejects a span
        // count below 1.
        list.layoutManager = GridLayoutManager(context, curNum)
        // The adapter is attached first, then receives the size and radius, and only then the item
        // list.
        val adapter = QuickStartGridListAdapter(context, widgetConfig)
        list.adapter = adapter
        adapter.setSize(curNum)
        adapter.setRadius2(curCornerRadius)
        adapter.setList(items)
    }

    private var widgetView: View? = null
    private lateinit var context: Context
    /**
     * These are the 25 clickable cell ids of the layer-two layouts, in grid order, indexed by app
     * position.
     */
    private val tvIndexIds = listOf(
        R.id.tvIndex1,
        R.id.tvIndex2,
        R.id.tvIndex3,
        R.id.tvIndex4,
        R.id.tvIndex5,
        R.id.tvIndex6,
        R.id.tvIndex7,
        R.id.tvIndex8,
        R.id.tvIndex9,
        R.id.tvIndex10,
        R.id.tvIndex11,
        R.id.tvIndex12,
        R.id.tvIndex13,
        R.id.tvIndex14,
        R.id.tvIndex15,
        R.id.tvIndex16,
        R.id.tvIndex17,
        R.id.tvIndex18,
        R.id.tvIndex19,
        R.id.tvIndex20,
        R.id.tvIndex21,
        R.id.tvIndex22,
        R.id.tvIndex23,
        R.id.tvIndex24,
        R.id.tvIndex25
    )

    /**
     * EventBus delivers DeviceStatusEvent here on the main thread, but only while this instance is
     * registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ns: DeviceStatusEvent) {
    }
}

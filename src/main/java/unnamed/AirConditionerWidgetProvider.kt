package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.RemoteViews

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetTransitAct
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerControlView
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.utils.AirConditionerWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AirConditionerWidgetProvider(
    widgetId: Int,
    widgetConfig: WidgetConfigEntity
) : WidgetAdapter(widgetId, widgetConfig) {

    companion object {
        @JvmField
        val ACTION_AIR_CONDITIONER_CLICK = StringDecoder.decode("")
        @JvmField
        val EXTRA_CONTROL_TYPE = StringDecoder.decode("")

        @JvmField
        val KEY_POWER = StringDecoder.decode("")
        @JvmField
        val KEY_MODE = StringDecoder.decode("")
        @JvmField
        val KEY_WIND_SPEED = StringDecoder.decode("")
        @JvmField
        val KEY_TEMP_UP = StringDecoder.decode("")
        @JvmField
        val KEY_TEMP_DOWN = StringDecoder.decode("")
        @JvmField
        val KEY_WIND_DIRECTION = StringDecoder.decode("")
    }

    private var appContext: Context? = null

    private fun playEffectSound(context: Context) {
        val state = AirConditionerWidgetManager.getInstance().loadState()
        if (!state.state) {
            return
        }
        // 只有开启了特效的空调组件才播放
        val enabledWidget = AppWidgetDatabase.getInstance().settingsDao()
            .queryByCode(WidgetType.Creativity_AirConditioner_42.code)
            .firstOrNull {
                it.parseConfig(AirConditionerConfig::class.java)?.effect == true
            }
        if (enabledWidget != null) {
            val effectId = if (state.mode == 1) SpecialEffects.Cold.effectName
            else SpecialEffects.Hot.effectName
            DesktopAudioWidgetHelper.requestOverlayAndShowEffect(context, effectId)
        }
    }

    private fun setControlClickIntent(
        views: RemoteViews,
        viewId: Int,
        controlType: String
    ) {
        val context = appContext
        val intent = Intent(appContext, AppWidget22Provider::class.java).apply {
            putExtra(StringDecoder.decode(""), widgetId)
            putExtra(EXTRA_CONTROL_TYPE, controlType)
            action = ACTION_AIR_CONDITIONER_CLICK
        }
        views.setOnClickPendingIntent(
            viewId, PendingIntent.getBroadcast(
                context,
                viewId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    private fun updateControlViews(
        state: AirConditionerWidgetState
    ) {
        val context = appContext ?: return
        val previewView = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_creativity_air_conditioner_control_preview, null)
        val widgetConfig = widgetConfig.parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.createDefault(widgetConfig.code)
        val controlView = previewView.findViewById<AirConditionerControlView>(R.id.controlView)
        controlView.bindState(state)
        controlView.updateBackground(widgetConfig.backgroundColor)
        controlView.setBackgroundAlpha(widgetConfig.alpha)
        val remoteViews = createRemoteViews(
            context,
            R.layout.view_widget_creativity_air_conditioner_control_input
        )
        remoteViews.setImageViewBitmap(
            R.id.bg, WidgetUtils
                .viewToRoundBitmap(previewView, this.widgetConfig)
        )
        // 设置控件点击事件
        setControlClickIntent(remoteViews, R.id.ivState, KEY_POWER)
        setControlClickIntent(remoteViews, R.id.ivMode, KEY_MODE)
        setControlClickIntent(remoteViews, R.id.ivAdd, KEY_TEMP_UP)
        setControlClickIntent(remoteViews, R.id.ivReduce, KEY_TEMP_DOWN)
        setControlClickIntent(remoteViews, R.id.ivSpeed, KEY_WIND_SPEED)
        setControlClickIntent(remoteViews, R.id.ivSweep, KEY_WIND_DIRECTION)
        // 点击根布局打开 WidgetTransitAct
        remoteViews.setOnClickPendingIntent(
            R.id.rootView,
            PendingIntent.getActivity(
                context,
                widgetId + 1000,
                WidgetTransitAct.buildIntent(context, widgetId, this.widgetConfig),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAirConditionerWidgetStateChange(state: AirConditionerWidgetState) {
        // 刷新控制界面
        updateControlViews(state)
    }

    override fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        options: WidgetOptions,
        config: WidgetConfigEntity
    ) {
        appContext = context
        updateControlViews(AirConditionerWidgetManager.getInstance().loadState())
    }

    override fun onIntentReceived(context: Context, intent: Intent) {
        super.onIntentReceived(context, intent)
        if (intent.getIntExtra(StringDecoder.decode(""), -1) != widgetId) {
            return
        }
        when (intent.action) {
            ACTION_AIR_CONDITIONER_CLICK -> {
                val controlType = intent.getStringExtra(EXTRA_CONTROL_TYPE)
                    ?: return
                when (controlType) {
                    KEY_POWER -> {
                        // 开机/关机
                        AirConditionerWidgetManager.getInstance().togglePower()
                        playEffectSound(context)
                    }

                    KEY_MODE -> {
                        // 模式切换
                        AirConditionerWidgetManager.getInstance().toggleMode()
                    }

                    KEY_TEMP_UP -> {
                        // 温度增加
                        AirConditionerWidgetManager.getInstance().increaseTemperature()
                    }

                    KEY_TEMP_DOWN -> {
                        // 温度减少
                        AirConditionerWidgetManager.getInstance().decreaseTemperature()
                    }

                    KEY_WIND_SPEED -> {
                        // 风速设置
                        AirConditionerWidgetManager.getInstance().increaseWindSpeed()
                    }

                    KEY_WIND_DIRECTION -> {
                        // 风向调整
                        AirConditionerWidgetManager.getInstance().toggleWindDirection()
                    }
                }
            }
        }
    }
}

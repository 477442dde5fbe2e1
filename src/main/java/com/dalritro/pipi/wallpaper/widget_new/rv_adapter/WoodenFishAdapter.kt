package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WoodenFishTappingAct
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackgroundColorHelper
import unnamed.DesktopAudioWidgetHelper
import unnamed.DeviceStatusEvent
import unnamed.PeriodicTask
import unnamed.StringDecoder
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.WidgetUtils
import unnamed.WoodenFishPlayer

class WoodenFishAdapter(
    widgetId: Int,
    config: WidgetConfigEntity
) : WidgetAdapter(widgetId, config) {

    private val woodenFishPlayer by lazy { WoodenFishPlayer() }
    private val tapTimer = PeriodicTask(object : PeriodicTask.TickListener {
        override fun onTick() {
            onAutoTick()
        }
    })
    private var context: Context? = null

    private var tapCount = 0

    override fun render(
        context: Context,
        manager: AppWidgetManager,
        options: WidgetOptions,
        config: WidgetConfigEntity
    ) {
        this.context = context
        refreshWidget()
    }

    override fun onIntentReceived(context: Context, intent: Intent) {
        if (intent.action == ACTION_WOODEN_FISH_TAP) {
            handleTap()
        }
    }

    private fun refreshWidget() {
        val ctx = context ?: return
        val parsed = widgetConfig.parseConfig(
            WoodenFishConfig::class.java
        )
        val config = parsed ?: WoodenFishConfig.createDefault(widgetConfig.code)
        val defaultConfig = WoodenFishConfig.createDefault(widgetConfig.code)
        val rv = getBaseRemotes(ctx, config, defaultConfig)
        AppWidgetManager.getInstance(ctx).updateAppWidget(widgetId, rv)
        if (config.autoClick.auto) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    private fun handleTap() {
        val ctx = context ?: return
        val parsed = widgetConfig.parseConfig(
            WoodenFishConfig::class.java
        )
        val config = parsed ?: WoodenFishConfig.createDefault(widgetConfig.code)
        val defaultConfig = WoodenFishConfig.createDefault(widgetConfig.code)

        playSound(ctx, config.sound.soundName)

        if (config.autoClick.auto) return
        updateWidgetViews(ctx, config, defaultConfig)
        // Every tenth tap shows the configured special effect
        tapCount++
        if (tapCount == 10) {
            tapCount = 0
            if (config.specialEffects.effectName.isEmpty()) return
            DesktopAudioWidgetHelper.requestOverlayAndShowEffect(ctx, config.specialEffects.effectName)
        }
    }

    private fun onAutoTick() {
        val ctx = context ?: return
        val parsed = widgetConfig.parseConfig(
            WoodenFishConfig::class.java
        )
        val config = parsed ?: WoodenFishConfig.createDefault(widgetConfig.code)
        val defaultConfig = WoodenFishConfig.createDefault(widgetConfig.code)
        if (!config.autoClick.auto) return
        updateWidgetViews(ctx, config, defaultConfig)
    }

    private fun updateWidgetViews(
        context: Context,
        config: WoodenFishConfig,
        defaultConfig: WoodenFishConfig
    ) {
        DesktopAudioWidgetHelper.incrementTodayCount()
        val rv = getBaseRemotes(context, config, defaultConfig)
        rv.removeAllViews(R.id.flWoodenFishContainer)
        rv.removeAllViews(R.id.flWoodenFishTextContainer)
        val layoutId =
            when (widgetConfig.code) {
                WidgetType.Creativity_WoodenFish2_22.code -> R.layout.layout_widget_wooden_fish2_22_kick_once
                WidgetType.Creativity_WoodenFish2_42.code -> R.layout.layout_widget_wooden_fish2_42_kick_once
                WidgetType.Creativity_WoodenFish_42.code -> R.layout.layout_widget_wooden_fish_42_kick_once
                else -> R.layout.layout_widget_wooden_fish_22_kick_once
            }
        rv.addView(
            R.id.flWoodenFishContainer, createRemoteViews(context, layoutId)
        )

        val animLayoutId = if (widgetConfig.code == WidgetType.Creativity_WoodenFish_42.code
            || widgetConfig.code == WidgetType.Creativity_WoodenFish2_42.code
        ) R.layout.layout_widget_wooden_fish_42_text_once else R.layout.layout_widget_wooden_fish_22_text_once
        val textView = createRemoteViews(context, animLayoutId)
        textView.setTextViewText(R.id.tvWoodenFishText, config.clickText.text)
        val textColor = if (!config.textColor.disable) config.textColor else defaultConfig.textColor
        textView.setTextColor(R.id.tvWoodenFishText, textColor.color)
        rv.addView(
            R.id.flWoodenFishTextContainer, textView
        )
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, rv)
    }

    private fun getBaseRemotes(
        context: Context,
        config: WoodenFishConfig,
        defaultConfig: WoodenFishConfig
    ): RemoteViews {
        val layoutId =
            when (widgetConfig.code) {
                WidgetType.Creativity_WoodenFish2_22.code -> R.layout.layout_widget_wooden_fish2_22_1
                WidgetType.Creativity_WoodenFish2_42.code -> R.layout.layout_widget_wooden_fish2_42_1
                WidgetType.Creativity_WoodenFish_42.code -> R.layout.layout_widget_wooden_fish_42_1
                else -> R.layout.layout_widget_wooden_fish_22_1
            }
        val rv = createRemoteViews(context, layoutId)

        val containerResId = if (widgetConfig.code == WidgetType.Creativity_WoodenFish_42.code)
            R.layout.layout_widget_custom_remote_temple_42
        else
            R.layout.layout_widget_custom_remote_temple_22
        val containerView = LayoutInflater.from(context).inflate(containerResId, null)
        BackgroundColorHelper.applyBackground(
            context,
            containerView.findViewById(R.id.bg),
            config.backgroundColor
        ) {
            val v = containerView.findViewById<ImageView>(R.id.bg)
            v.setBackgroundColor(Color.parseColor(defaultConfig.backgroundColor.color))
        }

        val size = WidgetUtils.getWidgetSizeFor(context, widgetConfig)
        val bitmap = WidgetUtils.viewToBitmap(containerView, size[0], size[1],)
        rv.setImageViewBitmap(com.valmenix.mmbz.R.id.ivBg, bitmap)
        rv.setTextViewText(
            R.id.tvTodayClick,
            StringDecoder.decode("")+"${DesktopAudioWidgetHelper.getTodayCount()}次"
        )
        rv.setTextColor(
            R.id.tvTodayClick,
            if (!config.textColor.disable) config.textColor.color else defaultConfig.textColor.color
        )
        rv.setOnClickPendingIntent(
            R.id.ivEnlarge,
            PendingIntent.getActivity(
                context,
                widgetId + 2000,
                WoodenFishTappingAct.createIntent(
                    context,
                    widgetConfig.code,
                    config.sound.soundName,
                    config.clickText.text
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        if (!config.autoClick.auto) {
            val intent = Intent(
                context,
                AppWidget22Provider::class.java
            ).apply {
                putExtra(StringDecoder.decode(""), widgetId)
                action = ACTION_WOODEN_FISH_TAP
            }
            rv.setOnClickPendingIntent(
                com.valmenix.mmbz.R.id.rootView,
                PendingIntent.getBroadcast(
                    context,
                    widgetId + 1000,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        return rv
    }

    private fun playSound(context: Context, soundName: String) {
        val sound = WoodenFishSound.values().firstOrNull { it.soundName == soundName } ?: return
        woodenFishPlayer.play(context, sound)
    }

    private fun startTimer() {
        tapTimer.start()
    }

    private fun stopTimer() {
        tapTimer.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        for (screenEvent in event.statusList) {
            if (screenEvent == StringDecoder.decode("")) {
                refreshWidget()
            }
        }
    }

    override fun onRelease() {
        stopTimer()
        woodenFishPlayer.release()
    }

    companion object {
        @JvmField
        val ACTION_WOODEN_FISH_TAP = StringDecoder.decode("")

    }
}

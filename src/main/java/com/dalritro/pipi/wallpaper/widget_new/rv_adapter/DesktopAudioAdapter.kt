/*
 * Runs a tap-to-play voice widget. onUpdate draws an inflated view to a bitmap and wires taps to a
 * broadcast aimed at AppWidget22Provider, and onIntentReceived handles intents that carry that
 * action. The broadcast action and a widget-id extra link the two methods, so an adapter acts only
 * on intents tagged with its own widgetId. The audioStarted flag is shared with the player
 * listener and blocks new playback until the player reports STATE_ENDED.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DesktopAudioViewLogic
import unnamed.AudioPlayer
import unnamed.DesktopAudioWidgetHelper
import unnamed.StringDecoder
import unnamed.WidgetAdapter
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions
import unnamed.WidgetUtils

class DesktopAudioAdapter(widgetId: Int, config: WidgetConfigEntity) : WidgetAdapter(widgetId, config, false) {
    private val viewLogic = DesktopAudioViewLogic()

    // Set while a voice clip is playing so further taps are ignored
    private var audioStarted = false

    /**
     * The player is created on the first accepted tap, so a widget that is only drawn never builds
     * one.
     */
    private val audioPlayer by lazy {
        AudioPlayer()
    }

    companion object {
        // Broadcast action sent when the widget is tapped
        @JvmField
        val actionDesktopAudio = StringDecoder.decode("Tl1dH0dGFkRUWltdU0BURRhZUEFfWEMcVFREQldDG1dCSVtfH0daWUo=")
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, options: WidgetOptions, entity: WidgetConfigEntity) {
        // The 42 DesktopAudio code selects its own inflated layout, and every other code falls
        // back to the 22 layout.
        val view = LayoutInflater.from(context).inflate(if (widgetConfig.code == WidgetType.Creativity_DesktopAudio_42.code) {
            R.layout.view_widget_desktop_audio_42_1
        } else {
            R.layout.view_widget_desktop_audio_22_1
        }, null)
        // A saved config is used when parseConfig returns one, and otherwise the default for
        // widgetConfig.code is used.
        val config = widgetConfig.parseConfig(DesktopAudioConfig::class.java) ?: DesktopAudioConfig.fromCode(widgetConfig.code)
        val defaultConfig = DesktopAudioConfig.fromCode(widgetConfig.code)
        // Avatar, background, text colour and alpha are all applied to the inflated view before
        // viewToBitmapForConfig draws it, so these calls must stay ahead of that step.
        viewLogic.updateAvatar(view, config)
        viewLogic.updateBackground(view, context, config, defaultConfig)
        viewLogic.updateTextColor(view, context, config)
        viewLogic.updateBackgroundAlpha(view, context, config)
        val views = createRemoteViews(context, if (widgetConfig.code == WidgetType.Creativity_DesktopAudio_42.code) {
            R.layout.layout_widget_custom_remote_temple_42
        } else {
            R.layout.layout_widget_custom_remote_temple_22
        })
        views.setImageViewBitmap(com.valmenix.mmbz.R.id.bg, WidgetUtils.viewToBitmapForConfig(view, widgetConfig))
        val intent = Intent(context, AppWidget22Provider::class.java)
        // The extra carries this widget's id, which onIntentReceived compares against its own
        // widgetId.
        intent.putExtra(StringDecoder.decode("TEJAZl5SX1ZBf1M="), widgetId)
        intent.action = actionDesktopAudio
        // Request code widgetId + 1000 gives each widget its own PendingIntent, so widget 7 uses
        // 1007. FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        val pendingIntent = PendingIntent.getBroadcast(context, widgetId + 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(com.valmenix.mmbz.R.id.rootView, pendingIntent)
        manager.updateAppWidget(widgetId, views)
    }

    override fun onIntentReceived(context: Context, intent: Intent) {
        when (intent.action) {
            actionDesktopAudio -> {
                if (audioStarted) {
                    return
                }
                // An intent without the extra yields -1, which does not equal this adapter's
                // widgetId, so it is ignored.
                if (intent.getIntExtra(StringDecoder.decode("TEJAZl5SX1ZBf1M="), -1) != widgetId) {
                    return
                }
                // The config is read again from widgetConfig on each tap rather than kept from
                // onUpdate.
                val config = widgetConfig.parseConfig(DesktopAudioConfig::class.java) ?: DesktopAudioConfig.fromCode(widgetConfig.code)
                val path = config.desktopAudio.voice.localVoicePath
                // An empty path plays nothing and leaves audioStarted false, so later taps are
                // still handled.
                if (path.isNotEmpty()) {
                    audioPlayer.play(context, path, object : Player.Listener {
                        override fun onPlaybackStateChanged(state: Int) {
                            // Only STATE_ENDED clears the flag, and other state changes keep taps
                            // blocked.
                            if (state == Player.STATE_ENDED) {
                                audioStarted = false
                            }
                        }
                    })
                    DesktopAudioWidgetHelper.requestOverlayAndShowMessage(context, config.desktopAudio)
                    // The flag is set only when a clip was started, which pairs it with the
                    // STATE_ENDED reset in the listener.
                    audioStarted = true
                }
            }
        }
    }
}

/*
 * Edits and draws a desktop audio widget from one config object, parsed from the widget entity or
 * defaulted for its code. The edit panel gets the config's desktopAudio entry plus background
 * color, alpha and text color entries. Each apply method writes the chosen value into the shared
 * config, then redraws only that part through DesktopAudioViewLogic. initView draws all four
 * parts, refreshView only the avatar, and updateWidget also sends a tracking event built from the
 * config, which getConfigJson serializes with any edits.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DesktopAudioViewLogic
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

class DesktopAudioEditProvider(widgetCodeSource: WidgetConfigEntity) : BaseWidget(widgetCodeSource) {

    // Saved config of the widget, or the default one for its code
    private val config by lazy {
        getEntity().parseConfig(DesktopAudioConfig::class.java)
            ?: DesktopAudioConfig.createDefault(getEntity().code)
    }

    private val viewLogic = DesktopAudioViewLogic()

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun updateWidget() {
        super.updateWidget()
        // A local voice always reports one fixed label instead of its name; a null voiceName
        // becomes an empty string.
        val voiceName = if (config.desktopAudio.voice.localVoice) {
            StringDecoder.decode("y66c1KuG0ayG35W8")
        } else {
            config.desktopAudio.voice.voiceName ?: ""
        }

        // Avatar item types 0, 1 and -1 each get their own label, and every other value shares the
        // last one.
        val avatarName = when (config.desktopAudio.avatar.itemType) {
            0 -> StringDecoder.decode("xbWa1Jms3Iq8")
            1 -> StringDecoder.decode("xImo2ZmS")
            -1 -> StringDecoder.decode("xKig2aC5")
            else -> StringDecoder.decode("yKmO1I2l")
        }

        // Tracked content is the component text and message text joined by a fixed separator.
        val component = config.desktopAudio.componentText + StringDecoder.decode("ARI=") + config.desktopAudio.messageText

        // Widget name comes from the current detail activity only while its reference is still
        // held, otherwise it is empty.
        EventTracker2.track(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
            EventTracker2.buildParams(
                StringDecoder.decode("xYS11o2R34ix0oyb"),
                StringDecoder.decode("yom01YyA0ZKA36qP"),
                StringDecoder.decode("xK2D2JWn3Iyo05q11Lih0ryn"),
                StringDecoder.decode("xbWa1L2e0JST07i8"),
                voiceName,
                avatarName,
                widgetName = WidgetDetailAct.getCurrent()?.getActivityRef()?.get()?.getWidgetName() ?: "",
                content = component,
                source = getEntity().code
            )
        )
    }

    override fun getEditConfigs(): MutableList<EditConfig> {
        // desktopAudio is itself an EditConfig, so it is listed directly while the other three
        // values are wrapped.
        return mutableListOf<EditConfig>(
            config.desktopAudio,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun initView(context: Context) {
        // A fresh default config is built on each call and handed to updateBackground beside the
        // saved one.
        val defaultConfig = DesktopAudioConfig.createDefault(getEntity().code)

        viewLogic.updateAvatar(getWidgetView(), config)
        viewLogic.updateBackground(getWidgetView(), context, config, defaultConfig)
        viewLogic.updateTextColor(getWidgetView(), context, config)
        viewLogic.updateBackgroundAlpha(getWidgetView(), context, config)
    }

    override fun getLayoutRes(sizeName: String): Int {
        // Any size name other than the 4*2 code falls through to the 2*2 layout.
        return if (sizeName == WidgetType.Creativity_DesktopAudio_42.code) {
            // 4*2
            R.layout.view_widget_desktop_audio_42_1
        } else {
            // 2*2
            R.layout.view_widget_desktop_audio_22_1
        }
    }

    override fun applyTextColor(bean: ColorBean) {
        // The value is stored before redrawing because the view logic reads it from config.
        config.textColor = bean
        viewLogic.updateTextColor(getWidgetView(), getWidgetView().context, config)
    }

    override fun applyAlpha(alpha: Int) {
        config.alpha = alpha
        viewLogic.updateBackgroundAlpha(getWidgetView(), getWidgetView().context, config)
    }

    override fun applyBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose

        val defaultConfig = DesktopAudioConfig.createDefault(getEntity().code)
        viewLogic.updateBackground(getWidgetView(), getWidgetView().context, config, defaultConfig)
    }

    override fun refreshView() {
        // Only the avatar is redrawn; background, text color and alpha stay as last drawn.
        viewLogic.updateAvatar(getWidgetView(), config)
    }
}

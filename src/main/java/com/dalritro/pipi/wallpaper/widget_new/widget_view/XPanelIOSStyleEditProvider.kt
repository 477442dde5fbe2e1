/*
 * Bridges the edit screen for the iOS style widgets, with extra avatar handling for the Apple
 * Watch dial. The config is parsed lazily once: the Apple Watch code reads an
 * XPanelAppleWatchConfig, which carries an avatar, while every other code reads a plain
 * XPanelConfig. Each callback calls the base implementation, stores the value in that config, and
 * then has XPanelIOSStyleLogic redraw. initView renders the widget, applies the avatar only for
 * the Apple Watch code, and replays the background, alpha and text color. onPageShown sends a
 * tracking event for the Apple Watch code, with one value chosen from the current avatar type.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelAppleWatchConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.AppWatchEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelIOSStyleLogic
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

/**
 * iOS 风格 (Apple Watch/Dial/Color) - 编辑态桥接。
 * 通过委托内置逻辑处理 iOS Dial / Color 小组件的渲染。
 */
class XPanelIOSStyleEditProvider(widgetConfig: WidgetConfigEntity) : BaseWidget(widgetConfig) {

    private val logic = XPanelIOSStyleLogic()

    private val config: XPanelConfig by lazy {
        if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            // A null parse result gives a default XPanelAppleWatchConfig rather than the fromCode
            // defaults, so this code always ends up with the watch subtype.
            val appleWatchConfig = widgetConfig.parseConfig(XPanelAppleWatchConfig::class.java)
                ?: XPanelAppleWatchConfig()
            // An upcast, so both branches share one type. getEditConfigs and onPageShown recover
            // the subtype with type checks.
            appleWatchConfig as XPanelConfig
        } else {
            widgetConfig.parseConfig(XPanelConfig::class.java)
                ?: XPanelConfig.fromCode(widgetConfig.code)
        }
    }

    /* -----------------------------------------------------------
     * 配置管理
     * ----------------------------------------------------------- */
    override fun getConfigJson(): String = GsonUtils.toJson(config)

    override fun getAvatarList(): ArrayList<CustomAvatarBean> {
        // Builds the list in this order: one entry with itemType -1, one with itemType 0, then one
        // itemType 1 entry for each AppWatchEnum value except Default. With Default plus three
        // other values, the list has five entries.
        val avatars = arrayListOf(
            CustomAvatarBean(itemType = -1),
            CustomAvatarBean(itemType = 0),
        ).apply {
            AppWatchEnum.values()
                .filterNot { it == AppWatchEnum.Default }
                .forEach { enum ->
                    add(
                        CustomAvatarBean(
                            resId = enum.resId,
                            resName = enum.resName,
                            itemType = 1,
                        )
                    )
                }
        }
        return avatars
    }

    /* -----------------------------------------------------------
     * 交互回调
     * ----------------------------------------------------------- */
    override fun onAvatarUpdated() {
        super.onAvatarUpdated()
        logic.updateDialAvatar(widgetView, config, widgetConfig)
    }

    override fun onTextColorChanged(bean: ColorBean) {
        super.onTextColorChanged(bean)
        config.textColor = bean
        logic.updateTextColor(widgetView, bean, widgetConfig)
    }

    override fun onAlphaChanged(alpha: Int) {
        super.onAlphaChanged(alpha)
        config.alpha = alpha
        logic.updateBackground(widgetView, alpha)
    }

    /* -----------------------------------------------------------
     * 编辑配置
     * ----------------------------------------------------------- */
    override fun getEditConfigs(): List<EditConfig> {
        // Both the code and the config type are checked, so a plain config never reaches the cast
        // below. The Apple Watch list puts the avatar first; after that, both lists follow the
        // same order of background, alpha and text color.
        return if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code && config is XPanelAppleWatchConfig) {
            listOf(
                (config as XPanelAppleWatchConfig).avatar,
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha),
                EditConfig.TextColor(config.textColor),
            )
        } else {
            listOf(
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha),
                EditConfig.TextColor(config.textColor),
            )
        }
    }

    /* -----------------------------------------------------------
     * 视图生命周期
     * ----------------------------------------------------------- */
    override fun initView(context: Context) {
        logic.collectTextViews(widgetView)
        logic.refreshWidget(widgetView, widgetConfig)

        // The avatar is drawn only for the Apple Watch code, and before the background, alpha and
        // text color replay.
        if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            onAvatarUpdated()
        }

        onBackgroundColorChanged(config.backgroundColor)
        onAlphaChanged(config.alpha)
        onTextColorChanged(config.textColor)
    }

    /**
     * Apple_Color_42 and every unmatched code share the color 42 layout; only the Apple Watch code
     * gets its own preview layout.
     */
    override fun getLayoutId(code: String): Int = when (code) {
        WidgetType.XPanel_Apple_Color_42.code -> R.layout.view_widget_xpanel_color_42_1
        WidgetType.XPanel_Dial_AppleWatch.code -> R.layout.view_widget_xpanel_applewatch_22_1_preview
        else -> R.layout.view_widget_xpanel_color_42_1
    }

    override fun onPageShown() {
        super.onPageShown()
        // Tracking applies only to the Apple Watch code when its config really is the watch
        // subtype. In any other case, the method returns after the base call.
        if (widgetConfig.code != WidgetType.XPanel_Dial_AppleWatch.code) return
        val cfg = config as? XPanelAppleWatchConfig ?: return
        // itemType 0 and itemType 1 each pick their own value; -1 and any other type fall to the
        // else branch.
        val avatarEvent = when(cfg.avatar.customAvatarBean.itemType) {
            0 -> StringDecoder.decode("xbWa1Jms3Iq8")
            1 -> StringDecoder.decode("yKmO1I2l")
            else -> StringDecoder.decode("xImo2ZmS")
        }
        // If pendingUnlockInfo, its activity reference or the resolved code is null, the unlock
        // text and the local widget id are sent as empty strings.
        EventTracker2.trackEvent(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
            EventTracker2.buildEventJson(
                StringDecoder.decode("xYS11o2R34ix0oyb"),
                StringDecoder.decode("yom01YyA0ZKA36qP"),
                StringDecoder.decode("xZOY1qyuYNqolNGwjdSOqtOVq9O+p8i4rw=="),
                StringDecoder.decode("xbWa1L2e0JST07i8"),
                avatarEvent,
                WidgetDetailAct.launcher.pendingUnlockInfo?.unlockWayText ?: "",
                localWidgetId = WidgetDetailAct.launcher.pendingUnlockInfo?.weakAct?.get()?.resolveWidgetCode() ?: "",
                caseId = widgetConfig.code
            )
        )
    }

    /* -----------------------------------------------------------
     * 背景/样式
     * ----------------------------------------------------------- */
    override fun onBackgroundColorChanged(choose: BackgroundColorChoose) {
        super.onBackgroundColorChanged(choose)
        config.backgroundColor = choose
        logic.updateBackgroundColor(widgetView, choose, widgetConfig)
    }
}

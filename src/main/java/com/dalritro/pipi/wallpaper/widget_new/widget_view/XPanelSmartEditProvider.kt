/*
 * Provides the edit preview for the smart panel widget, whose content is drawn by a single
 * XPanelSmartView. Its config is parsed lazily from the entity, and defaultConfig() is used when
 * parsing yields null. setupViews first looks up smartView, then replays the avatar, text, text
 * colour, background and alpha from config, and seeds the battery display once from
 * NewAppWidgetManager.monitorStatus. Every update method stores its value in config before
 * touching views, so configToJson and getEditConfigs mirror the current edits. getActotOptions
 * supplies the avatar choices that the avatar editor works with.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSmartConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.XPanelSmartView
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

class XPanelSmartEditProvider(entity: WidgetConfigEntity) :
    BaseWidget(entity) {

    private val configLazy = lazy {
        configEntity.parseConfig(XPanelSmartConfig::class.java) ?: XPanelSmartConfig.defaultConfig()
    }
    private val config: XPanelSmartConfig by configLazy
    /**
     * This is null until setupViews runs; all smartView calls use safe calls, so earlier updates
     * only change config.
     */
    var smartView: XPanelSmartView? = null

    override fun getLayoutId(widgetCode: String): Int {
        // The same layout is returned whatever widgetCode is passed.
        return R.layout.view_widget_xpanel_smart_42_1
    }

    override fun setupViews(context: Context) {
        // This must come before the update calls below, because each of them writes through
        // smartView and does nothing while it is null.
        smartView = rootView.findViewById(R.id.smartView)
        updateAvatar()
        updateText()
        applyTextColor(config.textColor)
        updateBackgroundColor(config.backgroundColor)
        applyAlpha(config.alpha)
        val monitorStatus = NewAppWidgetManager.monitorStatus
        // The battery display takes storageIndex from the monitor status, read only here during
        // setup.
        smartView?.setBattery(monitorStatus.storageIndex)
    }

    override fun updateText() {
        super.updateText()
        smartView?.setText(config.text.text)
    }

    override fun updateAvatar() {
        super.updateAvatar()
        val customAvatarBean = config.avatar.customAvatarBean
        smartView?.setAvatar(customAvatarBean)
    }

    override fun reportExposure() {
        super.reportExposure()
        val itemText =
            if (config.avatar.customAvatarBean.resName == CustomAvatarEnum.Default.resName)
                StringDecoder.decode("xImo2ZmS")
            else if (config.avatar.customAvatarBean.itemType == -1) StringDecoder.decode("xKig2aC5")
            else if (config.avatar.customAvatarBean.itemType == 0) StringDecoder.decode("xbWa1Jms3Iq8")
            else
                StringDecoder.decode("yKmO1I2l")
        val customContent = config.text.text
        val name =
            WidgetDetailAct.launcher.getPendingUnlockInfo()?.weakAct?.get()?.let { 
                it.getWidgetTitle()
            } ?: ""
        // Text-related params are passed by name (type, title, content, code) rather than by
        // position, unlike the weather widget's call.
        EventTracker2.track(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("xYS11o2R34ix0oyb"),
                StringDecoder.decode("yom01YyA0ZKA36qP"),
                StringDecoder.decode("yrOF1L2e3YGu36qP1K2O04ml1piu0aWi1buo"),
                StringDecoder.decode("xbWa1L2e0JST07i8"),
                type = itemText,
                title = name,
                content = customContent,
                code = configEntity.code
            )
        )
    }

    override fun getActotOptions(): ArrayList<CustomAvatarBean> {
        // The list starts with the two special entries, itemType -1 and 0, with no resource set.
        val list = arrayListOf<CustomAvatarBean>(
            CustomAvatarBean(
                itemType = -1,
            ), CustomAvatarBean(
                itemType = 0,
            )
        )
        // One itemType 1 entry is appended per CustomAvatarEnum value in declaration order; for
        // example, three enum values give a list of five.
        CustomAvatarEnum.values().forEach() {
            list.add(
                CustomAvatarBean(
                    resName = it.resName,
                    resId = it.resId,
                    itemType = 1
                )
            )
        }
        return list
    }

    override fun applyTextColor(bean: ColorBean) {
        super.applyTextColor(bean)
        config.textColor = bean
        // A fresh default config is built on each call, only to read its text colour.
        val defaultConfig = XPanelSmartConfig.defaultConfig()
        // A disabled bean is still stored in config, but the view shows the default colour instead
        // of bean.color.
        if (bean.disable) {
            smartView?.setTextColor(defaultConfig.textColor.color)
        } else {
            smartView?.setTextColor(bean.color)
        }
    }

    override fun applyAlpha(alpha: Int) {
        super.applyAlpha(alpha)
        config.alpha = alpha
        // The bg ImageView is found through another package's R ids, and the level comes from the
        // just-stored config.alpha.
        BackgroundLevelHelper.applyLevel(rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg), config.alpha)
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        super.updateBackgroundColor(choose)
        config.backgroundColor = choose
        val bg = rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg)
        val defaultConfig = XPanelSmartConfig.defaultConfig()
        // If BackgroundColorHelper runs the trailing lambda, bg is set to the default config's
        // background resource instead of the chosen colour.
        BackgroundColorHelper.applyColor(
            rootView.context,
            bg,
            config.backgroundColor
        ) {
            bg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }

    override fun configToJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun getEditConfigs(): List<EditConfig> {
        // The avatar and text editors come first, followed by the same colour and alpha editors as
        // the weather widget, all built from current config values.
        return listOf(
            config.avatar,
            config.text,
            EditConfig.BackgroundColor (config.backgroundColor),
            EditConfig.Alpha (config.alpha),
            EditConfig.TextColor (config.textColor),
        )
    }

}

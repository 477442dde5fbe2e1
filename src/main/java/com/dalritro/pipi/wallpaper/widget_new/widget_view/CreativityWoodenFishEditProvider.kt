/*
 * Edit-screen preview for the wooden-fish creativity widgets. It is backed by a WoodenFishPreview
 * found in the root view and a WoodenFishConfig parsed from the entity or built from its code's
 * defaults. Most setters write the chosen value into that config and forward it to the preview
 * together with the code's default value. initView pushes the whole config in one applyConfig
 * call. getEditConfigs lists the editable options, getLayoutRes picks the preview layout by widget
 * code, and reportExposure sends a tracking event built from the current config.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish.WoodenFishPreview
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.OnAppSelectListener
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

class CreativityWoodenFishEditProvider(entity: WidgetConfigEntity) : BaseWidget(entity) {

    private val config: WoodenFishConfig by lazy {
        getEntity().parseConfig(WoodenFishConfig::class.java)
            ?: WoodenFishConfig.fromCode(getEntity().code)
    }

    /**
     * The lazy lookup needs the root view to be inflated before the first setter or initView call
     * uses the preview.
     */
    private val preview: WoodenFishPreview by lazy {
        getRootView().findViewById<WoodenFishPreview>(R.id.woodenFishPreview)
    }

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    /**
     * Only the preview changes here, because config.clickText is not updated. refreshText later
     * redraws from the stored text.
     */
    override fun setText(text: String) {
        preview.changeText(text)
    }

    override fun setTextColor(textColor: ColorBean) {
        config.textColor = textColor
        // The defaults are rebuilt from the code on each call, and the default colour goes to the
        // preview alongside the chosen one.
        val defaultConfig = WoodenFishConfig.fromCode(getEntity().code)
        preview.setTextColors(textColor, defaultConfig.textColor)
    }

    override fun setBackgroundColor(backgroundColor: BackgroundColorChoose) {
        config.backgroundColor = backgroundColor
        val defaultConfig = WoodenFishConfig.fromCode(getEntity().code)
        preview.setBackgroundColors(backgroundColor, defaultConfig.backgroundColor)
    }

    override fun setAutoClick(autoClick: Boolean) {
        preview.setAutoClick(config.autoClick.auto)
    }

    override fun refreshText() {
        val clickText = config.clickText.text
        preview.setText(clickText)
    }

    /**
     * Alpha is not among the options in getEditConfigs, and this override does nothing.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setOnAppSelectListener(listener: OnAppSelectListener) {
    }

    /**
     * The first four entries are the config's own objects, not copies. List order is the order the
     * options are returned in.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            config.clickText,
            config.specialEffects,
            config.sound,
            config.autoClick,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun getLayoutRes( widgetType: String): Int {
        // Unknown codes fall back to the 2*2 layout. For example,
        // WidgetType.Creativity_WoodenFish2_22.code selects view_widget_woodenfish2_preview_22.
        return when (widgetType) {
            // 木鱼-4*2
            WidgetType.Creativity_WoodenFish_42.code -> R.layout.view_widget_woodenfish_preview_42
            // 木鱼二号-2*2
            WidgetType.Creativity_WoodenFish2_22.code -> R.layout.view_widget_woodenfish2_preview_22
            // 木鱼二号-4*2
            WidgetType.Creativity_WoodenFish2_42.code -> R.layout.view_widget_woodenfish2_preview_42
            // 木鱼-2*2
            else -> R.layout.view_widget_woodenfish_preview_22
        }
    }

    override fun initView(context: Context) {
        // 初始化组件
        val defaultConfig = WoodenFishConfig.fromCode(getEntity().code)

        // The defaults are passed alongside the loaded config so the preview has the code's values
        // at hand as well as the stored ones.
        preview.applyConfig(config, defaultConfig)
    }

    // 上报数据
    override fun reportExposure() {
        // The remark fields carry the current effect name, sound name and auto-click state, and
        // adCode carries the entity's code.
        EventTracker2.trackEvent(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="), EventTracker2.buildTrackParams(
                window = StringDecoder.decode("xYS11o2R34ix0oyb"),
                module = StringDecoder.decode("yom01YyA0ZKA36qP"),
                position = StringDecoder.decode("y66Y2IaK3Iyo05q11Lih0ryn"),
                remark2 = config.specialEffects.effectName,
                remark3 = config.sound.soundName,
                remark4 = StringDecoder.decode(if (config.autoClick.auto) "xbWa1L2e" else "y7u71L2e"),
                lockState = WidgetDetailAct.launcher.getCurrentWidgetCode()?.getWeakAct()?.get()?.getCurrentCode()?:"",
                adCode = getEntity().code
            )
        )
    }

}

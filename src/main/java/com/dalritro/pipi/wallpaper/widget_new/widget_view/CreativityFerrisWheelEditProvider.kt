/*
 * Drives the edit preview of the Ferris wheel creativity widget, which uses one fixed layout and
 * no per-variant images. Saved settings are parsed lazily into configLazy and applied in
 * setupViews. They are then changed through updateBackgroundColor and setAlpha, each of which
 * stores the value before redrawing the bg view, so getConfigJson returns the latest edit.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import unnamed.WidgetConfigEntity

/*
 * 创意桌面 - 摩天轮 Widget EditProvider
 * 支持背景色切换和透明度调节
 */
class CreativityFerrisWheelEditProvider(
    entity: WidgetConfigEntity
) : BaseWidget(entity) {
    
    /**
     * Falls back to the defaults for entity.code when parseConfig yields null; later edits mutate
     * this one instance.
     */
    private val configLazy = lazy {
        entity.parseConfig(CreativityConfig::class.java) ?: CreativityConfig.create(entity.code)
    }
    
    /**
     * Default settings derived from the code, read only by the background lambda below.
     */
    private val config = CreativityConfig.create(entity.code)

    override fun getLayoutId(code: String): Int {
        // The code argument is not used, so every variant gets the same layout.
        return R.layout.layout_widget_creativity_ferriswheel_22_1
    }

    override fun getConfigJson(): String = GsonUtils.toJson(configLazy.value)

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.BackgroundColor(configLazy.value.backgroundColor),
        EditConfig.Alpha(configLazy.value.alpha)
    )

    override fun setupViews(context: Context) {
        updateBackgroundColor(configLazy.value.backgroundColor)
        setAlpha(configLazy.value.alpha)
    }

    override fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) {
        configLazy.value.backgroundColor = backgroundColor
        val bg = rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg)
        // When the helper runs this lambda, bg shows the default config's background resource
        // rather than the chosen colour.
        BackgroundColorHelper.setColor(rootView.context, bg, backgroundColor) {
            bg.setImageResource(config.backgroundColor.resId)
        }
    }
    
    override fun setAlpha(alpha: Int) {
        configLazy.value.alpha = alpha
        val bg = rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg)
        BackgroundLevelHelper.setLevel(bg, alpha)
    }
}

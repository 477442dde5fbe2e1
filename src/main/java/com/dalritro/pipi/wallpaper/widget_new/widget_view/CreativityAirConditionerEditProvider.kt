package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerView
import unnamed.BaseWidget
import unnamed.WidgetConfigEntity

/**
 * 空调-编辑态: the air conditioner in its default state (AirConditionerView), with background color,
 * alpha and, for the 4x2 remote, the desktop effect switch.
 */
class CreativityAirConditionerEditProvider(widgetConfig: WidgetConfigEntity) : BaseWidget(widgetConfig) {

    private val config by lazy {
        widgetConfig.parseConfig(AirConditionerConfig::class.java) ?: AirConditionerConfig.create(widgetConfig.code)
    }

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        (widgetView as AirConditionerView).updateBackground(choose)
    }

    override fun updateAlpha(alpha: Int) {
        config.alpha = alpha
        (widgetView as AirConditionerView).setBackgroundAlpha(alpha)
    }

    override fun chooseAirEffect(effect: Boolean) {
        config.effect = effect
    }

    override fun getEditConfigs(): List<EditConfig> = listOfNotNull(
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha),
        if (widgetConfig.code == WidgetType.Creativity_AirConditioner_42.code) EditConfig.AirConditioner(true, config.effect) else null
    )

    override fun bindData(context: Context) {
        (widgetView as AirConditionerView).bindState(AirConditionerWidgetState())
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
    }

    override fun getLayoutId(code: String): Int = R.layout.view_widget_creativity_air_conditioner_preview
}

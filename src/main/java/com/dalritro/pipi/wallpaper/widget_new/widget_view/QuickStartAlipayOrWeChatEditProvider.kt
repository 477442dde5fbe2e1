/*
 * Edit provider for the quick-start widget types listed in getLayoutForType. It keeps one
 * QuickStartCustomConfig, parsed from the entity's stored config or, when that parse returns null,
 * built from the defaults for the widget's type code. Every edit is forwarded to
 * QuickStartAlipayOrWeChatViewLogic against the root view. bindView binds the views first and then
 * replays the saved text colour, alpha and background colour through the same apply methods the
 * editor calls. Each apply both writes the value into that single config object and redraws it, so
 * toJson and getEditConfigs always reflect the latest applied values.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.QuickStartAlipayOrWeChatViewLogic
import unnamed.BaseWidget
import unnamed.WidgetConfigEntity

/**
 * 快捷跳转小组件编辑提供者
 * 用于管理快捷跳转小组件的编辑配置
 * 
 * @param entity 组件数据实体
 */
class QuickStartAlipayOrWeChatEditProvider(
    entity: WidgetConfigEntity
) : BaseWidget(entity) {
    
    /**
     * 配置数据访问器
     */
    private val configLazy by lazy { getEntity().parseConfig(QuickStartCustomConfig::class.java) ?: QuickStartCustomConfig.forWidgetType(getEntity().code) }

    /**
     * 快捷跳转配置信息的懒加载访问器
     */
    private val config get() = configLazy
    
    /**
     * 默认配置信息
     * 其背景色传给视图逻辑作为默认背景色
     */
    private val defaultConfig = QuickStartCustomConfig.forWidgetType(entity.code)

    /**
     * 快捷跳转组件的视图逻辑
     * 处理视图渲染相关的逻辑
     */
    private val viewLogic = QuickStartAlipayOrWeChatViewLogic()

    /**
     * 将组件配置信息序列化为 JSON 字符串
     *
     * @return 包含组件配置信息的 JSON 字符串
     */
    override fun toJson(): String {
        // Serialises the lazily loaded config; the apply methods mutate this same instance, so the
        // JSON carries the latest edits rather than the originally stored values.
        return GsonUtils.toJson(config)
    }

    /**
     * 应用文字颜色到快捷跳转组件
     * 
     * @param colorBean 颜色配置对象，包含文字颜色信息
     */
    override fun applyTextColor(colorBean: ColorBean) {
        // The colour is stored in config before the view is redrawn, so later toJson and
        // getEditConfigs calls return it.
        config.textColor = colorBean
        viewLogic.updateTextColor(getRootView(), colorBean)
    }

    /**
     * 应用透明度到组件背景
     * 
     * @param alpha 透明度值
     */
    override fun applyAlpha(alpha: Int) {
        // Runs the base class's alpha handling first, then stores the value and has the view logic
        // redraw the background image with it.
        super.applyAlpha(alpha)
        config.alpha = alpha
        viewLogic.updateBackgroundImage(getRootView(), alpha)
    }

    /**
     * 获取快捷跳转组件支持的所有编辑配置
     * 包括背景色、透明度和文字颜色
     * 
     * @return 可用的编辑配置列表
     */
    override fun getEditConfigs(): MutableList<EditConfig> {
        // Each entry is seeded with the current config value, so the editor opens on the saved or
        // most recently applied settings.
        return listOf(
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        ).toMutableList()
    }

    /**
     * 绑定视图到组件实体
     * 
     * 此方法负责:
     * 1. 将视图逻辑与组件实体绑定
     * 2. 应用文字颜色设置
     * 3. 应用透明度设置
     * 4. 应用背景色设置
     * 
     * @param context 上下文
     */
    override fun bindView(context: Context) {
        // 绑定视图到组件实体
        viewLogic.bindViews(context, getRootView(), getEntity())
        
        // 应用已保存的文字颜色配置
        applyTextColor(config.textColor)
        
        // 应用已保存的透明度配置
        applyAlpha(config.alpha)
        
        // 应用已保存的背景色配置
        applyBackgroundColor(config.backgroundColor)
    }

    /**
     * 根据小组件类型获取对应的布局资源
     *
     * @param type 小组件类型标识
     * @return 对应布局的资源 ID
     */
    override fun getLayoutForType(type: String): Int {
        // Both 42 codes share one layout and both 44 codes share another; any other code,
        // including an unknown one, falls back to the 22 layout.
        return when (type) {
            WidgetType.Quick_Start_Alipay_42.code,
            WidgetType.Quick_Start_WeChat_42.code -> R.layout.view_widget_quick_start_alipay_or_wechat_42
            WidgetType.Quick_Start_Alipay_44.code,
            WidgetType.Quick_Start_WeChat_44.code -> R.layout.view_widget_quick_start_alipay_or_wechat_44
            else -> R.layout.view_widget_quick_start_alipay_or_wechat_22
        }
    }

    /**
     * 应用背景色到快捷跳转组件
     * 
     * @param backgroundColor 背景颜色配置对象
     */
    override fun applyBackgroundColor(backgroundColor: BackgroundColorChoose) {
        // The chosen colour is stored before drawing, and the type's default background is passed
        // alongside it for the view logic to use.
        config.backgroundColor = backgroundColor
        
        // 更新背景色，同时传递默认背景色
        viewLogic.updateBackground(
            remoteViews = getRootView(),
            colorChoose = backgroundColor,
            defaultBackground = defaultConfig.backgroundColor
        )
    }
}

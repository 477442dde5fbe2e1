package unnamed

import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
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

/**
 * 祝福语 / 圣诞图片-编辑态: the picture of the widget over its background, with background color and alpha.
 */
class CreativitySpellEditProvider(widgetConfig: WidgetConfigEntity) : BaseWidget(widgetConfig) {

    private val config by lazy {
        widgetConfig.parseConfig(CreativityConfig::class.java) ?: CreativityConfig.createDefault(widgetConfig.code)
    }

    private val defaultConfig = CreativityConfig.createDefault(widgetConfig.code)

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        val ivBg = widgetView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(ivBg.context, ivBg, choose, doNotSetColor = {
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)
        })
    }

    override fun updateAlpha(alpha: Int) {
        config.alpha = alpha
        widgetView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)?.let { BackgroundLevelHelper.applyBackgroundLevel(it, alpha) }
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha)
    )

    override fun bindData(context: Context) {
        updateBackgroundColor(config.backgroundColor)
        updateAlpha(config.alpha)
    }

    override fun getLayoutId(code: String): Int = R.layout.view_widget_creativity_spell_22
}

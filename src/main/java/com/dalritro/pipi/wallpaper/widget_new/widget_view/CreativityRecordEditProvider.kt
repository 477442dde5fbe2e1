/*
 * Edit-screen preview for a record-style creativity widget. It loads a CreativityConfig from the
 * entity's saved JSON, or from the defaults for the entity's code when that parse gives null, and
 * keeps changing that one object as the user edits. initView draws three fixed image layers and
 * then replays the stored background and alpha through the same setters the editor calls. That way
 * the preview and getConfigJson show the same values. Only background colour and alpha are offered
 * for editing.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

class CreativityRecordEditProvider(entity: WidgetConfigEntity) : BaseWidget(entity) {

    /**
     * Read lazily, so getEntity() is only touched on first use, and a null parse result falls back
     * to the code's defaults.
     */
    private val config: CreativityConfig by lazy {
        getEntity().parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.fromCode(getEntity().code)
    }

    // Default configuration for this widget code, used as the background fallback
    private val defaultConfig: CreativityConfig = CreativityConfig.fromCode(getEntity().code)

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun setAlpha(alpha: Int) {
        // Stored before the view is touched, so the JSON from getConfigJson carries the new value.
        config.alpha = alpha

        val ivBg = getRootView().findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)
        BackgroundLevelHelper.setBackgroundLevel(ivBg, alpha)

    }

    override fun getTitle() = StringDecoder.decode("BxLYupLTpJvTl7vEr5LUtqrenpfeioHXupnfmY/Ut4/SqonUibzRg7fRjYE=")

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    /**
     * widgetType is ignored, and every size uses the same preview layout.
     */
    override fun getLayoutRes( widgetType: String): Int {
        return R.layout.layout_widget_creativity_record_22_1_preview
    }

    override fun initView(context: Context) {

        val ivRecordBase = getRootView().findViewById<ImageView>(R.id.ivRecordBase)
        val ivRecord = getRootView().findViewById<ImageView>(R.id.ivRecord)
        val ivRecordLayer = getRootView().findViewById<ImageView>(R.id.ivRecordLayer)

        ivRecordBase.setImageResource(R.mipmap.img_widget_creativity_record1_22_2)
        ivRecord.setImageResource(R.mipmap.img_widget_creativity_record1_22_3)
        ivRecordLayer.setImageResource(R.mipmap.img_widget_creativity_record1_22_4)

        // These run after the image layers and go through the public setters, which also write the
        // values back into config.
        setBackgroundColor(config.backgroundColor)
        setAlpha(config.alpha)

    }

    override fun setBackgroundColor(backgroundColor: BackgroundColorChoose) {
        config.backgroundColor = backgroundColor
        val ivBg = getRootView().findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)
        // The trailing block sets the default configuration's background image.
        // BackgroundColorHelper decides when it runs.
        BackgroundColorHelper.applyColor(getRootView().context,ivBg,backgroundColor){
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)
        }

    }

    override fun refreshLayout() {
        val fanFrameLayout = getRootView().findViewById<FrameLayout>(R.id.fanFrameLayout)
        // findViewById returns null when the inflated layout has no fanFrameLayout, and the safe
        // call then skips the animation.
        fanFrameLayout?.scheduleLayoutAnimation()
    }

}

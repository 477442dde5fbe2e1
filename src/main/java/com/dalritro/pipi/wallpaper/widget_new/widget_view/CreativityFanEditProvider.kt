/*
 * Builds the edit preview for the fan creativity widget. It picks a preview layout and three
 * stacked fan images from the entity's code, then applies the saved background colour and alpha.
 * Later edits go through updateBackgroundColor and setAlpha, which first write into the lazily
 * parsed config and then redraw the background view. Because of that, getConfigJson serialises the
 * user's latest choice. Every view lookup goes through rootView, so setupViews and the setters
 * need the layout to be inflated first.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

/*
 * 创意桌面 - 风扇 Widget EditProvider
 * 支持背景色切换和透明度调节
 */
class CreativityFanEditProvider(
    entity: WidgetConfigEntity
) : BaseWidget(entity) {
    
    /**
     * Parsed from the entity's stored JSON on first use. When parseConfig gives null, the defaults
     * for entity.code are used instead, and every later edit mutates this same instance.
     */
    private val configLazy = lazy {
        entity.parseConfig(CreativityConfig::class.java) ?: CreativityConfig.create(entity.code)
    }
    
    /**
     * Built eagerly from the code alone, so it holds default values, not the saved ones. In this
     * class it only feeds the image set in the background lambda.
     */
    private val config = CreativityConfig.create(entity.code)
    
    override fun getLabel() = StringDecoder.decode("BxLYupLTpJvTl7vEr5LUtqrenpfeioHXupnfmY/Ut4/SqonUibzRg7fRjYE=")

    override fun getLayoutId(code: String): Int {
        // Fan3 gets the _22_2 preview layout; every other code, Fan2 and unknown codes included,
        // gets _22_1.
        return if(code == WidgetType.Creativity_Fan3_22.code){
            R.layout.layout_widget_creativity_fan_22_2_preview
        }else{
            R.layout.layout_widget_creativity_fan_22_1_preview
        }
    }

    override fun getConfigJson(): String = GsonUtils.toJson(configLazy.value)

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.BackgroundColor(configLazy.value.backgroundColor),
        EditConfig.Alpha(configLazy.value.alpha)
    )

    override fun setupViews(context: Context) {
        val ivFanBase = rootView.findViewById<ImageView>(R.id.ivFanBase)
        val ivFan = rootView.findViewById<ImageView>(R.id.ivFan)
        val ivFanLayer = rootView.findViewById<ImageView>(R.id.ivFanLayer)
        // Base, middle and layer images are chosen per variant, and any code that is neither Fan3
        // nor Fan2 gets the Fan1 set.
        if(entity.code == WidgetType.Creativity_Fan3_22.code){
            ivFanBase.setImageResource(R.mipmap.img_widget_creativity_fan3_22_4)
            ivFan.setImageResource(R.mipmap.img_widget_creativity_fan3_22_3)
            ivFanLayer.setImageResource(R.mipmap.img_widget_creativity_fan3_22_2)
        } else if(entity.code == WidgetType.Creativity_Fan2_22.code){
            ivFanBase.setImageResource(R.mipmap.img_widget_creativity_fan2_22_4)
            ivFan.setImageResource(R.mipmap.img_widget_creativity_fan2_22_3)
            ivFanLayer.setImageResource(R.mipmap.img_widget_creativity_fan2_22_2)
        } else{
            ivFanBase.setImageResource(R.mipmap.img_widget_creativity_fan1_22_4)
            ivFan.setImageResource(R.mipmap.img_widget_creativity_fan1_22_3)
            ivFanLayer.setImageResource(R.mipmap.img_widget_creativity_fan1_22_2)
        }
        // Saved values are reapplied through the same setters used for live edits, so first
        // display and later changes share one drawing path.
        updateBackgroundColor(configLazy.value.backgroundColor)
        setAlpha(configLazy.value.alpha)
    }

    override fun playLayoutAnimation(){
        // If the layout has no fanFrameLayout, the safe call skips the animation instead of
        // throwing.
        rootView.findViewById<FrameLayout>(R.id.fanFrameLayout)?.scheduleLayoutAnimation()
    }

    override fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) {
        // Stored before drawing, so getConfigJson and getEditConfigs report the new colour.
        configLazy.value.backgroundColor = backgroundColor
        val ivBg = rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)
        // When BackgroundColorHelper runs the lambda, ivBg shows the resource of the default
        // config built from the code, not the selected colour.
        BackgroundColorHelper.setColor(rootView.context, ivBg, backgroundColor) {
            ivBg.setImageResource(config.backgroundColor.resId)
        }
    }
    
    override fun setAlpha(alpha: Int) {
        // Stored first so the serialised config carries the new alpha even before the view
        // updates.
        configLazy.value.alpha = alpha
        val ivBg = rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)
        BackgroundLevelHelper.setLevel(ivBg, alpha)
    }
}

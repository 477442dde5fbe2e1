/*
 * Drives the editor preview and saved settings for a photo carousel widget. The widget's stored
 * config is parsed once into a PictureConfig, falling back to a default built from the widget
 * code. initView draws the border overlay and then the preview of slot 0. The preview shows either
 * a placeholder picked by widget code or the slot's first photo through ImageLoader, and loadPhoto
 * can swap in any other photo of that slot. getEditConfigs exposes the photo list, interval and
 * border editors, toJson serializes the same config, and onSave sends a tracking event.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BaseWidget
import unnamed.BorderRenderer
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

/**
 * 照片轮播
 */
class PictureCarouselEditProvider(
    config: WidgetConfigEntity
) : BaseWidget(config) {
    
    /**
     * Parsed only on first access. If parseConfig returns null, a default keyed by the widget code
     * is used, so the config is never null after this.
     */
    private val configLazy = lazy {
        widgetConfig().parseConfig(PictureConfig::class.java)
            ?: PictureConfig.createDefault(widgetConfig().code)
    }
    
    /**
     * The editors returned by getEditConfigs and the JSON from toJson both read this one instance.
     * Any in-place change to its photos, interval or border objects shows up in the saved JSON.
     */
    private val config: PictureConfig by configLazy
    
    override fun updatePreview(pos: Int) {
        // An out-of-range slot returns without drawing. For example, with one slot, pos 1 does
        // nothing.
        if (pos < 0 || pos >= config.photos.photos.size)
            return
        
        // Only slot 0 is drawn, into R.id.image. Other valid slots fall through to return.
        when (pos) {
            0 -> {
                // If the layout has no R.id.image, findViewById gives null and nothing is drawn.
                rootView().findViewById<ImageView>(R.id.image)?.let { imageView ->
                    if (config.photos.photos[pos].photos.isEmpty()) {
                        // An empty slot gets a placeholder chosen by widget code, and the first
                        // matching branch wins. The 22 and 44 sizes of a theme share one image.
                        // Any code not listed gets the normal 22 default.
                        when {
                            widgetConfig().code == WidgetType.Picture_Carousel_Normal_42.code -> imageView.setImageResource(R.mipmap.img_picture_carousel_normal_default_42)
                            widgetConfig().code == WidgetType.Picture_Carousel_Normal_44.code -> imageView.setImageResource(R.mipmap.img_picture_carousel_normal_default_44)
                            widgetConfig().code == WidgetType.Picture_Loving_Couple_22.code || widgetConfig().code == WidgetType.Picture_Loving_Couple_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_loving_couple_default_44)
                            widgetConfig().code == WidgetType.Picture_Polaroid_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_polaroid_default_44)
                            widgetConfig().code == WidgetType.Picture_Film_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_film_default_44)
                            widgetConfig().code == WidgetType.Picture_Simple_Tv_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_simple_tv_default_44)
                            widgetConfig().code == WidgetType.Picture_National_Day_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_national_default_44)
                            widgetConfig().code == WidgetType.Picture_MidAutumn_Day_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_mid_autumn_default_44)
                            widgetConfig().code == WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code || widgetConfig().code == WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_christmas_cartoon_old_man_default)
                            widgetConfig().code == WidgetType.Picture_Christmas_Tassel_22.code || widgetConfig().code == WidgetType.Picture_Christmas_Tassel_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_christmas_tassel_default)
                            widgetConfig().code == WidgetType.Picture_Christmas_Cute_22.code || widgetConfig().code == WidgetType.Picture_Christmas_Cute_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_christmas_cute_default)
                            widgetConfig().code == WidgetType.Picture_Christmas_Boy_22.code || widgetConfig().code == WidgetType.Picture_Christmas_Boy_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_christmas_boy_default)
                            widgetConfig().code == WidgetType.Picture_Christmas_Photos_Frame_22.code || widgetConfig().code == WidgetType.Picture_Christmas_Photos_Frame_44.code -> imageView.setImageResource(R.mipmap.img_widget_picture_christmas_photos_frame_default)
                            else -> imageView.setImageResource(R.mipmap.img_picture_carousel_normal_default_22)
                        }
                    } else {
                        // Otherwise the slot's first photo is shown. Other photos are shown only
                        // through loadPhoto.
                        ImageLoader.with(rootView().context)
                            .load(config.photos.photos[pos].photos.first().fileUrl)
                            .into(imageView)
                    }
                }
            }
            else -> return
        }
    }
    
    override fun toJson(): String = GsonUtils.toJson(config)
    
    /**
     * Returned in this order: photos, polling interval, border.
     */
    override fun getEditConfigs(): List<EditConfig> =
        listOf(config.photos, config.pollingInterval, config.border)
    
    /**
     * index picks the slot and photoIndex the photo within it, and both are bounds-checked. For
     * example, a slot holding 3 photos accepts photoIndex 0 to 2.
     */
    override fun loadPhoto(index: Int, photoIndex: Int) {
        if (index < 0 || index >= config.photos.photos.size) return
        
        when (index) {
            0 -> {
                if (photoIndex < 0 || photoIndex >= config.photos.photos[index].photos.size) return
                // If this view is null, the `?: return` below exits after the load request is
                // built, so into() is never called.
                val imageView: ImageView? = rootView().findViewById(R.id.image)
                ImageLoader.with(rootView().context)
                    .load(config.photos.photos[index].photos[photoIndex].fileUrl)
                    .into(imageView ?: return)
            }
            else -> return
        }
    }
    
    /**
     * The border is bound before the first preview image is set.
     */
    override fun initView(context: Context) {
        updateBorder()
        updatePreview(0)
    }
    
    /**
     * The layout follows the widget category, not the code argument. Two categories map to the 42
     * and 44 layouts, and every other category uses the 22 layout.
     */
    override fun getLayoutRes(code: String): Int = when (widgetConfig().category) {
        StringDecoder.decode("QFdUWEJb") -> R.layout.view_widget_picture_carousel_42_1
        StringDecoder.decode("QVNCVlI=") -> R.layout.view_widget_picture_carousel_44_1
        else -> R.layout.view_widget_picture_carousel_22_1
    }
    
    /**
     * The category that uses the 42 layout previews at 16:9. All other categories preview as
     * square.
     */
    override fun getPreviewSizes(): List<Size> = if (widgetConfig().category == StringDecoder.decode("QFdUWEJb")) {
        listOf(Size(16, 9))
    } else {
        listOf(Size(1, 1))
    }
    
    /**
     * The base save runs first, then the tracking event is built from the current config.
     */
    override fun onSave() {
        super.onSave()
        // Joins each slot's maxNum in slot order. For example, two slots allowing 9 and 5 give
        // "9", the separator, then "5".
        val maxCanSelectPictureSize = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) { "${it.maxNum}" }
        // Joins each slot's actual photo count in the same order, so the position of each entry
        // matches the list above.
        val selectPictureSize = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) { "${it.photos.size}" }
        val interval = config.pollingInterval.interval
        // position becomes an empty string when the launcher has no current state or its activity
        // reference has been cleared.
        EventTracker2.track(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="), EventTracker2.buildTrackParams(
                eventType = StringDecoder.decode("xYS11o2R34ix0oyb"),
                actionType = StringDecoder.decode("yom01YyA0ZKA36qP"),
                setting = maxCanSelectPictureSize,
                chooseNum = selectPictureSize,
                trimStyle = config.border.borderBean.recordName,
                time = interval.toInt(),
                position = (WidgetDetailAct.launcher.getCurrentState()
                    ?.weakAct?.get()?.getWidgetLabel()) ?: "",
                widgetType = widgetConfig().code
            )
        )
    }
    
    override fun updateBorder() {
        // Binds the border overlay in R.id.ivBorder using the border name stored in the config.
        BorderRenderer.bind(
            rootView().findViewById<ImageView>(R.id.ivBorder),
            widgetConfig(),
            config.border.borderBean.borderName
        )
    }
    
    /**
     * Left empty, so choosing a background color does not change this widget.
     */
    override fun onColorChosen(choose: BackgroundColorChoose) {
    }
}

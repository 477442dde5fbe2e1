/*
 * Backs the edit screen of a vertical photo album widget. A PictureAlbumConfig is loaded once from
 * the stored widget config, or built from the widget code when parsing gives null. Every editor
 * callback writes the new value into that config, then asks PictureVerticalAlbumViewLogic to
 * redraw the matching part of rootView. onAttach replays title, border, each photo slot,
 * background colour and alpha so the preview matches the config. toJson serialises the same
 * instance, and onSave records a tracking event that summarises the photo slots and the border.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureVerticalAlbumViewLogic
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

internal class PictureVerticalAlbumEditProvider(
    widgetConfigEntity: WidgetConfigEntity
) : BaseWidget(widgetConfigEntity) {
    /**
     * Does all the view work; this class passes it rootView and the config on each call rather
     * than holding view references itself.
     */
    private val viewLogic: PictureVerticalAlbumViewLogic = PictureVerticalAlbumViewLogic()


    /**
     * Runs only on first access; a null parse result falls back to PictureAlbumConfig.fromCode
     * with the widget code.
     */
    private val configLazy: Lazy<PictureAlbumConfig> = lazy {
        widgetConfig.parseConfig(PictureAlbumConfig::class.java)
            ?: PictureAlbumConfig.fromCode(widgetConfig.code)
    }
    /**
     * Every edit changes this one instance, which is what toJson later serialises.
     */
    private val config by configLazy

    /**
     * The photos, text and border members are returned as they are, while text colour, background
     * colour and alpha are wrapped in new EditConfig objects built from the current values.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            config.photos,
            config.text,
            config.border,
            EditConfig.TextColor(config.textColor),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    override fun getSizes() = listOf(Size(3, 4))

    override fun onAttach(context: Context) {
        updateTitle()
        updateBorder()
        // Each photo slot is redrawn by its index through onItemAction; a config with no slots
        // redraws none.
        config.photos.photos.forEachIndexed { index, _ ->
            onItemAction(index)
        }
        // Passing the current values back through the change handlers reassigns them to config
        // unchanged and applies them to the view.
        onBackgroundColorChange(config.backgroundColor)
        onAlphaChange(config.alpha)
    }

    override fun onSave() {
        super.onSave()
        // Joins each slot's maxNum with the decoded separator, e.g. slots with maxNum 3 and 5 give
        // "3", the separator, then "5".
        val maxNum = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) { it.maxNum.toString() }
        // Same shape as maxNum but with each slot's current photo count, so the two strings line
        // up slot by slot.
        val photNum = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) { it.photos.size.toString() }
        val borderBean = config.border.borderBean.recordName
        // unlockWidgetCode becomes an empty string when there is no current widget code or its
        // activity reference is null or cleared.
        EventTracker2.trackEvent(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("xYS11o2R34ix0oyb"),
                StringDecoder.decode("yom01YyA0ZKA36qP"),
                widgetName = borderBean,
                dataPhotosMaxNum = maxNum,
                widgetId = widgetConfig.code,
                dataPhotosNum = photNum,
                unlockWidgetCode = WidgetDetailAct.launcher.getCurrentWidgetCode()?.weakAct?.get()?.getCodeOf() ?: "",
            )
        )
    }

    /**
     * Redraws only the slot at index; the view logic gets the whole config and reads that slot
     * from it.
     */
    override fun onItemAction(index: Int) {
        viewLogic.updatePhotos(this.rootView, config, index)
    }

    override fun toJson(): String = GsonUtils.toJson(config)

    /**
     * Config is updated before the view, so toJson and the preview agree.
     */
    override fun onAlphaChange(alpha: Int) {
        config.alpha = alpha
        viewLogic.updateBackgroundImage(rootView, alpha)
    }

    override fun onBackgroundColorChange(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        viewLogic.updateBackgroundColor(rootView, widgetConfig, choose)
    }

    override fun onTextColorChange(bean: ColorBean) {
        config.textColor = bean
        viewLogic.updateTextColor(rootView, widgetConfig, bean)
    }

    override fun updateTitle() {
        viewLogic.updateTitle(rootView, config)
    }

    override fun updateBorder() {
        viewLogic.updateBorder(rootView, widgetConfig, config)
    }

    /**
     * The layout argument is not used; the same preview layout is returned for every value.
     */
    override fun getLayoutId(layout: String): Int = R.layout.layout_widget_vertical_photo_album_44_1_preview
}

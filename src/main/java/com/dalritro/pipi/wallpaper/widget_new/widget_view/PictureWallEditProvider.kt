/*
 * Backs the edit screen of a picture wall widget whose preview holds numbered ImageViews, one per
 * photo slot, plus a border image. A PictureConfig is loaded lazily from the stored widget config,
 * or built from the widget code, and it is the shared state that every method reads. onAttach
 * draws the border and then each slot, updatePhoto swaps a single slot to a given photo, and
 * toJson serialises the config. Background colour changes are ignored, and onSave records a
 * tracking event with slot counts, the polling interval and the border.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BaseWidget
import unnamed.BorderDrawer
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

internal class PictureWallEditProvider(
    widgetConfigEntity: WidgetConfigEntity
) : BaseWidget(widgetConfigEntity) {
    /**
     * Evaluated once on first use; the fromCode fallback covers a null parse result.
     */
    private val configLazy: Lazy<PictureConfig> = lazy {
        widgetConfig.parseConfig(PictureConfig::class.java)
            ?: PictureConfig.fromCode(widgetConfig.code)
    }
    private val config by configLazy

    /**
     * Only photos, polling interval and border are offered here; there are no colour or alpha
     * editors.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            config.photos,
            config.pollingInterval,
            config.border
        )
    }

    /**
     * Both indices are bounds-checked first, so an out-of-range slot or photo returns without
     * touching the view.
     */
    override fun updatePhoto(index: Int, photoIndex: Int) {
        //提前判断
        if (config.photos.photos.size <= index || index < 0) return
        if (config.photos.photos[index].photos.size <= photoIndex || photoIndex < 0) return
        //找到第index个imgview
        val idName = StringDecoder.decode("RF9RVlI=") + (index + 1)
        // getIdentifier resolves that name under the decoded resource type in the app's own
        // package; the elvis returns when findViewById yields null.
        val iv = this.rootView.context.resources.getIdentifier(
            idName,
            StringDecoder.decode("RFY="),
            this.rootView.context.packageName
        ).let { this.rootView.findViewById<ImageView>(it) } ?: return
        //设置图片
        ImageLoader.with(this.rootView.context)
            .load(config.photos.photos[index].photos[photoIndex].fileUrl)
            .into(iv)
    }

    /**
     * Shows a slot's first photo, or a bundled default image when the slot has no photos yet.
     */
    override fun onItemAction(index: Int) {
        if (index < 0 || index >= config.photos.photos.size) return
        val identifier = this.rootView.context.resources.getIdentifier(
            StringDecoder.decode("RF9RVlI=") + (index + 1),
            StringDecoder.decode("RFY="),
            this.rootView.context.packageName
        )
        val iv = this.rootView.findViewById<ImageView>(identifier) ?: return
        if (config.photos.photos[index].photos.isEmpty()) {
            // Slots 0 to 2 each get their own default image; any later slot reuses the third one.
            when (index) {
                0 -> iv.setImageResource(R.mipmap.img_widget_picture_wall_simple_default_42_1)

                1 -> iv.setImageResource(R.mipmap.img_widget_picture_wall_simple_default_42_2)

                2 -> iv.setImageResource(R.mipmap.img_widget_picture_wall_simple_default_42_3)

                else -> iv.setImageResource(R.mipmap.img_widget_picture_wall_simple_default_42_3)
            }
        } else {
            // Only photo 0 is shown here; updatePhoto can switch the slot to another photoIndex.
            ImageLoader.with(this.rootView.context)
                .load(config.photos.photos[index].photos[0].fileUrl)
                .into(iv)
        }
    }

    /**
     * Border first, then each slot in index order, so the preview reflects the loaded config.
     */
    override fun onAttach(context: Context) {
        updateBorder()
        config.photos.photos.forEachIndexed { index, _ ->
            onItemAction(index)
        }
    }

    override fun getSizes() = listOf(
        Size(3, 4),
        Size(3, 4),
        Size(3, 4)
    )

    /**
     * Same event as the album editor's save, with RecycleTime added from the polling interval.
     */
    override fun onSave() {
        super.onSave()
        val maxNum = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) { it.maxNum.toString() }
        val photNum = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) { it.photos.size.toString() }
        // Read here and narrowed with toInt below when passed as RecycleTime.
        val time = config.pollingInterval.interval
        val borderBean = config.border.borderBean.recordName
        EventTracker2.trackEvent(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("xYS11o2R34ix0oyb"),
                StringDecoder.decode("yom01YyA0ZKA36qP"),
                widgetName = borderBean,
                dataPhotosMaxNum = maxNum,
                widgetId = widgetConfig.code,
                dataPhotosNum = photNum,
                RecycleTime = time.toInt(),
                unlockWidgetCode = WidgetDetailAct.launcher.getCurrentWidgetCode()?.weakAct?.get()?.getCodeOf() ?: "",
            )
        )
    }

    override fun toJson(): String = GsonUtils.toJson(config)

    /**
     * getEditConfigs offers no background colour editor, so config is not changed and nothing is
     * drawn.
     */
    override fun onBackgroundColorChange(choose: BackgroundColorChoose) {
        //ignore
    }

    /**
     * Draws the border chosen in config onto the ivBorder view, using its borderName rather than
     * the recordName that onSave tracks.
     */
    override fun updateBorder() {
        val iv = rootView.findViewById<ImageView>(R.id.ivBorder)
        BorderDrawer.drawBorder(
            imageView = iv,
            widgetConfig = this.widgetConfig,
            borderName = this.config.border.borderBean.borderName
        )
    }

    /**
     * The layout argument is not used; one layout is returned for every value.
     */
    override fun getLayoutId(layout: String) = R.layout.view_widget_picture_wall_1_42_1
}

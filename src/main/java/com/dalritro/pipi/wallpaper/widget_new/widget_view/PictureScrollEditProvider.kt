/*
 * Shows a scrolling picture-frame widget and keeps its settings in one PictureAlbumConfig, read
 * lazily from the widget entity. Each update method first writes its new value into that shared
 * config where it has one. It then hands drawing to PictureScrollViewLogic against rootView, so
 * toJson and getEditConfigs always reflect the latest edits. bindConfig replays border, every
 * photo slot, background and alpha to rebuild the view from stored settings. onSave also reports
 * per-slot limits, chosen counts and the border name to the event tracker.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureScrollViewLogic
import unnamed.BaseWidget
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

/**
 * 图片滚动相框
 */
class PictureScrollEditProvider(config: WidgetConfigEntity) : BaseWidget(config) {

    private val viewLogic: PictureScrollViewLogic = PictureScrollViewLogic()
    /**
     * Built only on first access, and every later read returns the same instance, so changes made
     * through the update methods persist until toJson. If parsing yields null, a default keyed by
     * the widget code is used.
     */
    private val configLazy: Lazy<PictureAlbumConfig> = lazy {
        widgetConfig.parseConfig(PictureAlbumConfig::class.java)
            ?: PictureAlbumConfig.createDefault(widgetConfig.code)
    }
    private val config: PictureAlbumConfig
        get() = configLazy.value

    /**
     * A single 1x1 entry.
     */
    override fun getPreviewSizes(): List<Size> = listOf(Size(1, 1))
    override fun getLayoutId(key: String): Int = R.layout.layout_widget_picture_scroll_42_1
    override fun toJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun bindConfig(context: Context) {
        // Border is drawn first, and then each photo slot is refreshed by its position in
        // config.photos.photos.
        updateBorder()
        // 首次加载所有图片
        config.photos.photos.forEachIndexed { index, photoConfig ->
            updatePhoto(index)
        }
        // 刷新背景
        updateBackgroundColor(config.backgroundColor)
        // Alpha goes last, and applyAlpha stores the same value back into config before drawing.
        applyAlpha(config.alpha)
    }

    /**
     * 应用透明度
     */
    override fun applyAlpha(alpha: Int) {
        // Stored before drawing, so a later save or edit-config list sees the new value.
        config.alpha = alpha
        viewLogic.setBackgroundAlpha(rootView, alpha)
    }

    /**
     * 保存相框
     */
    override fun onSave() {
        super.onSave()
        // Each photo group gives one entry, in order, joined by a decoded separator. For example,
        // groups with maxNum 3 and 5 give "3", separator, "5".
        val maxCanSelectPictureSize = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) {s->
            s.maxNum.toString()
        } // 允许的张数
        // Uses the same separator and order as the limits above, so the nth count matches the nth
        // limit.
        val selectPictureSize = config.photos.photos.joinToString(StringDecoder.decode("AQ==")) {s->
            s.photos.size.toString()
        }  // 选择张数
        val frame = config.border.borderBean.recordName // 边框名称
        // Tracking runs after super.onSave(). unlockWay becomes an empty string when there is no
        // current holder or its activity reference is empty.
        EventTracker2.track(
            StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="),
            EventTracker2.buildParams(
                StringDecoder.decode("xYS11o2R34ix0oyb"),
                StringDecoder.decode("yom01YyA0ZKA36qP"),
                maxCanSelectPictureSize = maxCanSelectPictureSize,
                selectPictureSize = selectPictureSize,
                widgetFrame = frame,
                widgetId = widgetConfig.code,
                unlockWay = WidgetDetailAct.currentHolder()?.activityRef?.get()?.describeUnlockWay() ?: ""
            )
        )
    }


    /**
     * 更新照片
     */
    override fun updatePhoto(index: Int) {
        // index is a position in config.photos.photos.
        viewLogic.setScrollImage(rootView, config, index)
    }

    /**
     * 更新边框
     */
    override fun updateBorder() {
        viewLogic.applyBorder(rootView, widgetConfig, config)
    }

    override fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) {
        // Stored in config before drawing, so a later toJson call includes the new color.
        config.backgroundColor = backgroundColor
        viewLogic.updateBackgroundColor(rootView, widgetConfig, backgroundColor)
    }

    /**
     * 获取编辑配置
     */
    override fun getEditConfigs(): List<EditConfig> {
        // photos and border are passed as they are, while background and alpha are wrapped with
        // their current values, in this order.
        return listOf(
            config.photos,
            config.border,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    override fun startLayoutAnimation() {
        super.startLayoutAnimation()
        // If either container is not in the layout, its animation call is skipped.
        rootView.findViewById<LinearLayout>(R.id.llTop)?.scheduleLayoutAnimation()
        rootView.findViewById<LinearLayout>(R.id.llBottom)?.scheduleLayoutAnimation()
    }

}

/*
 * Shows a shaking-avatar widget preview with its settings kept in one ShakeAvatarConfig, read
 * lazily from the widget entity. The avatar comes from a local file path or a built-in resource
 * name. Background color and alpha level are both applied to the same bg image view. bindConfig
 * runs avatar, background and then alpha, so the level is set after the background image.
 * getAvatarList builds the picker entries from the built-in avatar enum.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.ShakeAvatarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import unnamed.ImageLoader
import unnamed.ShakeAvatarLookup
import unnamed.WidgetConfigEntity

/**
 * 图片摇摇头像挂件
 */
class PictureShakeAvatarEditProvider(config: WidgetConfigEntity) : BaseWidget(config) {

    /**
     * Parsed on first access and then reused. If parsing yields null, a default built from the
     * widget code is used.
     */
    private val configLazy: Lazy<ShakeAvatarConfig> = lazy {
        widgetConfig.parseConfig(ShakeAvatarConfig::class.java) ?: ShakeAvatarConfig.createDefault(code = widgetConfig.code)
    }
    private val config: ShakeAvatarConfig
        get() = configLazy.value

    /**
     * A single 4x3 entry.
     */
    override fun getPreviewSizes(): List<Size> = listOf(Size(4, 3))
    override fun getLayoutId(key: String): Int = R.layout.layout_widget_creativity_shake_avatar_22_1_preview
    override fun getAvatarList(): ArrayList<CustomAvatarBean> {
        // The list opens with an itemType 0 entry that has nothing else set. It is followed by one
        // itemType 1 entry per enum value in declaration order, so three enum values give four
        // entries.
        return arrayListOf<CustomAvatarBean>(CustomAvatarBean(itemType = 0)).apply {
            addAll(ShakeAvatarEnum.values().map { avatar ->
                CustomAvatarBean(
                    resName = avatar.resName,
                    resId = avatar.previewResId,
                    itemType = 1
                )
            })
        }
    }

    override fun toJson(): String {
        return GsonUtils.toJson(config)
    }

    /**
     * 加载头像
     */
    override fun loadAvatar() {
        super.loadAvatar()
        val avatarBean = config.avatar.customAvatarBean
        val imageView = rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivAvatar)
        // filePath is checked first, so when both a file path and a resource name are set, the
        // local file is shown.
        when {
            // 本地照片
            avatarBean.filePath.isNotEmpty() -> {
                ImageLoader.with(rootView.context)
                    .load(avatarBean.filePath)
                    .into(imageView)
            }
            // APP内头像
            avatarBean.resName.isNotEmpty() -> {
                // If no built-in avatar matches the name, nothing is loaded and the view keeps its
                // current image.
                val avatar = ShakeAvatarLookup.findByResName(avatarBean.resName)
                avatar?.let {
                    ImageLoader
                        .with(rootView.context)
                        .load(avatar.resId)
                        .into(imageView)
                }
            }
            else -> {
                // With neither a path nor a name, the avatar image is cleared.
                imageView.setImageDrawable(null)
            }
        }
    }

    /**
     * 应用透明度
     */
    override fun applyAlpha(alpha: Int) {
        super.applyAlpha(alpha)
        // Stored after the base call and before use, so the level comes from config.alpha and
        // later saves include it.
        config.alpha = alpha
        val bg = rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg)
        BackgroundLevelHelper.applyLevel(bg, config.alpha)
    }

    /**
     * 获取编辑配置
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            config.avatar,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }

    /**
     * 更新背景色
     */
    override fun updateBackgroundColor(backgroundColor: BackgroundColorChoose) {
        super.updateBackgroundColor(backgroundColor)
        // Stored in config before the helper reads config.backgroundColor below.
        config.backgroundColor = backgroundColor
        val bg = rootView.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg)
        // The lambda makes bg transparent, and BackgroundColorHelper decides when it runs.
        BackgroundColorHelper.applyBackgroundColor(rootView.context, bg, config.backgroundColor) {
            bg.setImageResource(R.color.transparent)
        }
    }

    override fun bindConfig(context: Context) {
        loadAvatar()
        updateBackgroundColor(config.backgroundColor)
        applyAlpha(config.alpha)
    }

    override fun startLayoutAnimation() {
        super.startLayoutAnimation()
        // If the animation container is not in the layout, the call is skipped.
        rootView.findViewById<FrameLayout>(R.id.flAnimation)?.scheduleLayoutAnimation()
    }
}

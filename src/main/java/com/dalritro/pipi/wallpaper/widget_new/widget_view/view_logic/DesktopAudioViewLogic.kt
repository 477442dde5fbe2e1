/*
 * Applies a desktop audio widget config to an inflated widget view, covering background alpha,
 * avatar image and caption, text colour and background image. Each update method finds its own
 * views by id under the given root, so callers can run them separately. Helpers in unnamed do the
 * actual styling, and each is handed a lambda with a plain fallback.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig

import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.DesktopAudioWidgetHelper
import unnamed.TextColorHelper
import unnamed.WidgetUtils

class DesktopAudioViewLogic {


    /**
     * Only ivBg receives the alpha; context is unused here.
     */
    fun updateBackgroundAlpha(view: View, context: Context, config: DesktopAudioConfig) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        BackgroundLevelHelper.applyAlpha(ivBg, config.alpha)
    }

    fun updateAvatar(view: View, config: DesktopAudioConfig) {
        val flAvatar = view.findViewById<FrameLayout>(com.dalritro.pipi.wallpaper.R.id.flAvatar)
        val ivAvatar = view.findViewById<ImageView>(R.id.ivAvatar)
        val tvComponentText = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvComponentText)

        // 1. 处理显隐
        flAvatar.visibility = View.VISIBLE

        // 2. 处理头像
        when(config.desktopAudio.avatar.itemType){
            -1->{
                // The caption is still set below even though the avatar is hidden.
                flAvatar.visibility = View.GONE
            }

            0->{
                // 本地图片
                WidgetUtils.setImageFromPath(config.desktopAudio.avatar.filePath, ivAvatar)
            }
            // Order of preference: filePath, then a preset found by resName, else the image is
            // cleared.
            1->{
                // 预设
                // 如果有本地地址优先使用本地图片，没有使用预设图片
                if (config.desktopAudio.avatar.filePath.isNotEmpty()) {
                    // 本地图片
                    WidgetUtils.setImageFromPath(config.desktopAudio.avatar.filePath, ivAvatar)
                } else if (config.desktopAudio.avatar.resName.isNotEmpty()) {
                    // 预设图片
                    val avatarEnum = DesktopAudioWidgetHelper.findAvatarByResName(config.desktopAudio.avatar.resName)
                    // An unknown resName leaves whatever image was already set, and this branch
                    // never clears it.
                    if (avatarEnum != null) {
                        ivAvatar.setImageResource(avatarEnum.resId)
                    }
                } else {
                    // 清空图片
                    ivAvatar.setImageDrawable(null)
                }
            }
            2->{
                // 按资源名使用预设图片
                val avatarEnum =
                    DesktopAudioWidgetHelper.findAvatarByResName(config.desktopAudio.avatar.resName)
                if (avatarEnum != null) {
                    ivAvatar.setImageResource(avatarEnum.resId)
                }
            }
        }


        // 3. 处理组件文案
        tvComponentText.text = config.desktopAudio.componentText
    }

    fun updateTextColor(view: View, context: Context, config: DesktopAudioConfig) {
        // Gathers every TextView under the root, the caption included, so all share one colour.
        val textViews = mutableListOf<TextView>()
        WidgetUtils.collectTextViews(view, textViews)
        for (textView in textViews) {
            TextColorHelper.applyTextColor(textView, config.textColor) {
                textView.setTextColor(config.textColor.color)
            }
        }
    }

    /**
     * defaultConfig is read only for its backgroundColor.resId, inside the lambda passed to the
     * helper.
     */
    fun updateBackground(view: View, context: Context, config: DesktopAudioConfig,defaultConfig: DesktopAudioConfig) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        BackgroundColorHelper.applyBackground(context, ivBg, config.backgroundColor) {
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }
}

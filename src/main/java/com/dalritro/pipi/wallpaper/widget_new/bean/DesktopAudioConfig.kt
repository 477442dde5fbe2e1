/*
 * Bundles a voice widget's settings: the chosen clip and avatar, background, text color and alpha.
 * The default avatar is kind 1 with empty paths. The companion builds defaults per widget code,
 * and fromCode and createDefault both delegate to forWidgetCode, so neither reads saved data.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

@Keep
class DesktopAudioConfig(
    val desktopAudio: EditConfig.DesktopAudioSetting = EditConfig.DesktopAudioSetting(
        DesktopAudioBean(), DesktopAudioAvatarBean(itemType = 1), "", ""
    ),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromImageRes(
        R.mipmap.bg_widget_desktop_audio_22_1
    ),
    var textColor: ColorBean = ColorBean.fromColor(Color.WHITE),
    var alpha: Int = 100
) {


    companion object {
        fun fromCode(code: String) = forWidgetCode(code)
        fun createDefault(code: String) = forWidgetCode(code)


        /**
         * 根据组件code创建默认配置
         */
        fun forWidgetCode(code : String) : DesktopAudioConfig {
            // Only the 42 code gets the 42 background. Any other code, including an unknown one,
            // falls back to the 22 image that the constructor also uses by default, and all other
            // fields keep their constructor defaults.
            return if (code == WidgetType.Creativity_DesktopAudio_42.code){
                DesktopAudioConfig(backgroundColor = BackgroundColorChoose.fromImageRes(
                    R.mipmap.bg_widget_desktop_audio_42_1
                )
                )
            }else{
                DesktopAudioConfig(backgroundColor = BackgroundColorChoose.fromImageRes(
                    R.mipmap.bg_widget_desktop_audio_22_1
                )
                )
            }
        }

    }

}

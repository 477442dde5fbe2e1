/*
 * Gives the shake avatar widget its settings: a custom avatar, plus the background and alpha that
 * CreativityConfig holds. Every constructor parameter has a default. A no-argument call therefore
 * gives the Type1 avatar resource with itemType 1, a fixed mipmap background and alpha 100.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.StringDecoder

@Keep
class ShakeAvatarConfig(
    var avatar: EditConfig.CustomAvatar = EditConfig.CustomAvatar(StringDecoder.decode("y6O31L2e3ZeB07Si"), CustomAvatarBean(resName = ShakeAvatarEnum.Type1.resName, itemType = 1)),
    backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_crativity_shake_avatar_1),
    alpha: Int = 100
) : CreativityConfig(backgroundColor, alpha) {
    companion object {
        /**
         * Both aliases forward to createForCode, so a change there affects all three entry points.
         */
        fun fromCode(code: String) = createForCode(code)
        fun createDefault(code: String) = createForCode(code)

        /**
         * code is ignored, so every type gets the same default instance.
         */
        fun createForCode(code: String): ShakeAvatarConfig {
            return ShakeAvatarConfig()
        }
    }

}

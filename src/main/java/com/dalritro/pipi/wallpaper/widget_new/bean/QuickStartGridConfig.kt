/*
 * Builds the default settings for a quick-start grid widget from a widget type code. Every branch
 * gives white text, the same decoded background name, alpha 100, a default icon corner and the app
 * list from QuickStartWidgetHelper. Only the IconColumnNumBean arguments change from branch to
 * branch. All properties are var, so callers can change a config after it is created.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.StringDecoder

@Keep
data class QuickStartGridConfig(
    var textColor: ColorBean,
    var backgroundColor: BackgroundColorChoose,
    var alpha: Int, //透明度
    var iconColumnNum: IconColumnNumBean,
    var iconCorner: EditConfig.IconCorner,
    var appList: List<QuickStartApp4DbBean>,

    ) {
    companion object {
        /**
         * Compares code with each WidgetType code in turn. Each call builds a new config and calls
         * getAllWidgetList again.
         */
        fun createForCode(code: String): QuickStartGridConfig {

            return when (code) {
                // The 22 grid type passes 2, 2, 4 to IconColumnNumBean.
                WidgetType.Quick_Start_Grid_22.code -> {
                    QuickStartGridConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.fromName(StringDecoder.decode("DgMFBg9wfg==")),
                        alpha = 100,
                        iconColumnNum = IconColumnNumBean(2, 2, 4),
                        iconCorner = EditConfig.IconCorner(),
                        appList = QuickStartWidgetHelper.getAllWidgetList()
                    )
                }
                // The 42 grid type passes 5, 4, 6.
                WidgetType.Quick_Start_Grid_42.code -> {
                    QuickStartGridConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.fromName(StringDecoder.decode("DgMFBg9wfg==")),
                        alpha = 100,
                        iconColumnNum = IconColumnNumBean(5, 4, 6),
                        iconCorner = EditConfig.IconCorner(),
                        appList = QuickStartWidgetHelper.getAllWidgetList()
                    )
                }
                // The 44 grid type passes 5, 5, 5.
                WidgetType.Quick_Start_Grid_44.code -> {
                    QuickStartGridConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.fromName(StringDecoder.decode("DgMFBg9wfg==")),
                        alpha = 100,
                        iconColumnNum = IconColumnNumBean(5, 5, 5),
                        iconCorner = EditConfig.IconCorner(),
                        appList = QuickStartWidgetHelper.getAllWidgetList()
                    )
                }
                else -> {
                    // Any code that matches none of the three, including an empty string, gets
                    // IconColumnNumBean's no-argument defaults.
                    QuickStartGridConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.fromName(StringDecoder.decode("DgMFBg9wfg==")),
                        alpha = 100,
                        iconColumnNum = IconColumnNumBean(),
                        iconCorner = EditConfig.IconCorner(),
                        appList = QuickStartWidgetHelper.getAllWidgetList()
                    )
                }
            }
        }
    }
}

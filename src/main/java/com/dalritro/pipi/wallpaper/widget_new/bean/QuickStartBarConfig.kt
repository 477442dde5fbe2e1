package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import unnamed.StringDecoder

@Keep
data class QuickStartBarConfig(
    var barItems: List<QuickStartApp4DbBean>,
    var textColor: ColorBean,
    var backgroundColor: BackgroundColorChoose,
    var alpha: Int
) {
    companion object BarConfigFactory {
        fun forWidgetType(countCode: String): QuickStartBarConfig {
            val barItems: List<QuickStartApp4DbBean>
            val textColor: ColorBean
            val backgroundColor: BackgroundColorChoose
            val alpha = 100
            if (countCode == WidgetType.Quick_Start_Bar_12.code) {
                barItems = listOf(QuickStartApp4DbBean(AppEnum.WEI_XIN.appPackage, AppEnum.WEI_XIN.appName))
                textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode("")))
                backgroundColor = BackgroundColorChoose.fromColor(StringDecoder.decode(""))
            } else if (countCode == WidgetType.Quick_Start_Bar_21.code) {
                barItems = listOf(QuickStartApp4DbBean(AppEnum.KUAI_SHOU.appPackage, AppEnum.KUAI_SHOU.appName))
                textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode("")))
                backgroundColor = BackgroundColorChoose.fromColor(StringDecoder.decode(""))
            } else if (countCode == WidgetType.Quick_Start_Bar_22.code) {
                barItems = listOf(
                    QuickStartApp4DbBean(AppEnum.WEI_XIN.appPackage, AppEnum.WEI_XIN.appName),
                    QuickStartApp4DbBean(AppEnum.WANG_YI_YUN_YIN_YUE.appPackage, AppEnum.WANG_YI_YUN_YIN_YUE.appName),
                    QuickStartApp4DbBean(AppEnum.WEI_BO.appPackage, AppEnum.WEI_BO.appName),
                )
                textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode("")))
                backgroundColor = BackgroundColorChoose.fromColor(StringDecoder.decode(""))
            } else {
                barItems = listOf(
                    QuickStartApp4DbBean(AppEnum.WEI_XIN.appPackage, AppEnum.WEI_XIN.appName),
                    QuickStartApp4DbBean(AppEnum.WANG_YI_YUN_YIN_YUE.appPackage, AppEnum.WANG_YI_YUN_YIN_YUE.appName),
                    QuickStartApp4DbBean(AppEnum.WEI_BO.appPackage, AppEnum.WEI_BO.appName),
                    QuickStartApp4DbBean(AppEnum.KUAI_SHOU.appPackage, AppEnum.KUAI_SHOU.appName),
                )
                textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode("")))
                backgroundColor = BackgroundColorChoose.fromColor(StringDecoder.decode(""))
            }
            return QuickStartBarConfig(barItems, textColor, backgroundColor, alpha)
        }
    }
}

package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.StringDecoder

@Keep
data class QuickStartCustomConfig(
    var textColor: ColorBean,
    var backgroundColor: BackgroundColorChoose,
    var alpha: Int
) {
    companion object CustomConfigFactory {
        fun forWidgetType(countCode: String): QuickStartCustomConfig {
            val textColor: ColorBean
            val backgroundColor: BackgroundColorChoose
            val alpha = 100
            if (countCode == WidgetType.Quick_Start_Alipay_22.code
                || countCode == WidgetType.Quick_Start_Alipay_42.code
                || countCode == WidgetType.Quick_Start_Alipay_44.code
            ) {
                textColor = ColorBean.fromColor(Color.WHITE)
                backgroundColor = BackgroundColorChoose.fromColor(StringDecoder.decode(""))
            }
            else if (countCode == WidgetType.Quick_Start_WeChat_22.code
                || countCode == WidgetType.Quick_Start_WeChat_42.code
                || countCode == WidgetType.Quick_Start_WeChat_44.code
            ) {
                textColor = ColorBean.fromColor(Color.WHITE)
                backgroundColor = BackgroundColorChoose.fromColor(StringDecoder.decode(""))
            } else {
                textColor = ColorBean.fromColor(Color.BLACK)
                backgroundColor = BackgroundColorChoose.fromColor(StringDecoder.decode(""))
            }
            return QuickStartCustomConfig(textColor, backgroundColor, alpha)
        }
    }
}

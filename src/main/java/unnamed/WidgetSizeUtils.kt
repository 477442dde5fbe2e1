package unnamed

import android.content.Context
import android.util.Size
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2

object WidgetSizeUtils {
    
    /**
     * 获取各规格控件尺寸
     */
    fun getWidgetSize(value: String): Size {
        when (value) {
            StringDecoder.decode("")-> return Size(1, 1)
            StringDecoder.decode("")-> return Size(2, 1)
            StringDecoder.decode("")-> return Size(1, 1)
            StringDecoder.decode("")-> return Size(1, 2)
            StringDecoder.decode("")-> return Size(16, 9)
            StringDecoder.decode("")-> return Size(1, 1)
            else -> return Size(1, 1)
        }
    }
    
    /**
     * 获取各规格对应的尺寸资源值
     */
    fun getPaddingDimens(context: Context, value: String): IntArray {
        when (value) {
            StringDecoder.decode("")-> return intArrayOf( getDimensionPixelSize2(context, R.dimen.yfng),
                getDimensionPixelSize2(context, R.dimen.yff8))

            StringDecoder.decode("")-> return intArrayOf( getDimensionPixelSize2(context, R.dimen.yfng),
                getDimensionPixelSize2(context, R.dimen.nylo))

            StringDecoder.decode("")-> return intArrayOf( getDimensionPixelSize2(context, R.dimen.yfng),
                getDimensionPixelSize2(context, R.dimen.ilss))

            StringDecoder.decode("")-> return intArrayOf( getDimensionPixelSize2(context, R.dimen.ny_4),
                getDimensionPixelSize2(context, R.dimen.ljmf))

            StringDecoder.decode("")-> return intArrayOf( getDimensionPixelSize2(context, R.dimen.ljmf),
                getDimensionPixelSize2(context, R.dimen.ny_4))

            else ->  return intArrayOf( getDimensionPixelSize2(context, R.dimen.ny_4),
                getDimensionPixelSize2(context, R.dimen.ny_4))

        }
    }
    

    fun isSquareWidget(type: String): Boolean {
        return type == StringDecoder.decode("") 
            || type == StringDecoder.decode("")
            || type == StringDecoder.decode("")
    }
    
    /**
     * 判断控件类型是否匹配
     */
    fun matchesWidgetType(widgetInfo: WidgetInfo, type: String): Boolean {
        if ((widgetInfo.type == StringDecoder.decode("") || widgetInfo.type == StringDecoder.decode("")) && type == StringDecoder.decode("")) {
            return true
        }
        return widgetInfo.type == type
    }

    /**
     * 获取规格标签
     */
    fun getRatioLabel(type: String): String {
        return when (type) {
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    /**
     * 获取各规格系数，未匹配的规格返回 0
     */
    fun getScaleFactors(type: String): FloatArray {
        return when (type) {
            StringDecoder.decode("") -> floatArrayOf(0.407f, 0.407f)
            StringDecoder.decode("") -> floatArrayOf(0.443f, 0.443f)
            StringDecoder.decode("") -> floatArrayOf(0.457f, 0.457f)
            StringDecoder.decode("") -> floatArrayOf(0.457f, 0.457f)
            StringDecoder.decode("") -> floatArrayOf(0.457f, 0.457f)
            StringDecoder.decode("") -> floatArrayOf(0.457f, 0.457f)
            else -> floatArrayOf(0f, 0f)
        }
    }
    
    /**
     * 获取规格描述
     */
    fun getRatioDescription(type: String): String {
        return when (type) {
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }
    

    /**
     * 部分规格使用统一尺寸，其余按规格获取
     */
    fun getPaddingDimensOrDefault(context: Context, value: String): IntArray {
        return if (value == StringDecoder.decode("") 
            || value == StringDecoder.decode("") 
            || value == StringDecoder.decode("")) {
            intArrayOf( getDimensionPixelSize2(context, R.dimen.ny_4),
                getDimensionPixelSize2(context, R.dimen.ny_4))
        } else {
            getPaddingDimens(context, value)
        }
    }
}

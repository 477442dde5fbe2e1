package unnamed

import androidx.annotation.ColorInt

/**
 * Cell configuration.
 *
 * @property normalColor 正常颜色
 * @property fillColor 填充颜色
 * @property hitColor 点击了的颜色
 * @property errorColor 错误颜色
 * @property lineWidth 线宽度
 */
data class CellConfig(
    @ColorInt
    var normalColor: Int,
    @ColorInt
    var fillColor: Int,
    @ColorInt
    var hitColor: Int,
    @ColorInt
    var errorColor: Int,
    var lineWidth: Float
)

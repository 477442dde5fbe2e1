package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import androidx.annotation.ColorInt

object PaintFactory {

    private const val UNIT_DIP = 1

    const val FLAG_1 = true

    const val FLAG_2 = false

    const val FLAG_4 = false

    const val INT_CONST = 1000

    private val TEXT_1 = StringDecoder.decode("")

    private val TEXT_2 = StringDecoder.decode("")

    private val TEXT_3 = StringDecoder.decode("")

    private val TEXT_4 = StringDecoder.decode("")

    @ColorInt
    private val COLOR_1 = Color.parseColor(StringDecoder.decode(""))

    @ColorInt
    private val COLOR_2 = Color.parseColor(StringDecoder.decode(""))

    val color2: Int
        get() = COLOR_2

    @ColorInt
    private val COLOR_3 = Color.parseColor(StringDecoder.decode(""))

    val color3: Int
        get() = COLOR_3

    @ColorInt
    private val COLOR_4 = Color.parseColor(StringDecoder.decode(""))

    val color4: Int
        get() = COLOR_4

    const val FLAG_3 = false

    private fun dpToPx(dp: Float, resources: Resources): Float {
        return TypedValue.applyDimension(UNIT_DIP, dp, resources.displayMetrics)
    }

    @Suppress("UNUSED")
    fun getOneDpInPx(resources: Resources): Float {
        return dpToPx(1F, resources)
    }

    val color1: Int
        get() = COLOR_1

    @Suppress("UNUSED")
    fun createPaint(): Paint {
        val paint = Paint()
        paint.isDither = FLAG_1
        paint.isAntiAlias = FLAG_1
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        return paint
    }

    fun getPaint() = createPaint()

    fun getNormalColor() = color1

    fun getHitColor() = color2

    fun getErrorColor() = color3

    fun getFillColor() = color4

    fun getLineWidth(resources: Resources) = getOneDpInPx(resources)
}

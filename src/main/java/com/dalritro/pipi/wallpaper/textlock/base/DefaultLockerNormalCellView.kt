/*
 * Draws one cell of the text lock as a circle, picking its look from the style code passed into
 * draw. Every drawing path uses the same lazily built Paint and changes its style and colour just
 * before drawing, so the last path that ran decides the Paint's state. The canvas is saved and
 * restored around each draw.
 */
package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockStyle
import unnamed.CellConfig
import unnamed.CellPoint
import unnamed.LockerCellView
import unnamed.StringDecoder

class DefaultLockerNormalCellView(val cell: CellConfig) : LockerCellView {

    /**
     * Dither, anti-alias and round join and cap are set once here and kept, while style, colour
     * and stroke width are changed later by each drawing path.
     */
    private val paintLazy = lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor(StringDecoder.decode("DlADd3FwfnVz"))
        }
    }

    private val paint: Paint get() = paintLazy.value

    init {
        // Reading paint here builds the lazy Paint as soon as the view is made, not on the first
        // draw.
        paint.style = Paint.Style.FILL
    }

    /**
     * Fills the whole disc of the given radius, so the stroke width left over from drawNormalCell
     * has no effect here.
     */
    private fun drawResetCell(canvas: Canvas, ad: CellPoint, lock: LockViewMode) {
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor(StringDecoder.decode("Dnd1dHJzfQ=="))
        canvas.drawCircle(ad.centerX, ad.centerY, ad.radius, paint)
    }

    private fun drawNormalCell(canvas: Canvas, ad: CellPoint, lock: LockViewMode) {
        paint.style = Paint.Style.STROKE
        // A 4dp stroke is centred on the circle's outline, so half of it falls outside the radius.
        paint.strokeWidth = ConvertUtils.dp2px(4f).toFloat()
        paint.color = Color.parseColor(StringDecoder.decode("DlRWV1FQXg=="))
        canvas.drawCircle(ad.centerX, ad.centerY, ad.radius, paint)
    }

    /**
     * The style code arrives in arrowDegree: NORMAL draws a ring and RESET draws a filled disc.
     */
    override fun draw(canvas: Canvas, ad: CellPoint, lock: LockViewMode, arrowDegree: Int) {
        val save = canvas.save()

        // A code matching neither style draws nothing, and the save and restore still run.
        when {
            arrowDegree == TextLockStyle.NORMAL.code -> drawNormalCell(canvas, ad, lock)
            arrowDegree == TextLockStyle.RESET.code -> drawResetCell(canvas, ad, lock)
        }
        canvas.restoreToCount(save)
    }
}

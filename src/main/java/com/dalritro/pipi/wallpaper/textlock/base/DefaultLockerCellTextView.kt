package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockStyle

import unnamed.CellConfig
import unnamed.CellPoint
import unnamed.CellTextRenderer
import unnamed.StringDecoder

open class DefaultLockerCellTextView(val locker: CellConfig) : CellTextRenderer {

    private val paint by lazy {
        Paint().apply {
            textSize = ConvertUtils.sp2px(18f).toFloat()
            color = Color.parseColor(StringDecoder.decode(""))
        }
    }

    init {
        paint.style = Paint.Style.FILL
    }

    @Override
    override fun drawCell(
        canvas: Canvas,
        cellPoint: CellPoint,
        isSelected: Boolean,
        lockViewMode: LockViewMode,
        mode: Int
    ) {
        val saveState = canvas.save()
        if (mode == TextLockStyle.NORMAL.code) {
            paint.setColor(Color.parseColor(StringDecoder.decode("")))
        } else if (mode == TextLockStyle.RESET.code) {
            paint.setColor(Color.parseColor(StringDecoder.decode("")))
        }

        val text = cellPoint.text
        if (!TextUtils.isEmpty(text)) {
            val textWidth = paint.measureText(text);
            Log.i(
                StringDecoder.decode(""),
                StringDecoder.decode("") + paint.fontMetrics.descent +
                    StringDecoder.decode("") + paint.fontMetrics.ascent
            )
            // Baseline that vertically centers the text on the cell
            val centerY = cellPoint.y + (paint.fontMetrics.descent - paint.fontMetrics.ascent) / 2  - paint.fontMetrics.bottom;
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + centerY)

            canvas.drawText(cellPoint.text, cellPoint.x - textWidth / 2, centerY, paint)
        }

        canvas.restoreToCount(saveState)
    }
}

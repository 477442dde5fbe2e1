package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

import unnamed.CellConfig
import unnamed.CellPoint
import unnamed.HitCellRenderer
import unnamed.PaintFactory
import unnamed.StringDecoder

open class DefaultLockerHitCellView(val locker: CellConfig) : HitCellRenderer {

    private val paint by lazy {
        PaintFactory.getPaint()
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
        paint.color = Color.parseColor(if (isSelected) StringDecoder.decode("") else StringDecoder.decode(""))
        canvas.drawCircle(cellPoint.x, cellPoint.y, cellPoint.radius, paint)
        paint.color = Color.parseColor(if (isSelected) StringDecoder.decode("") else StringDecoder.decode(""))
        canvas.drawCircle(
            cellPoint.x,
            cellPoint.y,
            32f,
            paint
        )
        canvas.restoreToCount(saveState)
    }
}

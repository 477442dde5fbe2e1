package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import androidx.annotation.ColorInt

import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

import unnamed.CellConfig
import unnamed.CellPoint
import unnamed.LinkedLineRenderer
import unnamed.StringDecoder

open class DefaultLockerLinkedLineView(val locker: CellConfig) : LinkedLineRenderer {

    private val paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = ConvertUtils.dp2px(4f).toFloat()
        }
    }

    companion object {
        private val tag = StringDecoder.decode("")
    }

    init {
        paint.style = Paint.Style.STROKE
    }

    @ColorInt
    private fun resolveColor(isSelected: Boolean): Int{
        return if (isSelected) {
            Color.parseColor(StringDecoder.decode(""))
        } else {
            Color.parseColor(StringDecoder.decode(""))
        }
    }

    @Override
    override fun drawLinkedLine(
        canvas: Canvas,
        clickedCells: List<Int>,
        allCellPoints: List<CellPoint>,
        x: Float,
        y: Float,
        isSelected: Boolean,
        lockViewMode: LockViewMode,
        mode: Int
    ) {
        if (clickedCells.isNullOrEmpty() || allCellPoints.isNullOrEmpty()) { // 检查是否合法
            return
        }

        val saveState = canvas.save()
        val linePath = Path()

        var isFirstCell = true
        for (cellId in clickedCells) {
            if (cellId >= 0 && cellId < allCellPoints.size) {
                val currentCellPoint = allCellPoints[cellId]
                if (isFirstCell) {
                    linePath.moveTo(currentCellPoint.x, currentCellPoint.y)
                    isFirstCell = false
                } else {
                    linePath.lineTo(currentCellPoint.x, currentCellPoint.y)
                }
            }
        }
        if ((x != 0f || y != 0f) && clickedCells.size < 9) {
            linePath.lineTo(x, y)
        }

        paint.color = resolveColor(isSelected)

        canvas.drawPath(linePath, paint)

        canvas.restoreToCount(saveState)
    }
}

package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** Draws the line through the hit cells to the finger; the lock view calls draw. */
interface LinkedLineRenderer {
    fun draw(
        canvas: Canvas, clickedCells: List<Int>, allCellPoints: List<CellPoint>, x: Float, y: Float,
        isSelected: Boolean, lockViewMode: LockViewMode, mode: Int,
    ) = drawLinkedLine(canvas, clickedCells, allCellPoints, x, y, isSelected, lockViewMode, mode)

    fun drawLinkedLine(
        canvas: Canvas, clickedCells: List<Int>, allCellPoints: List<CellPoint>, x: Float, y: Float,
        isSelected: Boolean, lockViewMode: LockViewMode, mode: Int,
    )
}

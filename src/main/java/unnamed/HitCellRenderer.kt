package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** Draws a cell the finger has hit; the lock view calls draw, drawers implement drawCell. */
interface HitCellRenderer {
    fun draw(canvas: Canvas, cellPoint: CellPoint, isSelected: Boolean, lockViewMode: LockViewMode, mode: Int) =
        drawCell(canvas, cellPoint, isSelected, lockViewMode, mode)

    fun drawCell(canvas: Canvas, cellPoint: CellPoint, isSelected: Boolean, lockViewMode: LockViewMode, mode: Int)
}

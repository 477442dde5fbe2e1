package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** Draws the text of a cell of the text lock; the lock view calls draw, drawers implement drawCell. */
interface CellTextRenderer {
    fun draw(canvas: Canvas, cellPoint: CellPoint, isSelected: Boolean, lockViewMode: LockViewMode, mode: Int) =
        drawCell(canvas, cellPoint, isSelected, lockViewMode, mode)

    fun drawCell(canvas: Canvas, cellPoint: CellPoint, isSelected: Boolean, lockViewMode: LockViewMode, mode: Int)
}

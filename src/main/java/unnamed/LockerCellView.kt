package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** Draws a cell of the text lock the finger has not hit. */
interface LockerCellView {
    fun draw(canvas: Canvas, ad: CellPoint, lock: LockViewMode, arrowDegree: Int)
}

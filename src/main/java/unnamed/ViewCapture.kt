package unnamed

import android.graphics.Bitmap
import android.view.View

/** A view drawn into a bitmap at its own size (at least one pixel each way). */
object ViewCapture {
    fun capture(view: View): Bitmap = WidgetUtils.viewToBitmap(view, maxOf(view.width, 1), maxOf(view.height, 1))
}

class ViewCapturer {
    fun captureView(view: View): Bitmap = ViewCapture.capture(view)
}

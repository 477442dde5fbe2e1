package unnamed

import android.graphics.Matrix
import android.view.TextureView

/**
 * Scales a video inside its TextureView centre-crop: the frame covers the whole view, keeps its
 * aspect ratio, and the overflow is cut evenly on both sides. A zero size leaves the view as it is.
 */
fun AppPreferences.fitTextureView(textureView: TextureView, viewWidth: Float, viewHeight: Float, videoWidth: Int, videoHeight: Int) {
    if (viewWidth <= 0f || viewHeight <= 0f || videoWidth <= 0 || videoHeight <= 0) {
        return
    }
    val scale = maxOf(viewWidth / videoWidth, viewHeight / videoHeight)
    val matrix = Matrix()
    // The view stretches the frame to its own size; undo that, scale up to cover, then centre.
    matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2, viewHeight / 2)
    textureView.setTransform(matrix)
    textureView.postInvalidate()
}

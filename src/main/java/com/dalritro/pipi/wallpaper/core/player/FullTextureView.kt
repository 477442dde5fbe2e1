/*
 * Makes a TextureView show video that covers its whole area while keeping the video's aspect
 * ratio. Callers pass the video size to scaleToFill once the view has its size, and the result is
 * applied through setTransform. It also keeps a map from id to found View, so repeated lookups
 * skip findViewById until clearViewCache empties it.
 */
package com.dalritro.pipi.wallpaper.core.player

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

//等比例拉伸
class FullTextureView : TextureView {

    val viewCache: MutableMap<Int, View?> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    // 如果没有缓存则找到对应的子View，并缓存起来
    fun findCachedViewById(id: Int): View? {
        // Only non-null results are stored, so an id that found nothing is looked up again on
        // every call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
    companion object {
        private val TAG: String = FullTextureView::class.java.getSimpleName()
    }

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * TextureView first stretches the video to the view's bounds, so this scales each axis by
     * max(sx, sy) divided by its own factor, about the centre, and the edges that overflow are
     * cropped. For example, a 1080x1920 view with a 1920x1080 video gives sx 0.5625 and sy 1.778,
     * so x is scaled by 3.16 and y by 1.
     */
    fun scaleToFill(videoWidth: Int, videoHeight: Int) {
        val aw = width
        val ah = height
        val matrix = Matrix()
        val sx = 1.0f * aw / videoWidth
        val sy = 1.0f * ah / videoHeight
        val m = Math.max(sx.toDouble(), sy.toDouble())
        val sx1 = (m / sx).toFloat()
        val sy1 = (m / sy).toFloat()
        matrix.setScale(sx1, sy1, (aw / 2).toFloat(), (ah / 2).toFloat())
        setTransform(matrix)
    }
}

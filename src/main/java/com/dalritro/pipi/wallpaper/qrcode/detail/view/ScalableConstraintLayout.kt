/*
 * Resizes this layout and its children by a settable factor, measured against the size the layout
 * first reported. onSizeChanged stores a baseline size while either stored dimension is still
 * zero. Until a baseline exists, onMeasure measures normally. Setting scaleFactor requests a
 * layout. onMeasure then forces an exact size of baseline times factor and rescales each child's
 * layout parameters and text by the ratio of the new factor to lastScaleFactor, so changes build
 * on each other step by step. A separate id-to-View cache serves repeated lookups until it is
 * cleared.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.Logger
import unnamed.StringDecoder

/**
 * 可缩放的ConstraintLayout
 */
class ScalableConstraintLayout @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    // 缓存已查找的View，避免重复查找
    private val viewCache = mutableMapOf<Int, View>()
    
    // 首次尺寸变化时记录的原始尺寸
    private var originalWidth = 0
    private var originalHeight = 0
    private val tag = StringDecoder.decode("flFRXVZUVFZ2WVleRkJQXlhMf1RPWFhG")
    
    // 缩放因子
    var scaleFactor = 1.0f
        set(value) {
            field = value
            // requestLayout leads to onMeasure, where the new factor is applied; assigning the
            // same value still relayouts, but scaleChildView then does nothing.
            requestLayout()
        }
    
    // 记录上次的缩放因子
    var lastScaleFactor = 1.0f
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 尚未记录原始尺寸时按常规测量
        if (originalWidth <= 0 || originalHeight <= 0) {
            // A factor set before a baseline exists is not lost: lastScaleFactor stays unchanged,
            // so the next measure after onSizeChanged applies the full ratio.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        
        // 根据缩放因子计算新尺寸
        val widthScale = scaleFactor
        val heightScale = scaleFactor
        
        // 设置确切尺寸
        val parentWidth = (originalWidth * widthScale).toInt()
        val parentHeight = (originalHeight * heightScale).toInt()
        
        // For example, a 400x300 baseline with factor 1.5 gives exact specs of 600x450; toInt
        // truncates any fraction.
        val parentWidthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY)
        val parentHeightSpec = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY)
        
        // 调整所有子视图
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            scaleChildView(child)
        }
        
        // Updated only after every child is scaled; setting it earlier would make the ratio 1 and
        // skip scaling, and a repeat measure at the same factor leaves the children untouched.
        lastScaleFactor = scaleFactor
        
        // 标准测量流程
        super.onMeasure(parentWidthSpec, parentHeightSpec)
    }
    
    private fun scaleChildView(view: View) {
        // 若缩放因子未变，跳过重复计算
        if (lastScaleFactor == scaleFactor) return
        // The ratio is relative, not absolute: going from 1.0 to 1.5 and then to 2.0 gives 1.5 and
        // then about 1.333, so a 30px margin becomes 45 and then 60, and truncation can add drift
        // over many steps.
        val ratio = scaleFactor / lastScaleFactor
        
        // Throws ClassCastException for a child whose params are not
        // ConstraintLayout.LayoutParams.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        
        // 缩放固定尺寸
        if (params.width > 0) params.width = (params.width * ratio).toInt()
        // Only positive sizes are scaled, so MATCH_PARENT, WRAP_CONTENT and 0 (match constraints)
        // keep their meaning.
        if (params.height > 0) params.height = (params.height * ratio).toInt()
        
        // 缩放约束属性（所有边距）
        params.apply {
            leftMargin = (leftMargin * ratio).toInt()
            topMargin = (topMargin * ratio).toInt()
            rightMargin = (rightMargin * ratio).toInt()
            bottomMargin = (bottomMargin * ratio).toInt()
            matchConstraintMaxWidth = (matchConstraintMaxWidth * ratio).toInt()
            matchConstraintMaxHeight = (matchConstraintMaxHeight * ratio).toInt()
            matchConstraintMinWidth = (matchConstraintMinWidth * ratio).toInt()
            matchConstraintMinHeight = (matchConstraintMinHeight * ratio).toInt()
        }
        
        // 应用新布局参数
        view.layoutParams = params
        
        // 特殊处理文本视图
        if (view is TextView) {
            // The text is read only for the log line; the pixel text size is multiplied by the
            // same ratio as the bounds.
            val content = view.text
            Logger.log(tag, StringDecoder.decode("XlFRXVJgUVZCd1lJe0RCdF5RX1FEUkMa") + content + StringDecoder.decode("BB4QRl5STFsVEBdFV1lWX0IYDhU=") + params.width + StringDecoder.decode("ARI=") + params.height)
            // 保持文本大小比例（以像素为单位）
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * ratio)
        }
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        
        // 首次测量时记录原始尺寸
        if (originalWidth == 0 || originalHeight == 0) {
            // Later size changes, including those caused by scaling, do not move the baseline.
            originalWidth = w
            originalHeight = h
        }
    }
    
    /**
     * 缓存并查找指定ID的View
     */
    fun findCachedViewById(id: Int): View? {
        // The early return skips caching when no view is found, so a missing id is searched again
        // on the next call; found views stay cached even if they are later removed.
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        }
    }
    
    /**
     * 清除缓存
     */
    fun clearViewCache() {
        // Call this after children are replaced, or stale views will be returned.
        viewCache.clear()
    }
}

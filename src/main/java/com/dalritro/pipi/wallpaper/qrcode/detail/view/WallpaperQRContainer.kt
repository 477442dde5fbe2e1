package com.dalritro.pipi.wallpaper.qrcode.detail.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.request.RequestOptions
import com.noober.background.view.BLTextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.qrcode.detail.vm.WallpaperQRContainerState
import java.io.File
import unnamed.CustomTarget
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.Transition

/**
 * 壁纸二维码容器（统一管理背景和二维码）
 * 
 * 负责从设计图映射到容器尺寸的坐标。
 * 
 * @property bitmapWidth 原始壁纸宽度（设计图像素）
 * @property bitmapHeight 原始壁纸高度
 * @property replaceLayout 替换二维码覆盖层
 */
class WallpaperQRContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val logTag = StringDecoder.decode("")

    private var bitmapWidth = 0f
    private var bitmapHeight = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private var scale = 1f
    private var bitmapLoaded = false

    // 二维码信息（用于恢复状态时重新加载）
    private var qrRect: RectF? = null
    private var qrRotation: Float = 0f
    private var imagePath: String? = null
    private var imageUrl: String? = null

    private val bitmapView = createBitmapView()
    private val overlayView = createOverlayImageView()

    private var replaceLayout: ScalableConstraintLayout? = null

    // 二维码点击监听
    var onQRCodeOverlayClickListener: OnQRCodeOverlayClickListener? = null

    var materialId: String = ""
        set(value) {
            field = value
        }

    init {
        addView(bitmapView)
        addView(overlayView)
    }

    /**
     * 获取当前视图状态（用于保存）
     */
    fun getViewState(): WallpaperQRContainerState {
        return WallpaperQRContainerState(
            originalWallpaperWidth = bitmapWidth,
            originalWallpaperHeight = bitmapHeight,
            cropOffsetX = offsetX,
            cropOffsetY = offsetY,
            cropScale = scale,
            qrRect = qrRect,
            qrRotation = qrRotation,
            isWallpaperLoaded = bitmapLoaded,
            qrCodePath = imagePath,
            wallpaperUrl = imageUrl,
            materialId = materialId // 保存素材ID
        )
    }

    /**
     * 恢复视图状态
     */
    fun setViewState(state: WallpaperQRContainerState) {
        applyViewState(state)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // 处理状态恢复，包括自定义状态对象
        if (state is android.os.Bundle) {
            val customState = state.getParcelable<WallpaperQRContainerState>(
                StringDecoder.decode("")
            )
            if (customState != null) {
                applyViewState(customState)
            }
            // 恢复父类状态
            super.onRestoreInstanceState(
                state.getParcelable(
                    StringDecoder.decode("")
                )
            )
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // 保存状态时，包含自定义状态对象
        val superState = super.onSaveInstanceState()
        val customState = getViewState()

        val bundle = Bundle()
        bundle.putParcelable(StringDecoder.decode(""), superState)
        bundle.putParcelable(StringDecoder.decode(""), customState)
        return bundle
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (bitmapLoaded) {
            refreshLayout()
        }
    }

    /**
     * 处理点击事件，拦截二维码覆盖层的点击
     * @return Boolean 是否拦截
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> return true
            else -> {}
        }
        if (event.action == MotionEvent.ACTION_UP) {
            val qrRect = this.qrRect
            if (qrRect != null) {
                val mapped = mapToView(qrRect)
                if (mapped.contains(event.x, event.y)) {
                    onQRCodeOverlayClickListener?.let {
                        it.onOverlayClick()
                        reportAction(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        return true
                    }
                    reportAction(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    return true
                }
                // 二维码矩形区域外的点击，通知监听器
                onQRCodeOverlayClickListener?.onOutsideClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 加载壁纸图片
     */
    fun loadImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        ImageLoader.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    clearBitmap()
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    setWallpaperBitmap(resource)
                }
            })
    }

    /**
     * 更新二维码位置信息（不处理图片加载，图片加载由外部完成）
     *
     * @param centerX 二维码中心 X
     * @param centerY 二维码中心 Y
     * @param widthScaled 二维码宽度
     * @param heightScaled 二维码高度
     * @param rotation 二维码旋转角度
     */
    fun setQRPosition(
        centerX: Float,
        centerY: Float,
        widthScaled: Float,
        heightScaled: Float,
        rotation: Float,
    ) {
        val halfW = widthScaled / 2f
        val halfH = heightScaled / 2f
        qrRect = RectF(
            centerX - halfW,
            centerY - halfH,
            centerX + halfW,
            centerY + halfH
        )
        qrRotation = rotation
        post {
            inflateReplaceLayout()
            updateQRPosition()
        }
    }

    /**
     * 检查二维码覆盖层是否已显示
     */
    fun isOverlayVisible(): Boolean {
        return overlayView.visibility == VISIBLE
    }

    /**
     * 设置图片路径（布局位置由外部通过 setQRPosition 设置）
     *
     * @param imagePath 图片本地路径
     */
    fun setImagePath(imagePath: String) {
        replaceLayout?.visibility = GONE

        this.imagePath = imagePath

        if (imagePath.isNotEmpty() && File(imagePath).exists()) {
            showQRImage(imagePath)
        } else {
            hideQRCode()
        }

        // 更新位置（确保旋转等属性被应用）
        updateQRPosition()
    }

    /**
     * 隐藏替换布局
     * @param shouldHide 是否隐藏
     */
    fun hideReplaceLayout(shouldHide: Boolean) {
        if (shouldHide) {
            replaceLayout?.visibility = GONE
        }
    }

    /**
     * 对外提供的二维码点击回调接口
     */
    interface OnQRCodeOverlayClickListener {
        fun onOverlayClick()
        fun onOutsideClick()
        fun onReplace()
        fun onReCrop()
    }

    private fun setWallpaperBitmap(bitmap: Bitmap) {
        bitmapView.setImageBitmap(bitmap)
        this.bitmapWidth = bitmap.width.toFloat()
        this.bitmapHeight = bitmap.height.toFloat()
        bitmapLoaded = true
        refreshLayout()
    }

    private fun reportAction(source: String, action: String) {
        val actionSource = StringDecoder.decode(
            if (isOverlayVisible())
                ""
            else
                ""
        )

        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                actionSource,
                source,
                action,
                null,
                materialId
            )
        )
    }

    private fun showQRImage(imagePath: String) {
        overlayView.visibility = VISIBLE
        setupClickListener()
        loadImage(imagePath)
    }

    /**
     * 应用视图状态
     */
    private fun applyViewState(state: WallpaperQRContainerState) {
        bitmapWidth = state.originalWallpaperWidth
        bitmapHeight = state.originalWallpaperHeight
        offsetX = state.cropOffsetX
        offsetY = state.cropOffsetY
        scale = state.cropScale
        qrRect = state.qrRect
        qrRotation = state.qrRotation
        inflateReplaceLayout()
        bitmapLoaded = state.isWallpaperLoaded
        imagePath = state.qrCodePath
        imageUrl = state.wallpaperUrl

        // 恢复图片
        if (bitmapLoaded && imageUrl != null) {
            loadImageUrl(imageUrl!!)
        }

        if (imagePath != null) {
            setImagePath(imagePath!!)
        }
    }

    private fun reportOverlayAction(actionName: String) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionName,
                StringDecoder.decode(""),
                null,
                materialId
            )
        )
    }

    private fun hideQRCode() {
        overlayView.setImageDrawable(null)
        overlayView.visibility = GONE
    }

    private fun createOverlayImageView(): ImageView {
        return ImageView(context).apply {
            visibility = GONE
        }
    }

    private fun updateQRPosition() {
        val rect = qrRect ?: return
        val mapped = mapToView(rect)

        overlayView.layoutParams = LayoutParams(
            mapped.width().toInt(),
            mapped.height().toInt()
        ).also {
            it.leftMargin = mapped.left.toInt()
            it.topMargin = mapped.top.toInt()
        }

        overlayView.pivotX = mapped.width() / 2f
        overlayView.pivotY = mapped.height() / 2f
        overlayView.rotation = qrRotation
    }

    private fun mapToView(rect: RectF): RectF {
        val result = RectF(rect)
        result.offset(-offsetX, -offsetY)
        result.left *= scale
        result.top *= scale
        result.right *= scale
        result.bottom *= scale
        return result
    }

    private fun clearBitmap() {
        bitmapView.setImageDrawable(null)
        bitmapLoaded = false
    }

    private fun computeScale() {
        val containerRatio = width.toFloat() / height
        val bitmapRatio = bitmapWidth / bitmapHeight

        if (containerRatio > bitmapRatio) {
            // 容器更宽，按宽度匹配
            scale = width / bitmapWidth
            offsetX = 0f
            offsetY = (bitmapHeight * scale - height) / 2f / scale
        } else {
            // 容器更高，按高度匹配
            scale = height / bitmapHeight
            offsetX = (bitmapWidth * scale - width) / 2f / scale
            offsetY = 0f
        }
    }

    private fun setupClickListener() {
        overlayView.setOnClickListener {
            reportAction(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            replaceLayout?.run { visibility = if (isVisible.not()) VISIBLE else GONE }
        }
    }

    private fun positionReplaceLayout() {
        val rect = qrRect ?: return
        val mapped = mapToView(rect)
        replaceLayout?.apply {
            val lp = layoutParams as LayoutParams
            lp.leftMargin = mapped.left.toInt()
            lp.topMargin = mapped.top.toInt()
            layoutParams = lp

            val scaleFactor = mapped.width() / 160
            this.scaleFactor = scaleFactor
            
            Logger.log(logTag, 
                StringDecoder.decode("") 
                    + mapped.width() 
                    + StringDecoder.decode("")
                    + this.scaleFactor)

            pivotX = mapped.width() / 2f
            pivotY = mapped.height() / 2f
            rotation = qrRotation
        }
        Logger.log(logTag, StringDecoder.decode(""))
    }

    private fun refreshLayout() {
        computeScale()
        updateQRPosition()
        positionReplaceLayout()
    }

    private fun inflateReplaceLayout() {
        replaceLayout?.let { removeView(it) }
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.layout_qrcode_wp_container_replace_overlay, this, false) as ScalableConstraintLayout

        replaceLayout = layout

        layout.findViewById<BLTextView>(R.id.tv_btn_replace_qrcode)
            .setOnClickListener {
                reportOverlayAction(
                    StringDecoder.decode("")
                )
                onQRCodeOverlayClickListener?.onReplace()
            }

        layout.findViewById<BLTextView>(R.id.tv_btn_re_crop_qrcode)
            .setOnClickListener {
                reportOverlayAction(
                    StringDecoder.decode("")
                )
                onQRCodeOverlayClickListener?.onReCrop()
            }

        addView(layout)
        Logger.log(logTag, StringDecoder.decode(""))

        post {
            positionReplaceLayout()
            layout.visibility = GONE
            Logger.log(
                logTag,
                StringDecoder.decode("") + replaceLayout?.width + StringDecoder.decode("") + replaceLayout?.height
            )
        }
    }

    private fun loadImage(imagePath: String) {
        val rect = qrRect ?: return
        val mapped = mapToView(rect)
        val options = RequestOptions()
            .override(mapped.width().toInt(), mapped.height().toInt())

        ImageLoader.with(context)
            .load(imagePath)
            .apply(options)
            .into(overlayView)
    }

    private fun createBitmapView(): ImageView {
        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
    }
}

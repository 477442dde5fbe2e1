/*
 * Draws a rounded tile that shows a quick-start app's background and icon, with an optional
 * outline. Corner radius and direction come from XML attributes in init. onSizeChanged turns the
 * radius into clipPath, which dispatchDraw uses both to clip the children and, while the view is
 * selected, to stroke the outline. measureChildWithMargins forces the icon into a square sized
 * from the shorter side. bindAppBean chooses the background source from a QuickStartAppBean and
 * reads direction at the moment it is called.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.palette.graphics.Palette

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

import unnamed.WidgetUtils

class QuickStartAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    /**
     * The outline is stroked while the clip is still active, so only the part of the stroke inside
     * clipPath shows.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = context.getDimensionPixelSize2(R.dimen.pipi_dp_4).toFloat()
    }

    private val backgroundImage: ImageView
    private val iconImage: ImageView

    // --- 属性 ---
    private var cornerRadius = 0

    // 方向：0 竖向 1 横向
    var direction = 0
        private set


    /**
     * The last bean given to bindAppBean, kept for callers to read; it is null until the first
     * bind.
     */
    var quickStartAppBean: QuickStartAppBean? = null
        private set

    // --- 视图ID缓存 ---
    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    init {
        // 1. 从 XML 布局填充视图
        LayoutInflater.from(context).inflate(R.layout.layout_quick_start_app_bar, this)

        // 2. 获取对子视图的引用
        backgroundImage = findViewById(com.valmenix.mmbz.R.id.ivBg)
        iconImage = findViewById(com.valmenix.mmbz.R.id.ivIcon)

        // 3. 处理自定义属性
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.QuickStartAppBar)
            // Indexes 0 and 1 are positions inside the QuickStartAppBar styleable array, so they
            // follow the order of its attributes; missing values fall back to radius 0 and
            // vertical.
            cornerRadius =
                typedArray.getDimensionPixelOffset(0, 0)
            direction = typedArray.getInt(1, 0)
            typedArray.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // 先把内容裁成圆角
        canvas?.clipPath(clipPath)
        // 再画子 View
        super.dispatchDraw(canvas)
        // 选中时再画一条外描边（黑色）
        if (isSelected) {
            canvas?.drawPath(clipPath, borderPaint)
        }
    }

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // Only the child whose id equals the icon's id is resized; both specs are EXACTLY, so the
        // icon's own layout params are overridden.
        if (child?.id == iconImage.id) {
            // 处理 icon ImageView 的测量逻辑
            val parentWidth = MeasureSpec.getSize(parentWidthMeasureSpec)
            val parentHeight = MeasureSpec.getSize(parentHeightMeasureSpec)
            // Example: a 300x100 parent gives a 60x60 icon, and a 100x300 parent gives the same
            // size; equal sides take the else branch. Sizes are read whatever the spec mode is, so
            // a size of 0 gives a 0 icon.
            if (parentWidth > parentHeight) {
                // icon 宽度为 parent.height * 0.6
                val iconSize = (parentHeight * 0.6).toInt()
                super.measureChildWithMargins(
                    child,
                    MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                    widthUsed,
                    MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                    heightUsed
                )
            } else {
                // icon 宽度为 parent.width * 0.6
                val iconSize = (parentWidth * 0.6).toInt()
                super.measureChildWithMargins(
                    child,
                    MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                    widthUsed,
                    MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                    heightUsed
                )
            }
        } else {
            // 其他视图使用默认测量逻辑
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Resetting first makes each size change replace the old outline instead of adding a
        // second rectangle to the path.
        clipPath.reset()
        // 注意：这里给的是宽高（w,h），不是半径！
        clipPath.addRoundRect(
            RectF(0f, 0f, w * 1f, h * 1f),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )
    }

    // =================================================================================
    // 公共方法
    // =================================================================================
    /**
     * 设置 QuickStartAppBar 的状态
     * @param bean QuickStartAppBean 包含背景和图标信息
     */
    fun bindAppBean(bean: QuickStartAppBean) {
        // Sources are tried in order: a non-empty fileUrl, then a non-zero resId, then bitmap;
        // otherwise both images are cleared. Only the bitmap case shows an icon.
        quickStartAppBean = bean
        // 设置背景图
        if (bean.fileUrl.isNotEmpty()) {
            // 加载背景文件
            WidgetUtils.setImageFromPath(bean.fileUrl, backgroundImage)
            iconImage.setImageDrawable(null)
        } else if (bean.resId != 0) {
            // resId only decides whether this branch runs; direction then picks the resource. For
            // example, direction 1 loads horizontalResId, and any value other than 0 or 1 falls
            // back to resId.
            when (direction) {
                0 -> {
                    // 竖向：使用竖向资源
                    backgroundImage.setImageResource(bean.verticalResId)
                }

                1 -> {
                    // 横向：使用横向资源
                    backgroundImage.setImageResource(bean.horizontalResId)
                }
                else -> {
                    // 其他方向使用默认资源
                    backgroundImage.setImageResource(bean.resId)
                }
            }
            iconImage.setImageDrawable(null)
        } else {
            if (bean.bitmap != null) {
                // 提取bitmap的主色
                val palette = Palette.from(bean.bitmap!!).generate()
                val color = palette.getDominantColor(Color.BLACK)
                backgroundImage.setImageDrawable(ColorDrawable(color))
                iconImage.setImageBitmap(bean.bitmap)

            } else {
                // 如果没有有效的 bitmap 或 resId，设置为空
                backgroundImage.setImageDrawable(null)
                iconImage.setImageDrawable(null)
            }
        }
    }

    /**
     * Changing direction neither rebinds nor redraws; it only affects the next bindAppBean call.
     */
    fun setHorizontal() {
        this.direction = 1
    }

    fun setVertical() {
        this.direction = 0
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(viewId: Int): View? {
        // Only found views are stored; call clearViewCache if the children are replaced, or stale
        // views will be returned.
        return viewCache.getOrPut(viewId) { findViewById(viewId) ?: return null }
    }
}

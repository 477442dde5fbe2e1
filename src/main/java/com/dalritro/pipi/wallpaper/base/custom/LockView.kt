/*
 * A full-size lock overlay that the user drags upward; on release it either slides off the top and
 * reports dismissal, or springs back. During a drag, touch moves set the scroll offset directly.
 * After release, a Scroller animates the offset, advanced frame by frame through computeScroll.
 * The height from the last measure pass sets how far the dismiss animation travels.
 * setWallPaperBean loads the bean's image into the background ImageView.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Scroller
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader
import unnamed.ResultCallback4
import unnamed.StringDecoder

class LockView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val mScroller: Scroller by lazy {
        Scroller(context)
    }
    private var startY = 0f
    private var currentY = 0f
    /**
     * Zero until the first measure pass, so dismissing before layout would scroll to 0.
     */
    private var viewHeight = 0

    var dismissCallback: ResultCallback4<Int>? = null
    /**
     * Compared with scrollY in pixels: a 400px upward drag dismisses, while a 300px drag springs
     * back.
     */
    private val dismissThreshold = 350
    /**
     * Cleared on dismiss and never set again, so this instance ignores all later touches.
     */
    private var touchEnabled = true

    init {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.layout_lock_view, this, false)
        addView(layoutView)
    }

    /**
     * @param x 目标滚动位置的x坐标
     * @param y 目标滚动位置的y坐标
     */
    private fun smoothScrollTo(x: Int, y: Int) {
        animateScrollBy(x - scrollX, y - scrollY)
    }

    private fun animateScrollBy(dx: Int, dy: Int) {
        Tag.instance.logWithTag(
            StringDecoder.decode("y7uX2Za63oiv072FEhBCVERXX1lvDQ==") + scrollY
                    + StringDecoder.decode("Ddussd+QudSSjdKnmters0/QjoHegLDVlooNFg==") + dy + " "
        )
        // The x start is fixed at 0, so only vertical motion is animated.
        mScroller.startScroll(0, scrollY, dx, dy)
        invalidate()//要求View树重绘，导致系统执行computeScroll方法
    }

    override fun computeScroll() {
        super.computeScroll()
        //判断是否执行完毕，当scroller的startScroll方法执行完后，这里返回的就是false
        if (mScroller.computeScrollOffset()) {
            // Each redraw moves to the interpolated offset and requests another frame until the
            // Scroller finishes.
            scrollTo(mScroller.currX, mScroller.currY)
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)//获取View测量的高度
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startY = event.y
            MotionEvent.ACTION_MOVE -> {
                currentY = event.y
                val offsetY = currentY - startY
                // An upward move gives a negative offset: starting at y=800 and moving to 600
                // gives scrollTo(0, 200). Once scrolled, downward moves are followed too, so the
                // user can drag back.
                if (offsetY < 0 || scrollY > 0){
                    scrollTo(0, -offsetY.toInt())//滚动View
                }
            }
            MotionEvent.ACTION_UP -> {
                if (scrollY > dismissThreshold) {
                    smoothScrollTo(0,
                            viewHeight)//平滑滚动View
                    touchEnabled = false
                    // The callback fires right away, while the slide-off animation is still
                    // running.
                    dismissCallback?.call(1)
                }else{
                    smoothScrollTo(0, 0)
                }
                invalidate()
            }
        }
        // Consuming every event, including DOWN, keeps the MOVE and UP events coming to this view.
        return true
    }

    fun setDismissListener(receiver: ResultCallback4<Int>?) {
        this.dismissCallback = receiver
    }

    fun setWallPaperBean(wallPaperBean: WallPaperBean) {
        val wallPaperUrl = wallPaperBean.videoImg
        val bg: ImageView = findViewById(R.id.imgBg)
        // Posting defers the load until the view has been attached and laid out.
        bg.post {
            loadBackground(this, wallPaperUrl)
        }
    }

    companion object {
        private fun loadBackground(lockView: LockView, url: String?) {
            ImageLoader.with(lockView.context)
                .load(url)
                .into(lockView.findViewById<ImageView>(R.id.imgBg))
        }
    }

}

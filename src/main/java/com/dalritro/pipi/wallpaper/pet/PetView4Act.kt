/*
 * Shows a pet's Lottie animation as a child of an activity layout, and lets PetAnimHelper drive it
 * through PetAnimTarget by reading its bounds, position and size and calling moveTo. A drag
 * cancels any running move animation. It then shifts the view by the raw pointer delta, clamped to
 * the screen width and to the inset-based vertical limits, and restarts the helper's animation on
 * release. The parent's size is read after layout through post, so the border getters return 0
 * until then. setPet stores the bean that getLottiePath turns into a file path.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.PetAnimHelper
import unnamed.PetAnimTarget
import unnamed.PetOverlayManager

class PetView4Act @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), PetAnimTarget {

    var parentHeight: Int = 0

    /**
     * These store the last raw pointer positions; each move takes its delta from them and then
     * updates them, so the drag is relative.
     */
    private var lastRawY: Float = 0f

    private var lastRawX: Float = 0f

    private var petBean: PetBean? = null

    var parentWidth: Int = 0

    var recordDownTime: Long = 0L

    var petAnimHelper: PetAnimHelper = PetAnimHelper(this)

    var lottieAnimationView: LottieAnimationView

    init {
        // Colour 0 is fully transparent, so only the inflated animation is visible.
        setBackgroundColor(0)
        LayoutInflater.from(context).inflate(R.layout.layout_pet_view_window, this)
        lottieAnimationView = findViewById(R.id.lottiePet)
        // Reads the parent's size once it has been laid out
        post {
            val group = parent as ViewGroup
            // These measured sizes are what getBorderWidth and getBorderHeight report to the
            // helper.
            parentWidth = group.measuredWidth
            parentHeight = group.measuredHeight
        }
    }

    override fun getBorderHeight(): Int {
        return parentHeight
    }

    override fun getBorderWidth(): Int {
        return parentWidth
    }

    override fun getCurX(): Int {
        return x.toInt()
    }

    override fun getCurY(): Int {
        return y.toInt()
    }

    override fun getLottieView(): LottieAnimationView {
        return findViewById(R.id.lottiePet)
    }

    override fun getPetHeight(): Int {
        return measuredHeight
    }

    override fun getPetWidth(): Int {
        return measuredWidth
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The helper's move animation is cancelled so it does not fight the finger's drag.
                petAnimHelper.getMoveAnimator()?.cancel()
                recordDownTime = System.currentTimeMillis()
                lastRawX = event!!.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX = event!!.rawX
                val rawY = event.rawY
                // For example, with lastRawX 100 and rawX 112, dx is 12, so a view at x 50 moves
                // to 62.
                val dx = rawX - lastRawX
                val dy = rawY - lastRawY
                lastRawX = rawX
                lastRawY = rawY
                var newX = x.toInt() + dx.toInt()
                var newY = y.toInt() + dy.toInt()
                // The view is kept within 0 to screen width minus its own width. For example, with
                // a screen of 1080 and a width of 200, a newX of 900 becomes 880.
                if (newX < 0) {
                    newX = 0
                } else if (newX > ScreenUtils.getScreenWidth() - measuredWidth) {
                    newX = ScreenUtils.getScreenWidth() - measuredWidth
                }
                // Keeps the pet between the top and bottom limits of the screen
                if (newY < PetOverlayManager.getInsets().getTopInset()) {
                    newY = PetOverlayManager.getInsets().getTopInset()
                } else if (newY > ScreenUtils.getScreenHeight() - PetOverlayManager.getInsets().getBottomInset()
                    - PetOverlayManager.getInsets().getBottomOffset()
                ) {
                    // For example, with a screen height of 2000, a bottom inset of 100 and an
                    // offset of 50, any newY above 1850 becomes 1850.
                    newY = ScreenUtils.getScreenHeight() - PetOverlayManager.getInsets().getBottomInset() -
                            PetOverlayManager.getInsets().getBottomOffset()
                }
                x = newX.toFloat()
                y = newY.toFloat()
            }
            MotionEvent.ACTION_UP -> {
                // After release the helper resumes animating from wherever the drag left the view.
                petAnimHelper.startAnim()
            }
        }
        // Every event, null or unhandled included, is consumed, so this view receives the whole
        // gesture.
        return true
    }

    override fun getLottiePath(lottie: PetAnimLottie): String {
        val bean = petBean
        // Until setPet has run there is no bean, so the path stays empty.
        var path = ""
        if (bean != null) {
            // The folder and file name are joined directly, and no separator is added here.
            path = PetOverlayManager.getPetFolder(bean) + PetOverlayManager.getLottieFile(lottie)
        }
        return path
    }

    fun setPet(bean: PetBean) {
        petBean = bean
        // The helper starts as soon as a pet is assigned.
        petAnimHelper.startAnim()
    }

    override fun moveTo(x: Int, y: Int) {
        // The position is set as given, with none of the clamping used while dragging.
        this.x = x.toFloat()
        this.y = y.toFloat()
    }
}

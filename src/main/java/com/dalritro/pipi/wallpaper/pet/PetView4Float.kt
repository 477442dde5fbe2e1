package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.PetAnimHelper
import unnamed.PetAnimTarget
import unnamed.PetOverlayManager

/**
 * A pet walking over other apps in its own overlay window; the drag and animation rules are those
 * of PetView4Act, with the screen as its border. A tap opens the pet's dialog.
 */
class PetView4Float(context: Context, val pet: PetBean) : RelativeLayout(context), PetAnimTarget {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private val params = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        format = PixelFormat.TRANSLUCENT
        gravity = Gravity.TOP or Gravity.START
        width = PetOverlayManager.dimens.iconSize
        height = PetOverlayManager.dimens.iconSize
        y = PetOverlayManager.getInsets().getTopInset()
    }

    private var attached = false
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var downTime = 0L

    var petAnimHelper: PetAnimHelper = PetAnimHelper(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pet_view_window, this)
    }

    fun getPetBean(): PetBean = pet

    @JvmName("getPetFn")
    fun getPet(): PetBean = pet

    fun addToWindow(): PetView4Float {
        if (!attached) {
            windowManager.addView(this, params)
            attached = true
            petAnimHelper.startAnim()
        }
        return this
    }

    fun removeFromWindow() {
        if (attached) {
            petAnimHelper.getMoveAnimator()?.cancel()
            windowManager.removeView(this)
            attached = false
        }
    }

    override fun getBorderHeight(): Int = ScreenUtils.getScreenHeight()

    override fun getBorderWidth(): Int = ScreenUtils.getScreenWidth()

    override fun getCurX(): Int = params.x

    override fun getCurY(): Int = params.y

    override fun getLottieView(): LottieAnimationView = findViewById(R.id.lottiePet)

    override fun getPetHeight(): Int = params.height

    override fun getPetWidth(): Int = params.width

    override fun getLottiePath(lottie: PetAnimLottie): String =
        PetOverlayManager.getPetFolder(pet) + PetOverlayManager.getLottieFile(lottie)

    override fun moveTo(x: Int, y: Int) {
        params.x = x
        params.y = y
        if (attached) windowManager.updateViewLayout(this, params)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                petAnimHelper.getMoveAnimator()?.cancel()
                downTime = System.currentTimeMillis()
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val newX = (params.x + (event.rawX - lastRawX).toInt())
                    .coerceIn(0, ScreenUtils.getScreenWidth() - params.width)
                val newY = (params.y + (event.rawY - lastRawY).toInt()).coerceIn(
                    PetOverlayManager.getInsets().getTopInset(),
                    ScreenUtils.getScreenHeight() - PetOverlayManager.getInsets().getBottomInset()
                            - PetOverlayManager.getInsets().getBottomOffset()
                )
                lastRawX = event.rawX
                lastRawY = event.rawY
                moveTo(newX, newY)
            }
            MotionEvent.ACTION_UP -> {
                if (System.currentTimeMillis() - downTime < 200) {
                    PetOverlayManager.binderRef?.get()?.showDialog(pet)
                }
                petAnimHelper.startAnim()
            }
        }
        return true
    }
}

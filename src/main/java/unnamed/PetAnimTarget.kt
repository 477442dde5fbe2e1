package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie

/** A pet on screen that PetAnimHelper walks about: where it is, how big, within what bounds, and its animation files. */
interface PetAnimTarget {
    fun getBorderWidth(): Int
    fun getBorderHeight(): Int
    fun getCurX(): Int
    fun getCurY(): Int
    fun getPetWidth(): Int
    fun getPetHeight(): Int
    fun getLottieView(): LottieAnimationView
    fun getLottiePath(lottie: PetAnimLottie): String
    fun moveTo(x: Int, y: Int)
}

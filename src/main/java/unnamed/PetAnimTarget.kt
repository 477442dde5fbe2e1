package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie

/** A pet view PetAnimHelper walks: its size and place, its border, its Lottie view and files. */
interface PetAnimTarget {
    fun getBorderHeight(): Int
    fun getBorderWidth(): Int
    fun getCurX(): Int
    fun getCurY(): Int
    fun getLottieView(): LottieAnimationView
    fun getPetHeight(): Int
    fun getPetWidth(): Int
    fun getLottiePath(lottie: PetAnimLottie): String
    fun moveTo(x: Int, y: Int)
}

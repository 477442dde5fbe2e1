package unnamed

import com.dalritro.pipi.wallpaper.charge.ChargeAnimType

/** ChargeManager's remembered state: whether the animation plays on charging, and which kind. */
class ChargeAnimHolder {
    var autoPlay = false
    var animType = ChargeAnimType.LOTTIE
}

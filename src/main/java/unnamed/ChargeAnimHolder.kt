package unnamed

import com.dalritro.pipi.wallpaper.charge.ChargeAnimType

/** The charging animation's state: which style, and whether it plays when charging starts. */
class ChargeAnimHolder {
    var autoPlay = false
    var animType = ChargeAnimType.LOTTIE
}

package unnamed

/** The app's names for Lottie classes: the real library does the work. */
typealias FontAssetDelegate = com.airbnb.lottie.FontAssetDelegate

typealias AnimTextDelegate = com.airbnb.lottie.TextDelegate

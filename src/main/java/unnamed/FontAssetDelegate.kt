package unnamed

/** Lottie's font provider under the package the app imports it from. */
typealias FontAssetDelegate = com.airbnb.lottie.FontAssetDelegate

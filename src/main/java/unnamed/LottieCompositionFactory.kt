package unnamed

/** Lottie's names under the package the app imports them from: the real library. */
typealias LottieCompositionFactory = com.airbnb.lottie.LottieCompositionFactory

typealias LottieComposition = com.airbnb.lottie.LottieComposition

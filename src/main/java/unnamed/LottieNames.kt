package unnamed

/** The app's names for Lottie's classes: loads go through the real library. */
typealias LottieCompositionFactory = com.airbnb.lottie.LottieCompositionFactory
typealias LottieComposition = com.airbnb.lottie.LottieComposition

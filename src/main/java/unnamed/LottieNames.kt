package unnamed

/** The app's names for Lottie's classes: loads go through the real library. */
typealias LottieComposition = com.airbnb.lottie.LottieComposition

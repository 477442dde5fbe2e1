package unnamed

/** The app's names for Lottie's classes: loads go through the real library. */
typealias LottieComposition = com.airbnb.lottie.LottieComposition

/** The app's name for Lottie's composition factory: loads go through the real library. */
object LottieCompositionFactory {
    fun fromAsset(context: android.content.Context, fileName: String) =
        com.airbnb.lottie.LottieCompositionFactory.fromAsset(context, fileName)
}

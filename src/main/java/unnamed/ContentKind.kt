package unnamed

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
sealed class ContentKind : SerialDescriptorBase() {
    object SolidKind : ContentKind()
    object PlainKind : ContentKind()
    object GradientKind : ContentKind()
    object ShapeKind : ContentKind()
}

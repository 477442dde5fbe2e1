@file:JvmName("TypeUnwrapUtils")

package unnamed

fun ElementEntry.asFlexibleType(): FlexibleType {
    return unwrap() as FlexibleType
}

fun ElementEntry.lowerIfFlexible(): ElementModel {
    return when(val type = unwrap()){
        is FlexibleType -> type.lowerBound
        is ElementModel -> type
    }
}

fun ElementEntry.upperIfFlexible(): ElementModel {
    return when(val type = unwrap()){
        is FlexibleType -> type.upperBound
        is ElementModel -> type
    }
}

fun ElementEntry.isFlexible(): Boolean {
    return unwrap() is FlexibleType
}

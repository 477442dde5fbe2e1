package unnamed

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

public fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getExtensionOrNull(
    extension : GeneratedMessageLite.GeneratedExtension<M, T>
) : T? = if (hasExtension(extension)) getExtension(extension) else null

public fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> GeneratedMessageLite.ExtendableMessage<M>.getRepeatedExtensionOrNull(
    extension : GeneratedMessageLite.GeneratedExtension<M, List<T>>,
    index : Int
) : T? = if (index < getExtensionCount(extension)) getExtension(extension, index) else null

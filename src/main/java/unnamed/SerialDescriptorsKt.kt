package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

public fun SerialDescriptor.getCapturedKClass(): KClass<*>? = when (this) {
    is ContextualDescriptor -> context
    is SerialDescriptorWrapper -> original.getCapturedKClass()
    else -> null
}

@ExperimentalSerializationApi
public fun SerializersModule.getPolymorphicDescriptors(descriptor: SerialDescriptor): List<SerialDescriptor> {
    val kClass = descriptor.getCapturedKClass() ?: return emptyList()
    val map = (this as SerialModuleImpl).polyBase2Serializers[kClass]
    return (map?.values ?: emptyList()).map { it.descriptor }
}

@ExperimentalSerializationApi
public fun SerializersModule.findPolymorphicDescriptor(descriptor: SerialDescriptor): SerialDescriptor? =
    descriptor.getCapturedKClass()?.let {
        getPolymorphicSerializer(it)?.descriptor
    }

internal fun SerialDescriptor.withContextual(context: KClass<*>): SerialDescriptor =
    ContextualDescriptor(this, context)

@ExperimentalSerializationApi
public fun markPolymorphic(descriptor: SerialDescriptor) {
}

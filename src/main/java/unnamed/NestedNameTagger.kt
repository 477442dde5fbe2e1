package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@InternalSerializationApi
internal abstract class NestedNameTagger : TaggedCodec<String>() {
    final override fun SerialDescriptor.elementName(index: Int): String =
        nestedName(elementNameOf(this, index))

    open fun composeName(parentName: String, childName: String): String =
        if (parentName.isEmpty()) childName else "$parentName.$childName"

    open fun elementNameOf(descriptor: SerialDescriptor, index: Int): String =
        descriptor.getElementName(index)

    fun nestedName(nestedName: String) = composeName(currentTagOrNull ?: "", nestedName)
}

package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveJsonEncoder(json: JsonFormat, private val primitiveValue: JsonPrimitiveValue): AbstractJsonTreeDecoder(json, primitiveValue) {

    init {
        pushTag("primitive")
    }

    override fun currentElement(tag: String): JsonElement {
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return getValue()
    }

    override fun getValue(): JsonPrimitiveValue {
        return primitiveValue
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 0
}

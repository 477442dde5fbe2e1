package unnamed

import kotlinx.serialization.KSerializer

@PublishedApi
internal object LongArraySerializer : PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder>(
    BuiltinSerializers.builtinSerializer(Long.Companion)
), KSerializer<LongArray> {

    override fun readElement(
        decoder: StructDecoder,
        index: Int,
        builder: LongArrayBuilder,
        checkIndex: Boolean
    ) {
        builder.append(decoder.decodeLongElement(descriptor, index))
    }

    override fun LongArray.collectionSize(): Int {
        return size
    }

    override fun LongArray.toBuilder(): LongArrayBuilder {
        return LongArrayBuilder(this)
    }

    override fun emptyArray(): LongArray = LongArray(0)

    override fun encodeElements(
        encoder: StructEncoder,
        content: LongArray,
        size: Int
    ) {
        if (size <= 0) {
            return
        }
        var index = 0
        while (true) {
            val next = index + 1
            encoder.encodeLongElement(descriptor, index, content[index])
            if (next >= size) {
                return
            }
            index = next
        }
    }
}

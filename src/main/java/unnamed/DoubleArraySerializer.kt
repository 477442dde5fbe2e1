package unnamed

import kotlinx.serialization.KSerializer

@PublishedApi
internal object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(
    BuiltinSerializers.builtinSerializer(Double.Companion)
), KSerializer<DoubleArray> {

    override fun readElement(
        decoder: StructDecoder,
        index: Int,
        builder: DoubleArrayBuilder,
        checkIndex: Boolean
    ) {
        builder.append(decoder.decodeDoubleElement(descriptor, index))
    }

    override fun DoubleArray.collectionSize(): Int {
        return size
    }

    override fun DoubleArray.toBuilder(): DoubleArrayBuilder {
        return DoubleArrayBuilder(this)
    }

    override fun emptyArray(): DoubleArray = DoubleArray(0)

    override fun encodeElements(
        encoder: StructEncoder,
        content: DoubleArray,
        size: Int
    ) {
        if (size <= 0) {
            return
        }
        var index = 0
        while (true) {
            val next = index + 1
            encoder.encodeDoubleElement(descriptor, index, content[index])
            if (next >= size) {
                return
            }
            index = next
        }
    }
}

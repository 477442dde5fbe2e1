package unnamed

import kotlinx.serialization.KSerializer

@PublishedApi
internal object ByteArraySerializer : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(
    Byte.serializer()
), KSerializer<ByteArray>{
    override fun ByteArray.collectionSize(): Int = size
    override fun empty(): ByteArray = ByteArray(0)
    override fun ByteArray.toBuilder(): ByteArrayBuilder = ByteArrayBuilder(this)
    override fun readElement(decoder: StructDecoder, index: Int, builder: ByteArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeByteElement(descriptor, index))
    }

    override fun serialize(encoder: StructEncoder, content: ByteArray, size: Int) {
        for (i in 0 until size)
            encoder.encodeByteElement(descriptor, i, content[i])
    }
}

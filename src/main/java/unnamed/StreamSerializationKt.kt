package unnamed

import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.serializer

@ExperimentalSerializationApi
public inline fun <reified T> Json.decodeFromStream(stream: InputStream): T {
    return decodeFromStream(serializersModule.serializer(), stream)
}

@ExperimentalSerializationApi
public fun <T> Json.encodeToStream(serializer: SerializationStrategy<T>, value: T, stream: OutputStream) {
    val writer = ByteStreamWriter(stream)
    try {
        val encoder = StreamingJsonEncoder(writer, this, WriteMode.OBJ, arrayOfNulls(WriteMode.values().size))
        encoder.encodeSerializableValue(serializer, value)
    } finally {
        writer.release()
    }

}

@ExperimentalSerializationApi
public inline fun <reified T> Json.encodeToStream(value: T, stream: OutputStream) {
    encodeToStream(serializersModule.serializer(), value, stream)
}

@ExperimentalSerializationApi
public fun <T> Json.decodeFromStream(deserializer: DeserializationStrategy<T>, stream: InputStream): T {
    val input: StreamReaderBase = StreamReader(stream)
    val decoder = StreamingJsonDecoder(this, WriteMode.OBJ, input, deserializer.descriptor)
    val result = decoder.decodeSerializableValue(deserializer)
    input.release()
    return result
}

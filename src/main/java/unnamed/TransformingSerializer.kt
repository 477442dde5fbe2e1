package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.internal.writeJson

/**
 * A serializer that can transform the JSON tree of a value before deserialization and after
 * serialization.
 */
public abstract class TransformingSerializer<T : Any>(
    private val tSerializer: KSerializer<T>
) : KSerializer<T> {

    /**
     * Descriptor of the type that is serialized by this serializer.
     * By default, it is delegated to the tSerializer passed to the constructor of this class.
     */
    override val descriptor: SerialDescriptor
        get() = tSerializer.descriptor

    /**
     * This method is called by [deserialize] right before decoding the value.
     * JSON element that is returned by this method will be the actual input for the decoding.
     */
    open fun transformDeserialize(element: JsonElement): JsonElement = element

    /**
     * This method is called by [serialize] right after the value is turned into a JSON tree.
     * JSON element that is returned by this function is the one that gets written.
     */
    open fun transformSerialize(element: JsonElement): JsonElement = element

    final override fun deserialize(decoder: Decoder): T {
        val jsonInput = decoder.asJsonDecoder()
        // Deserialize Json value into JsonElement tree
        val tree = jsonInput.decodeJsonElement()
        // 'toDeserialize' allows to override "transformDeserialize" and pre-process input tree before deserialization
        val toDeserialize = transformDeserialize(tree)
        return jsonInput.json.decodeFromJsonElement(tSerializer, toDeserialize)
    }

    final override fun serialize(encoder: Encoder, value: T) {
        val jsonOutput = encoder.asJsonEncoder()
        // 'tree' contains json tree representation of 'value',
        // it allows pre-processing write result
        val tree = jsonOutput.json.writeJson(value, tSerializer)
        // 'transformSerialize' allows overriding and post-processing write result
        val transformed = transformSerialize(tree)
        jsonOutput.encodeJsonElement(transformed)
    }
}

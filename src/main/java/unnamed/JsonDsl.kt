package unnamed

import kotlin.reflect.typeOf

private const val INDENT = "    "
private const val CLASS_DISCRIMINATOR = "type"

/**
 * Creates a [JsonFormat] instance based on [from], adjusted by [builderAction].
 */
fun buildJson(from: JsonFormat = JsonFormat.Default, builderAction: JsonFormatBuilder.() -> Unit): JsonFormat {
    val builder = JsonFormatBuilder(from).apply(builderAction)

    val config = builder.build()
    return JsonFormatImpl(config, builder.getSerializerRegistry())
}

/**
 * Utility method to encode instance of type [T] into a [JsonElement] (using this instance format).
 */
inline fun <reified T> JsonFormat.toJsonElement(value: T): JsonElement {
    return this.encodeToElement(
        serializerFor(serializerRegistry, typeOf<T>()),
        value
    )
}

/**
 * Utility method to decode [JsonElement] into an instance of type [T] using this instance format.
 */
inline fun <reified T> JsonFormat.fromJsonElement(json: JsonElement): T {
    return this.decodeFromElement(
        serializerFor(serializerRegistry, typeOf<T>()),
        json
    )
}

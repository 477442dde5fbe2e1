package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

@PublishedApi
internal class LinkedHashMapSerializer<K, V>(
    kSerializer: KSerializer<K>,
    vSerializer: KSerializer<V>
) : MapLikeSerializer<K, V, Map<K, V>, LinkedHashMap<K, V>>(kSerializer, vSerializer) {
    override val descriptor: SerialDescriptor = MapClassDescriptor(kSerializer.descriptor, vSerializer.descriptor)

    override fun Map<K, V>.toBuilder(): LinkedHashMap<K, V> =
        if (this is LinkedHashMap) this else LinkedHashMap(this)

    override fun allocateBuilder(): LinkedHashMap<K, V> = LinkedHashMap()

    override fun Map<K, V>.entryIterator(): Iterator<Map.Entry<K, V>> = iterator()

    override fun Map<K, V>.mapSize(): Int = size

    override fun LinkedHashMap<K, V>.insertKeyValue(index: Int, key: K, value: V) {
        this[key] = value
    }

    override fun LinkedHashMap<K, V>.builderSize(): Int = size

    override fun LinkedHashMap<K, V>.checkCapacity(size: Int) {
    }

    override fun LinkedHashMap<K, V>.toResult(): Map<K, V> = this
}

package unnamed

import kotlin.Pair
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

interface FunctionResolver {
    fun resolveFunction(
        proto: ProtoBuf.Function,
        ownerFunction: ParagraphNode,
        typeTable: TypeTable,
        typeDeserializer: TypeDeserializer
    ): Pair<CallableNode.ConstantValue<*>, Any>?

    companion object {
        private val NONE = object : FunctionResolver {
            override fun resolveFunction(
                proto: ProtoBuf.Function,
                ownerFunction: ParagraphNode,
                typeTable: TypeTable,
                typeDeserializer: TypeDeserializer
            ): Pair<CallableNode.ConstantValue<*>, Any>? = null
        }

        fun getInstance() = NONE
    }
}

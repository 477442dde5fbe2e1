package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability

class BinaryClassSource(
    val binaryClass: BinaryClass,
    private val incompatibleData: IncompatibleVersionErrorData<JvmMetadataVersion>?,
    private val isPreRelease: Boolean,
    private val abiStability: DeserializedContainerAbiStability
) : SourceElement {

    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

    override fun toString(): String {
        val javaClass = BinaryClassSource::class.java
        val simpleName = javaClass.simpleName
        return "$simpleName: $binaryClass"
    }

    override fun getPresentableString(): String {
        val classId = binaryClass.classId
        val asString = classId.getPackageFqName().asString()
        return "Class '$asString'"
    }
}

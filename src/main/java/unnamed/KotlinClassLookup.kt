package unnamed

interface KotlinClassLookup : KotlinMetadataFinder {
    fun findKotlinClass(javaClass: JavaClass): KotlinClassResult?

    fun findKotlinClassById(classId: ClassId): KotlinClassResult?

    sealed class KotlinClassResult {

        class FoundClass(
            private val kotlinJvmBinaryClass: KotlinJvmBinaryClass,
            private val classBytes: ByteArray? = null
        ) : KotlinClassResult() {

            fun getBinaryClass(): KotlinJvmBinaryClass {
                return kotlinJvmBinaryClass
            }
        }

        class ClassBytesResult protected constructor() : KotlinClassResult() {
            lateinit var bytes: ByteArray
                private set
        }

        fun getKotlinClass(): KotlinJvmBinaryClass? {
            return (this as? FoundClass)?.getBinaryClass()
        }
    }
}

package unnamed

import java.io.InputStream

class ClassLoaderClassFinder(private val classLoader: ClassLoader) : KotlinClassLookup {
    private val resourceLoader = ResourceLoader()

    override fun findKotlinClassById(classId: ClassId): KotlinClassLookup.KotlinClassResult? = findByClassName(classId.toFileName())

    override fun findKotlinClass(javaClass: JavaClass): KotlinClassLookup.KotlinClassResult? {
        return findByClassName(javaClass.fqName?.asString() ?: return null)
    }

    private fun findByClassName(className: String): KotlinClassLookup.KotlinClassResult? {
        val klass = classLoader.tryLoadClass(className) ?: return null
        val kClass = ReflectKotlinClassFactory.create(klass) ?: return null
        return KotlinClassLookup.KotlinClassResult.KotlinClass(kClass)
    }

    override fun findPackageResource(packageFqName: PlatformFqName): InputStream? {
        if (!packageFqName.startsWith(BUILT_INS_PACKAGE)) return null
        return resourceLoader.getResourceAsStream(BuiltInsResourcePaths.toResourcePath(packageFqName))
    }
}

package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancement
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver

object JavaDescriptorResolverFactory {
    fun createJavaDescriptorResolver(
        module: BuiltInsHolder,
        storageManager: StorageManager,
        notFoundClasses: NotFoundClasses,
        lazyJavaPackageFragmentProvider: LazyJavaPackageFragmentProvider,
        reflectKotlinClassFinder: KotlinClassLookup,
        deserializedDescriptorResolver: DeserializedDescriptorResolver,
        errorReporter: ErrorReporter
    ) : JavaDescriptorResolver {
        val javaClassFinder = JavaClassDataFinder(reflectKotlinClassFinder, deserializedDescriptorResolver)
        val bindingTrace = KotlinClassFinder(module, notFoundClasses, storageManager, reflectKotlinClassFinder)
        return JavaDescriptorResolver(
            storageManager,
            module,
            BooleanFlags.Defaults,
            javaClassFinder,
            bindingTrace,
            lazyJavaPackageFragmentProvider,
            notFoundClasses,
            errorReporter,
            JavaSignatureDefaults.Defaults,
            FunctionResolver.create(),
            TypeCheckerContext.Defaults.create()
        )
    }
    fun createPackageFragmentProvider(
        javaClassFinder: JavaClassFinder,
        module: BuiltInsHolder,
        storageManager: StorageManager,
        notFoundClasses: NotFoundClasses,
        reflectKotlinClassFinder: KotlinClassLookup,
        deserializedDescriptorResolver: DeserializedDescriptorResolver,
        errorReporter: ErrorReporter,
        javaSourceElementFactory: JavaSourceElementFactory,
        singleModuleClassResolver: SingleModuleClassResolver,
        packagePartProvider: PackagePartProvider = PackagePartProvider.Defaults) : LazyJavaPackageFragmentProvider {
        val qualifierState = JavaTypeEnhancementState.DEFAULT
        val annotationTypeQualifierResolver : AnnotationTypeQualifierResolver =
            AnnotationTypeQualifierResolver(storageManager, qualifierState)
        val javaTypeEnhancementState = JavaTypeEnhancementState.DEFAULT
        val signatureHook = ResolverHook.DO_NOTHING
        val resolverCache = ResolverCache.EMPTY
        val supertypeLoopChecker = ClassifierDefaults.Defaults
        val c : ClassSupertypeProvider =
            ClassSupertypeProvider(storageManager, emptyList())
        val classifierUsageChecker = SupertypeChecker.Defaults
        val javaSignatureDefaults = JavaSignatureDefaults.Defaults
        val reflectionTypes : ReflectionTypes = ReflectionTypes(module, notFoundClasses)
        val enhancementState = JavaTypeEnhancementState.DEFAULT
        val resolverSettings = ResolverSettings.Default
        val typeEnhancer = JavaTypeEnhancer(resolverSettings)
        val javaTypeEnhancement : SignatureEnhancement =
            SignatureEnhancement(annotationTypeQualifierResolver, enhancementState, typeEnhancer)
        val javaTypeEnhancementState1 = SignatureEnhancementUtils.Defaults
        val typeCheckerContext = TypeCheckerContext.Defaults.create()
        val sourceFinder : ClassAnnotationFinder = object : ClassAnnotationFinder {
            override fun findAnnotations(classId: ClassId) : List<JavaAnnotationEntry>? {
                return null
            }        }
        val settings : JavaResolverComponents = JavaResolverComponents(
            storageManager,
            javaClassFinder,
            reflectKotlinClassFinder,
            deserializedDescriptorResolver,
            signatureHook,
            errorReporter,
            resolverCache,
            supertypeLoopChecker,
            c,
            javaSourceElementFactory,
            singleModuleClassResolver,
            packagePartProvider,
            classifierUsageChecker,
            javaSignatureDefaults,
            module,
            reflectionTypes,
            annotationTypeQualifierResolver,
            javaTypeEnhancement,
            javaTypeEnhancementState1,
            resolverSettings,
            typeCheckerContext,
            javaTypeEnhancementState,
            sourceFinder
        )
        return LazyJavaPackageFragmentProvider(settings)    }

}

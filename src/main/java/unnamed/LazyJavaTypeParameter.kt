package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.Variance

class LazyJavaTypeParameter(
    private val c : LazyJavaContext,
    private val javaTypeParameter : TypeParameter,
    index : Int,
    containingDeclaration : NodeResult
) : LazyTypeParameterBase(
    c.storageManager(),
    containingDeclaration,
    LazyJavaAnnotations(c, javaTypeParameter),
    javaTypeParameter.name,
    Variance.INVARIANT,
    false,
    index,
    SourceClassElement.NO_SOURCE,
    c.components().supertypeLoopChecker()
) {

    override fun bounds(): List<ElementEntry> = computeBounds()

    // Without declared upper bounds, falls back to a flexible Any..Any? bound
    private fun computeBounds() : List<ElementEntry> {
        val upperBounds = javaTypeParameter.upperBounds
        return when (upperBounds.isEmpty()) {
            true -> {
                val kotlinType = c.module().builtIns().anyType()
                val anyType = c.module().builtIns().nullableAnyType()
                return listOf(KotlinTypeFactory.flexibleType(kotlinType, anyType))
            }
            else -> {
                upperBounds.map { it ->
                    c.typeResolver().transformJavaType(it, TypeUsage.COMMON.toAttributes(
                        upperBoundForTypeParameter = this
                    )) }
            }
        }
    }

    override fun resolveBounds(bounds: List<ElementEntry>) : List<ElementEntry> {
        return c.components().signatureEnhancement().enhanceTypeParameterBounds(
            this,
            bounds,
            c
        )
    }

    override fun reportSupertypeLoopError(type: ElementEntry) {
    }
}

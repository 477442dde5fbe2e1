package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance

open class SubstitutionWrapper(private val substitution: TypeSubstitution) : TypeSubstitution() {
    override val isApproximationRequired
        get() = substitution.isApproximationRequired

    override fun isContravariantApproximationRequired() = substitution.isContravariantApproximationRequired()

    override fun filterAnnotations(annotations: ElementAnnotations) = substitution.filterAnnotations(annotations)

    override fun prepareTopLevelType(topLevelType: ElementEntry, position: Variance): ElementEntry {
        return substitution.prepareTopLevelType(topLevelType, position)
    }

    override val isEmpty
        get() = substitution.isEmpty

    override fun get(key: ElementEntry): ElementProjection? {
        return substitution[key]
    }

}

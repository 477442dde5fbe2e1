package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance

class NullableAnyTypeProjection(kotlinBuiltIns: BuiltIns) : TypeProjectionBase() {
    private val type: ElementEntry = kotlinBuiltIns.getNullableAnyType()

    override fun getType(): ElementEntry {
        return type
    }

    override fun getProjectionKind(): Variance {
        return Variance.OUT_VARIANCE
    }

    override fun isStarProjection(): Boolean {
        return true
    }

    override fun refine(kotlinTypeRefiner: TypeRefiner): TypeProjection {
        return this
    }
}

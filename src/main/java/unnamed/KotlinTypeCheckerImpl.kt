package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator

class KotlinTypeCheckerImpl constructor(override val kotlinTypeRefiner: TypeRefiner, val kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default):TypeCheckerContext {

    override val overridingUtil: OverridingUtil = OverridingUtil.createWithTypeRefiner(kotlinTypeRefiner)

    override fun isSubtypeOf(subtype: ElementEntry, supertype: ElementEntry): Boolean  =
    isSubtypeWithState(
        TypeCheckerStates.createState(
            allowedTypeVariable = true,
            typeSystemContext = kotlinTypePreparator,
            kotlinTypeRefiner = kotlinTypeRefiner
        ),
        subtype.asTypeMarker(),
        supertype.asTypeMarker()
    )

    fun isSubtypeWithState(
        state: TypeCheckerState, subType: TypeMarker, superType: TypeMarker
    ):Boolean = AbstractTypeChecker.isSubtype(
        context = state,
        subType = subType,
        superType = superType
    )


    override fun isEqual(a: ElementEntry, b: ElementEntry): Boolean =
    isEqualWithState(
        TypeCheckerStates.createState(
            allowedTypeVariable = false,
            typeSystemContext = kotlinTypePreparator,
            kotlinTypeRefiner = kotlinTypeRefiner
        ),
        a = a.asTypeMarker(),
        b = b.asTypeMarker()
    )

    fun isEqualWithState(
        state: TypeCheckerState,
        a: TypeMarker,
        b: TypeMarker
    ):Boolean = AbstractTypeChecker.isEqual(state, a, b)
}

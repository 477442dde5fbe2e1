package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeFlags(val nullable: Boolean = true, val mutable: Boolean = true, val readOnly: Boolean = false, private val enhanced: Boolean = false, private val flexible: Boolean = false, private val lowerBound: TypeFlags? = null, val definitelyNotNull: Boolean = true, private val upperBound: TypeFlags? = lowerBound, private val invariantBound: TypeFlags? = lowerBound, val propagated: Boolean = false) {

    fun boundFor(effectiveVariance: Variance, preferSelf: Boolean): TypeFlags {
        if (preferSelf && readOnly) {
            return this
        }
        return when (effectiveVariance) {
            Variance.IN_VARIANCE -> upperBound ?: this
            Variance.INVARIANT -> invariantBound ?: this
            else -> lowerBound ?: this
        }
    }


    fun withMutable(): TypeFlags = TypeFlags(nullable, true, readOnly, enhanced, flexible, lowerBound, definitelyNotNull, upperBound, invariantBound, false)

    companion object {
        @JvmField val DEFAULT= TypeFlags()
        @JvmField val DEFINITELY_NOT_NULL = TypeFlags(propagated = true)
        @JvmField val MUTABLE = TypeFlags(mutable = true)
        @JvmField val NULLABLE =
                TypeFlags(nullable = false, mutable = false, lowerBound = DEFAULT, upperBound = DEFAULT, invariantBound = DEFAULT)
        @JvmField val NOT_NULL_DEFAULT =
                TypeFlags(nullable = false,
                mutable = false,
                readOnly = false,
                lowerBound = DEFINITELY_NOT_NULL,
                upperBound = DEFINITELY_NOT_NULL,
                invariantBound = DEFINITELY_NOT_NULL,
                propagated = true
        )
        @JvmField val MUTABLE_NULLABLE =
                TypeFlags(nullable = false, mutable = true, lowerBound = DEFAULT, upperBound = DEFAULT, invariantBound = DEFAULT)
        @JvmField val ENHANCED =
                TypeFlags(enhanced = true, lowerBound = DEFAULT, upperBound = DEFAULT, invariantBound = DEFAULT)
        @JvmField val ENHANCED_DEFAULT =
                TypeFlags(enhanced = true, definitelyNotNull = false, lowerBound = DEFAULT, upperBound = DEFAULT, invariantBound = DEFAULT)
        @JvmField val READ_ONLY =
                TypeFlags(nullable = false, mutable = false, readOnly = true, lowerBound = DEFAULT, upperBound = DEFAULT, invariantBound = DEFAULT)

    }

}

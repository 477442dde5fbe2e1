package unnamed

class NonNullDelegateType private constructor(private val delegate: ElementModel, private val nullable: Boolean) :
    DelegatingSimpleType(), NotNullCapable, DefinitelyNotNullMarker {

    override fun isMarkedNullable(): Boolean {
        return false
    }

    override fun withNullability(nullable: Boolean): ElementModel {
        return if (nullable) {
            this.getDelegate().withNullability(nullable)
        } else {
            this
        }
    }

    override fun replaceAttributes(replacement: ElementEntry): ElementEntry {
        return NotNullTypes.makeNotNull(replacement.unwrap(), nullable)
    }

    override fun withNullability2(nullable: Boolean): TypeMarker {
        return withNullability(nullable)
    }

    override fun getDelegate(): ElementModel {
        return this.delegate
    }

    override fun replaceDelegate(delegate: ElementModel): NonNullDelegateType {
        return NonNullDelegateType(delegate, nullable)
    }

    override fun replaceAnnotations(newAnnotations: Annotations): NonNullDelegateType {
        return NonNullDelegateType(getDelegate().replaceAnnotations(newAnnotations), nullable)
    }

    override fun toString(): String {
        return "${this.getDelegate()} & Any"
    }

    override fun isNotNullCapable(): Boolean {
        return getDelegate().getConstructor() is TypeVariableConstructor
                || (getDelegate().getConstructor().getDeclarationDescriptor() as? TypeParameterDescriptor) != null
    }

    override fun replaceAnnotations2(newAnnotations: Annotations): TypeMarker {
        return replaceAnnotations(newAnnotations)
    }

    fun getDelegateType(): ElementModel {
        return this.delegate
    }

    companion object NonNullTypeFactory {

        private fun isDefinitelyNotNullable(h: TypeMarker): Boolean {
            return (h.getConstructor() is TypeVariableConstructor
                    || (h.getConstructor().getDeclarationDescriptor() as? TypeParameterDescriptor) != null
                    || h is CapturedType
                    || h is StubType)
        }

        /**
         * 判断给定类型是否需要包装为非空类型
         */
        private fun needsWrapping(h: TypeMarker, nullable: Boolean): Boolean {
            if (isDefinitelyNotNullable(h)) {
                if (h is StubType) {
                    return NullabilityUtils.isNullable(h)
                }

                val classifierDescriptorForDirectTypeConstructor = h.getConstructor().getDeclarationDescriptor()
                val typeParameter = classifierDescriptorForDirectTypeConstructor as? TypeParameterImpl
                if (typeParameter != null && !typeParameter.isInitialized()) {
                    return true
                }

                if (nullable && h.getConstructor().getDeclarationDescriptor() is TypeParameterDescriptor) {
                    return NullabilityUtils.isNullable(h)
                }

                return !NullabilityChecker.isSubtypeOfAny(h)
            }
            return false
        }

        fun create(type: TypeMarker, nullable: Boolean = false): NonNullDelegateType? {
            return when {
                type is NonNullDelegateType -> type
                else -> if (needsWrapping(type, nullable)) {
                    if (type is FlexibleType) {
                        assert(type.getLowerBound().getConstructor() == type.getUpperBound().getConstructor())
                    }

                    NonNullDelegateType(TypeUnwrapUtils.getAbbreviationType(type), nullable)
                } else null
            }
        }
    }
}

package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * [MemberScope] 的部分实现，为各成员提供默认实现。
 */
abstract class AbstractMemberScope : MemberScope {
    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<DeclarationNode> =
        emptyList()

    override fun getFunctionNames(): Set<Name> {
        return getContributedDescriptors(
            Flags.FUNCTIONS,
            kotlin.reflect.jvm.internal.impl.utils.alwaysTrue()
        ).mapNotNullTo(LinkedHashSet()) {
            if (it is DeclarationNode) it.name else null
        }
    }

    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierNode? {
        return null
    }

    override fun getVariableNames(): Set<Name> {
        return getContributedDescriptors(
            Flags.VARIABLES,
            kotlin.reflect.jvm.internal.impl.utils.alwaysTrue()
        ).mapNotNullTo(LinkedHashSet()) {
            if (it is DeclarationNode) it.name else null
        }
    }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<CodeNode> = emptyList()

    override fun getContributedDescriptors(kindFilter: Flags, nameFilter: (Name) -> Boolean): Collection<NodeResult> =
        emptyList()

    override fun getClassifierNames(): Set<Name>? = null
}

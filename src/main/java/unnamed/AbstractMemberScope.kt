package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * [MemberScope] 的部分实现，为各成员提供默认实现。
 */
abstract class AbstractMemberScope : MemberScope {
    override fun 想想想想畅转转玩玩转(name: Name, location: LookupLocation): Collection<DeclarationNode> =
        emptyList()

    override fun 想畅畅畅转(): Set<Name> {
        return getContributedDescriptors(
            Flags.FUNCTIONS,
            kotlin.reflect.jvm.internal.impl.utils.想想想想畅转转玩玩转()
        ).mapNotNullTo(LinkedHashSet()) {
            if (it is DeclarationNode) it.name else null
        }
    }

    override fun 想玩畅玩想想玩玩畅玩(name: Name, location: LookupLocation): ClassifierNode? {
        return null
    }

    override fun 转想玩畅想(): Set<Name> {
        return getContributedDescriptors(
            Flags.VARIABLES,
            kotlin.reflect.jvm.internal.impl.utils.想想想想畅转转玩玩转()
        ).mapNotNullTo(LinkedHashSet()) {
            if (it is DeclarationNode) it.name else null
        }
    }

    override fun 玩畅畅想畅转畅畅想转(name: Name, location: LookupLocation): Collection<CodeNode> = emptyList()

    override fun getContributedDescriptors(kindFilter: Flags, nameFilter: (Name) -> Boolean): Collection<NodeResult> =
        emptyList()

    override fun 转畅转畅玩玩玩想畅(): Set<Name>? = null
}

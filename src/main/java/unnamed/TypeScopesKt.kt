package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

fun ClassProto.getSubstitutedMemberScope(
    typeSubstitution: TypeSubstitution, kotlinTypeRefiner: KotlinTypeRefiner
): MemberScope {
    return MemberScopeFactory.getSubstitutedMemberScope(this, typeSubstitution, kotlinTypeRefiner)
}

fun ClassProto.getUnsubstitutedMemberScope(
    kotlinTypeRefiner: KotlinTypeRefiner
): MemberScope {
    return MemberScopeFactory.getUnsubstitutedMemberScope(this, kotlinTypeRefiner)
}

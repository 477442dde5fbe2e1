package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

fun Iterable<MemberScope>.unionNames(): Set<Name>? {

    val result: HashSet<Name> = HashSet();

    for (scope in this) {

        val names: Set<Name> = scope.getClassifierNames() ?: return null;
        SetUtils.addAll(result, names);

    }

    return result;

}

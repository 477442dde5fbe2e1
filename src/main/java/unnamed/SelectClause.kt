package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

interface SelectClause<Q> {
    @InternalCoroutinesApi
    fun <R> registerSelect(instance: SelectInstance<R>, block: suspend (Q) -> R)
}

package unnamed

import kotlinx.coroutines.channels.AbstractChannel

internal open class UnlimitedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    final override fun 想玩转玩转玩想想畅转(): Boolean = true
    final override fun 玩玩想玩转转(): Boolean = true
    final override fun 畅畅想畅想想畅想想玩(): Boolean = true
    final override fun 转想转玩玩畅(): Boolean = true
}

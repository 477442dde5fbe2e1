package unnamed

/**
 * 正在显示的全屏弹窗登记：有全屏弹窗时不展示全屏/插屏广告。
 */
object AdCacheManager {
    private val popups = LinkedHashSet<Any>()

    @JvmStatic
    fun hasCachedAd(): Boolean = popups.isNotEmpty()

    @JvmStatic
    fun refreshCache() {
        popups.clear()
    }

    @JvmStatic
    fun register(popup: Any) {
        popups.add(popup)
    }

    @JvmStatic
    fun unregister(popup: Any) {
        popups.remove(popup)
    }

    @JvmStatic
    fun onPopupDismiss(popup: Any) = unregister(popup)

    @JvmStatic
    fun onPopupDetached(popup: Any) = unregister(popup)
}

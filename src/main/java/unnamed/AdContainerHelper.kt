package unnamed

import android.widget.FrameLayout

/**
 * 全屏、插屏、激励广告的展示登记：展示中的广告未关闭前，新的全屏/插屏广告不再展示。
 */
object AdContainerHelper {
    private val showing = LinkedHashMap<String, AdShowController>()

    @JvmStatic
    fun isBusy(): Boolean = showing.isNotEmpty()

    @JvmStatic
    fun onShowed(id: String, controller: AdShowController) {
        showing[id] = controller
    }

    @JvmStatic
    fun onClosed(id: String) {
        showing.remove(id)
    }

    /** 启动时清掉上一次留下的登记。 */
    @JvmStatic
    fun prepare() {
        showing.clear()
    }

    @JvmStatic
    fun wrap(view: FrameLayout): AdContainer = AdContainer(view)

    @JvmStatic
    fun createContainer(view: FrameLayout): AdContainer = wrap(view)

    @JvmStatic
    fun toContainer(view: FrameLayout): AdContainer = wrap(view)
}

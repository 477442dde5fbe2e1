package unnamed

import android.content.Context
import android.view.ViewGroup

/**
 * 广告容器：广告视图渲染到的 ViewGroup；没有 ViewGroup 的容器用于全屏、插屏与激励视频。
 */
open class AdContainer() {
    private var root: ViewGroup? = null
    var adCreator: ((Int, Context, ViewGroup, AdObject?) -> AdHolderBase?)? = null
        private set

    val container: ViewGroup?
        get() = root

    constructor(group: ViewGroup) : this() {
        root = group
    }

    fun setRootView(view: ViewGroup?) {
        root = view
    }

    fun attach(view: ViewGroup?) = setRootView(view)
    fun attachTo(view: ViewGroup?) = setRootView(view)
    fun setContainer(view: ViewGroup?) = setRootView(view)
    fun setContainerView(view: ViewGroup?) = setRootView(view)
    fun setParentView(view: ViewGroup?) = setRootView(view)
    fun setParent(view: ViewGroup?) = setRootView(view)

    /** 自渲染信息流广告的视图创建器：按广告样式返回自定义 holder，返回 null 时使用默认样式。 */
    fun setAdCreator(creator: (Int, Context, ViewGroup, AdObject?) -> AdHolderBase?) {
        adCreator = creator
    }
}

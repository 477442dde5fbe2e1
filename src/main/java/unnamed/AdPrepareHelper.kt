package unnamed

/**
 * 展示广告前的准备。
 */
object AdPrepareHelper {
    @JvmStatic
    fun prepare() = AdContainerHelper.prepare()
}

package unnamed

/**
 * 自渲染广告的素材：标题、描述、图片地址。
 */
open class AdObject(var title: String? = null, var description: String? = null, var imageUrl: String? = null)

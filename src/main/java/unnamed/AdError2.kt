package unnamed

/**
 * 广告展示错误：错误码与错误信息。
 */
class AdError2(var code: Int = 0, var message: String? = null)

package unnamed

/**
 * 事件：广告状态变化。
 */
class AdEvent(val status: Int)

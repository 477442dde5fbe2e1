package unnamed

/**
 * 事件：首页重新可见，刷新。
 */
class RefreshEvent3

package unnamed

/**
 * 事件：关闭详情页。
 */
class DetailCloseEvent

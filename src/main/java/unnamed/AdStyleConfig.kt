package unnamed

/**
 * 广告展示样式配置；默认样式。
 */
class AdStyleConfig

package unnamed

/**
 * 广告加载选项：是否为预加载、是否强制加载（Java 里是 setPreload、setForceLoad）。
 */
class AdLoadConfig {
    var isPreload = false
    var isForceLoad = false
}

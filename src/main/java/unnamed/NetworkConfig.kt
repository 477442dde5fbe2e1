package unnamed

import okhttp3.Interceptor

/**
 *
 * Description:
 * 网络第三方组件配置

 */
class NetworkConfig private constructor() {
    var baseUrl: String? = null
    var cache: HttpConfig.HttpConfigBuilder? = null
    var interceptors: List<Interceptor>? = null

    companion object {
        fun build(init: NetworkConfig.() -> Unit): NetworkConfig {
            val networkConfig = NetworkConfig()
            networkConfig.init()
            return networkConfig
        }
    }
}

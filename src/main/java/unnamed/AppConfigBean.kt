package unnamed

/** The app's start-up settings, made once by MainApplication and handed to [AppConfig.setConfig]. */
class AppConfigBean private constructor(
    val type: Int, val key: String, val value: String, val extra: String, val tag: String,
) {
    fun isDebug() = AppConfig.isDebug()

    /** True once the application has handed these settings over. */
    fun isReady() = AppConfig.config === this

    class Builder {
        private var type = 0
        private var key = ""
        private var value = ""
        private var extra = ""
        private var tag = ""

        fun setType(type: Int) = apply { this.type = type }
        fun setKey(key: String) = apply { this.key = key }
        fun setValue(value: String) = apply { this.value = value }
        fun setExtra(extra: String) = apply { this.extra = extra }
        fun setTag(tag: String) = apply { this.tag = tag }
        fun build() = AppConfigBean(type, key, value, extra, tag)
    }
}

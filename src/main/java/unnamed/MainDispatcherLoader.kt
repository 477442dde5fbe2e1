package unnamed

import java.util.ServiceLoader

internal object MainDispatcherLoader {
    private val FAST_SERVICE_LOADER_ENABLED = SystemProps.systemProp(
        "kotlinx.coroutines.fast.service.loader", true
    )

    @JvmField
    val mainDispatcher: MainCoroutineDispatcher = loadMainDispatcher()

    @Suppress("DEPRECATION")
    private fun loadMainDispatcher(): MainCoroutineDispatcher {
        return try {
            val factories = if (FAST_SERVICE_LOADER_ENABLED) {
                FastServiceLoader.loadMainDispatcherFactory()
            } else {
                ServiceLoader.load(MainDispatcherFactory::class.java, MainDispatcherFactory::class.java.classLoader).iterator().asSequence().toList()
            }
            factories.maxByOrNull { it.loadPriority }?.tryCreateDispatcher(factories) ?: createMissingDispatcher()
        } catch (e: Throwable) {
            createMissingDispatcher(e)
        }
    }
}

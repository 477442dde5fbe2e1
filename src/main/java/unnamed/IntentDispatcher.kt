package unnamed

import android.content.Intent

/**
 * Takes the launch intent: one that names a start page (under [EXTRA_START_PAGE], as a page id)
 * hands that page to [StartupTasks] for the first launch.
 */
object IntentDispatcher {
    const val EXTRA_START_PAGE = "start_page"

    @JvmStatic
    fun dispatch(intent: Intent?) {
        val pageId = intent?.getIntExtra(EXTRA_START_PAGE, -1) ?: -1
        if (pageId >= 0) StartupTasks.setStartPage(pageId)
    }
}

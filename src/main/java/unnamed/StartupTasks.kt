package unnamed

import android.app.Activity

/**
 * The first launch's start-up step: the launcher goes on once it is done, and a start page handed in for the first launch ([setStartPage], a page id) opens in place of the
 * main screen once, through [TargetIntentBuilder].
 */
object StartupTasks {

    interface FinishListener {
        fun onFinish()
    }

    private var startPage = -1

    @JvmStatic
    fun setStartPage(pageId: Int) {
        startPage = pageId
    }

    @JvmStatic
    fun isReady(): Boolean = startPage >= 0

    @JvmStatic
    fun runAfterStartup(listener: FinishListener) {
        listener.onFinish()
    }

    @JvmStatic
    fun handleStartup(activity: Activity) {
        if (!isReady()) return
        val pageId = startPage
        startPage = -1
        activity.startActivity(TargetIntentBuilder.build(activity, pageId))
    }
}

package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * Keeps the task AB group the server hands out with the user info.
 */
object TaskAbStore {
    private const val KEY_TASK_AB = "task_ab"

    @JvmStatic
    fun save(taskAB: Int?) {
        if (taskAB != null) {
            SPUtils.getInstance().put(KEY_TASK_AB, taskAB)
        }
    }
}

package unnamed

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.ABType

/** The A/B groups the server assigned this device, by test (-1 while none is assigned). */
object AbTestConfig {
    private fun key(type: ABType) = "ab_group_" + type.name

    @JvmStatic
    fun getGroup(type: ABType): Int = SPUtils.getInstance().getInt(key(type), -1)

    @JvmStatic
    fun setGroup(type: ABType, group: Int) = SPUtils.getInstance().put(key(type), group)

    @JvmStatic
    fun isGroup(type: ABType, group: Int): Boolean = getGroup(type) == group

    @JvmStatic
    fun isAbEnabled(type: ABType, group: Int): Boolean = isGroup(type, group)
}

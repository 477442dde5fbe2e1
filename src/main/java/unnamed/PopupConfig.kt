package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.act.NewPeopleVipBean

/**
 * The new-user free VIP offer the server hands out, and whether its pop-ups were shown: the offer
 * pop-up (onShowPopup) and the "VIP gained" pop-up (markShown).
 */
object PopupConfig {
    private const val KEY_VIP_BEAN = "new_people_vip_bean"
    private const val KEY_POPUP_SHOWN = "new_people_vip_popup_shown"
    private const val KEY_GAINED_SHOWN = "new_people_vip_gained_shown"

    @JvmStatic
    fun getVipBean(): NewPeopleVipBean? =
        SPUtils.getInstance().getString(KEY_VIP_BEAN, "").takeIf { it.isNotEmpty() }
            ?.let { GsonUtils.fromJson(it, NewPeopleVipBean::class.java) }

    @JvmStatic
    fun setVipBean(bean: NewPeopleVipBean?) {
        SPUtils.getInstance().put(KEY_VIP_BEAN, if (bean == null) "" else GsonUtils.toJson(bean))
    }

    @JvmStatic
    fun onShowPopup() = SPUtils.getInstance().put(KEY_POPUP_SHOWN, true)

    @JvmStatic
    fun markShown() = SPUtils.getInstance().put(KEY_GAINED_SHOWN, true)
}

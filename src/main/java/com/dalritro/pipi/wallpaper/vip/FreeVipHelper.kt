package com.dalritro.pipi.wallpaper.vip

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.google.gson.reflect.TypeToken

/**
 * Free unlocks of single VIP items: by rewarded ads (a count per item up to the server's threshold,
 * Detain4GetFreeChanceDialog) or by a single purchase (SinglePayConfirmDialog).
 */
class FreeVipHelper private constructor() {

    class UnlockRecord(var execId: String = "", var type: Int = 0, var playVideoCount: Int = 0)

    companion object {
        private const val KEY_RECORDS = "free_vip_ad_records"
        private const val KEY_UNLOCKED = "free_vip_unlocked"
        private const val TYPE_AD = 1

        val instance: FreeVipHelper by lazy { FreeVipHelper() }

        /** Actions the rewarded-ad unlock applies to: any action a page named. */
        fun isSupportedType(actionType: Int): Boolean = actionType >= 0

        /** The item's rewarded ads reached the threshold. */
        fun isVideoAllowed(execId: String?): Boolean {
            val record = instance.findRecord(execId, TYPE_AD) ?: return false
            return record.playVideoCount >= instance.getUnlockThreshold()
        }

        fun addUnlock(execId: String?, beanType: BeanType) {
            val set = unlocked()
            set.add(beanType.name + ":" + execId)
            SPUtils.getInstance().put(KEY_UNLOCKED, set)
        }

        fun isBeanUnlocked(bean: BaseBean): Boolean =
            unlocked().contains(bean.beanType.name + ":" + bean.execId)

        fun needsPayment(bean: BaseBean): Boolean = !isBeanUnlocked(bean)

        private fun unlocked(): MutableSet<String> =
            HashSet(SPUtils.getInstance().getStringSet(KEY_UNLOCKED, emptySet()))
    }

    fun getUnlockThreshold(): Int = AdManager.adConfig?.adUnlockVipContent ?: 3

    fun findRecord(execId: String?, type: Int): UnlockRecord? =
        records().firstOrNull { it.execId == execId && it.type == type }

    fun updateRecord(execId: String?, count: Int) {
        val list = records()
        val record = list.firstOrNull { it.execId == execId && it.type == TYPE_AD }
            ?: UnlockRecord(execId ?: "", TYPE_AD).also { list.add(it) }
        record.playVideoCount = count
        SPUtils.getInstance().put(KEY_RECORDS, GsonUtils.toJson(list))
    }

    private fun records(): ArrayList<UnlockRecord> {
        val json = SPUtils.getInstance().getString(KEY_RECORDS, "")
        if (json.isEmpty()) return ArrayList()
        return GsonUtils.fromJson(json, object : TypeToken<ArrayList<UnlockRecord>>() {}.type)
    }
}

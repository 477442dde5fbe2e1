/*
 * Connects the widget screens to the local widget database, the remote widget list and detail
 * requests, and the reward-ad unlock flow, and reports every result through one of six stored
 * callback slots. Database work runs as ThreadUtils IO tasks and reports from onSuccess, while
 * network calls go through WallpaperStatReporter with a JSON body that always carries clientType.
 * onWidgetClick uses vipStatus to choose between unlocking at once, showing a dialog and an ad, or
 * navigating, and dispatchToCallback picks the slot by flag. A listener must be stored before the
 * call whose result it should get, because a null slot silently drops that result.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.widget.bean.WidgetDetailInfoDto
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum
import org.json.JSONObject

/**
 * 数据与业务管理器
 * 负责：
 * 1. 发起网络请求 (WallpaperStatReporter)
 * 2. 数据库操作 (AppWidgetDatabase)
 * 3. 处理广告解锁逻辑
 * 4. 通过回调接口通知结果
 */
class WidgetDataManager {

    // --- Callbacks ---
    private var detailCallbackStore: HuaTuanBindResultCallback? = null
    /**
     * Each slot holds at most one listener and setting a new one replaces the old. This slot gets
     * the island pet list, its failure notice and unlocks dispatched with flag 3.
     */
    private var widgetListCallbackStore: PingInput? = null
    private var selectionCallbackStore: OnUserEffectHandler? = null
    private var recentCallbackStore: FZFloatTextInput? = null
    /**
     * Gets the AirPods style list and unlocks dispatched with flag 4.
     */
    private var airpodsCallbackStore: OneKeyPlatform? = null
    /**
     * Only fetchWidgetDto writes to this slot, and only when the response parses into a dto.
     */
    private var dtoCallbackStore: PGDialogNativeExpressAdTipsDialog? = null

    // --- Getters ---
    fun get详情Callback() = detailCallbackStore
    /**
     * The getters return whatever is stored now, which may be null if nothing was set or it was
     * cleared.
     */
    fun get列表Callback() = widgetListCallbackStore
    fun get最近使用Callback() = recentCallbackStore
    fun getAirpodsCallback() = airpodsCallbackStore
    fun getDtoCallback() = dtoCallbackStore
    fun get选择Callback() = selectionCallbackStore

    /**
     * Sent under the same key in every network request body built in this class.
     */
    private val clientType = 109

    // --- Setters ---

    fun setDetailCallback(cb: HuaTuanBindResultCallback?) { this.detailCallbackStore = cb }
    fun setWidgetListCallback(cb: PingInput?) { this.widgetListCallbackStore = cb }
    fun setSelectionCallback(cb: OnUserEffectHandler?) { this.selectionCallbackStore = cb }
    fun setRecentCallback(cb: FZFloatTextInput?) { this.recentCallbackStore = cb }
    fun setAirpodsCallback(cb: OneKeyPlatform?) { this.airpodsCallbackStore = cb }
    fun setDtoCallback(cb: PGDialogNativeExpressAdTipsDialog?) { this.dtoCallbackStore = cb }

    /**
     * The bind variants take non-null listeners, so they can only fill a slot. Only the set
     * variants can clear one back to null.
     */
    fun bindDetailCallback(cb: HuaTuanBindResultCallback) { this.detailCallbackStore = cb }
    fun bindWidgetListCallback(cb: PingInput) { this.widgetListCallbackStore = cb }
    fun bindSelectionCallback(cb: OnUserEffectHandler) { this.selectionCallbackStore = cb }
    fun bindRecentCallback(cb: FZFloatTextInput) { this.recentCallbackStore = cb }
    fun bindAirpodsCallback(cb: OneKeyPlatform) { this.airpodsCallbackStore = cb }
    fun bindDtoCallback(cb: PGDialogNativeExpressAdTipsDialog) { this.dtoCallbackStore = cb }

    // --- Logic Methods ---

    // Names the screens use
    fun setRecentCallbackNonNull(cb: FZFloatTextInput) = bindRecentCallback(cb)
    fun setWidgetListCallbackNonNull(cb: PingInput) = bindWidgetListCallback(cb)
    /**
     * Forwards to fetchWidgetDto, so the result arrives through the dto slot and not the list
     * slot.
     */
    fun requestWidgetList(paramCode: String = "") = fetchWidgetDto(paramCode)

    /**
     * Runs the full onWidgetClick decision. widgetInfo wins over widgetInfoBean when both are
     * given, and status defaults through from to actionType, so a call that passes only actionType
     * = 3 ends up with flag 3.
     */
    fun showRewardAdFor(
        activity: Activity, config: WidgetConfigEntity? = null, widgetInfo: WidgetInfoBean? = null,
        widgetInfoBean: WidgetInfoBean? = null, actionType: Int = 0, from: Int = actionType, status: Int = from
    ) = onWidgetClick(activity, config, widgetInfo ?: widgetInfoBean, status)

    /**
     * No config is passed, so vipStatus comes only from widgetInfo and defaults to 2 when that is
     * null.
     */
    fun handleWidgetClick(context: Activity, widgetInfo: WidgetInfoBean?, source: Int) =
        onWidgetClick(context, null, widgetInfo, source)


    /**
     * A missing row throws inside the background task, so the detail callback gets onLoadFailed(0)
     * instead of a null result.
     */
    fun queryWidgetAt(position: Int) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetConfigEntity>() {
            override fun doInBackground(): WidgetConfigEntity {
                val db = AppWidgetDatabase.getInstance().settingsDao()
                return db.getByPosition(position) ?: throw IllegalStateException(StringEncoder.encode("TlNeEVlZTBNGU1ZfUVgRek95Q0VhXklVVUVnWRhRTBZeSQg=") + position)
            }
            override fun onSuccess(result: WidgetConfigEntity?) {
                if (result == null) return
                detailCallbackStore?.onWidgetLoaded(result)
            }
            override fun onFail(t: Throwable?) { detailCallbackStore?.onLoadFailed(0) }
            override fun onCancel() {}
        })
    }

    /**
     * Inserts cfg and then reads it back by the row id the insert returned, so onWidgetSaved gets
     * the stored copy with its generated id. flag is passed through unchanged.
     */
    fun loadWidgetInfo(cfg: WidgetConfigEntity, flag: Int) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetConfigEntity?>() {
            override fun doInBackground(): WidgetConfigEntity? {
                val db = AppWidgetDatabase.getInstance().settingsDao()
                // The long row id is narrowed to Int to match getById.
                val id = db.insert(cfg).toInt()
                return db.getById(id)
            }
            override fun onSuccess(result: WidgetConfigEntity?) {
                if (result == null) return
                detailCallbackStore?.onWidgetSaved(result, flag)
            }
            // A failed insert or read is dropped, and no callback hears about it.
            override fun onFail(t: Throwable?) {}
            override fun onCancel() {}
        })
    }

    /**
     * When findMatching finds no row, the result is null and the selection callback is not called.
     */
    fun loadSelectedWidget(cfg: WidgetConfigEntity) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetConfigEntity?>() {
            override fun doInBackground(): WidgetConfigEntity? {
                val db = AppWidgetDatabase.getInstance().settingsDao()
                return db.findMatching(cfg)
            }
            override fun onSuccess(result: WidgetConfigEntity?) {
                if (result == null) return
                selectionCallbackStore?.onWidgetSelected(result)
            }
            override fun onFail(t: Throwable?) {}
            override fun onCancel() {}
        })
    }

    fun loadDefaultWidget(cfg: WidgetConfigEntity) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetConfigEntity?>() {
            override fun doInBackground(): WidgetConfigEntity? {
                // The editor's save: the edited config the caller just put in cfg is written back
                AppWidgetDatabase.getInstance().stateDao().saveConfig(cfg.id, cfg.config)
                val db = AppWidgetDatabase.getInstance().settingsDao()
                // The row is read back after the write, so onWidgetSaved gets the stored state and
                // not the caller's object. The flag is always 0 on this path.
                return db.getById(cfg.id)
            }
            override fun onSuccess(result: WidgetConfigEntity?) {
                if (result == null) return
                detailCallbackStore?.onWidgetSaved(result, 0)
            }
            override fun onFail(t: Throwable?) {}
            override fun onCancel() {}
        })
    }

    /**
     * The result goes to the recent slot, the same one queryWidgetsByText and
     * deleteWidgetAndReload use, so the most recent completion decides what that screen shows.
     */
    fun loadWidgetsByCode(code: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetConfigEntity>>() {
            override fun doInBackground(): List<WidgetConfigEntity> {
                val db = AppWidgetDatabase.getInstance().settingsDao()
                return db.queryByCode(code)
            }
            override fun onSuccess(result: List<WidgetConfigEntity>?) {
                if (result == null) return
                // The list is copied into a new ArrayList because the callback takes that type.
                recentCallbackStore?.onWidgetsLoaded(ArrayList<WidgetConfigEntity>().apply { addAll(result) })
            }
            override fun onFail(t: Throwable?) {}
            override fun onCancel() {}
        })
    }

    fun queryWidgetsByText(text: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetConfigEntity>>() {
            override fun doInBackground(): List<WidgetConfigEntity> {
                val db = AppWidgetDatabase.getInstance().settingsDao()
                return db.queryByText(text)
            }
            override fun onSuccess(result: List<WidgetConfigEntity>?) {
                if (result == null) return
                recentCallbackStore?.onWidgetsLoaded(ArrayList<WidgetConfigEntity>().apply { addAll(result) })
            }
            override fun onFail(t: Throwable?) {}
            override fun onCancel() {}
        })
    }

    /**
     * The request body has three fields, and the response's data field is parsed with Gson into
     * WidgetDetailInfoDto. A null response, or a dto without widgetInfoList, ends with no callback
     * at all. Only a network failure reaches onLoadFailed().
     */
    fun loadWidgetDetail(code: String) {
        val json = JSONObject().apply {
            put(StringEncoder.encode("QF1UVFs="), 1)
            put(StringEncoder.encode("WltUVlJCe1xRUw=="), code)
            put(StringEncoder.encode("W1dCQl5ZVg=="), clientType)
        }
        WallpaperStatReporter().requestWidgetDetail(json, object : NetRequestListener() {
            override fun onSuccess(response: JSONObject?) {
                val dto = if (response == null) null
                else GsonUtils.fromJson(response.optString(StringEncoder.encode("SVNEUA==")), WidgetDetailInfoDto::class.java)
                dto?.widgetInfoList?.let { detailCallbackStore?.onWidgetDetailLoaded(it) }
            }
            override fun onFailure(err: JSONObject?) { detailCallbackStore?.onLoadFailed() }
        })
    }

    /**
     * Keeps only widgets from the first group whose widgetCode equals some AirpodsStyleEnum entry,
     * and pairs each with that style. For example, if the group has 3 widgets and 2 codes match,
     * the list holds 2 items. An unparsable response still delivers an empty list.
     */
    fun loadAirpodsWidgets() {
        val json = JSONObject().apply {
            put(StringEncoder.encode("TlNEVFBZSkp2WVNI"), StringEncoder.encode("HAIAAAY="))
            put(StringEncoder.encode("W1dCQl5ZVg=="), clientType)
        }
        WallpaperStatReporter().requestWidgetList(json, object : NetRequestListener() {
            override fun onSuccess(response: JSONObject?) {
                val dto = if (response == null) null
                else GsonUtils.fromJson(response.optString(StringEncoder.encode("SVNEUA==")), WidgetListDto::class.java)
                val list = ArrayList<AirpodsWidgetItem>()
                // Only the first group of widgetInfoList is read, and any further groups are
                // ignored.
                dto?.widgetInfoList.orEmpty().firstOrNull()?.widgetList?.forEach { info ->
                    val match = AirpodsStyleEnum.values().firstOrNull { info.widgetCode == it.widgetCode }
                    if (match != null) list.add(AirpodsWidgetItem(info, match))
                }
                airpodsCallbackStore?.onListLoaded(list)
            }
            override fun onFailure(err: JSONObject?) { widgetListCallbackStore?.onLoadFailed() }
        })
    }

    /**
     * Builds the pet list shown to the list slot, with the default pet always first whether the
     * request succeeds or fails.
     */
    fun loadIslandPets() {
        val json = JSONObject().apply {
            put(StringEncoder.encode("TlNEVFBZSkp2WVNI"), StringEncoder.encode("HAIAAAI="))
            put(StringEncoder.encode("W1dCQl5ZVg=="), clientType)
        }
        WallpaperStatReporter().requestWidgetList(json, object : NetRequestListener() {
            override fun onSuccess(response: JSONObject?) {
                val dto = if (response == null) null
                else GsonUtils.fromJson(response.optString(StringEncoder.encode("SVNEUA==")), WidgetListDto::class.java)
                val list = ArrayList<IslandPetBean>()
                // Inserted before the loop, so the default stays at index 0 ahead of every fetched
                // pet.
                list.add(0, IslandPetBean.createDefault())

                dto?.widgetInfoList.orEmpty().firstOrNull()?.widgetList?.forEach { info ->
                    val enum = IslandPetMapper.fromWidgetCode(info.widgetCode ?: "")
                    val bean = IslandPetBean().apply {
                        pet = enum
                        widgetInfoBean = info
                    }
                    // The bean is built before the check, but only widgets that map to a real pet
                    // are kept. For example, two known codes and one unknown code give a list of
                    // 3: the default plus two pets.
                    if (enum != IslandPetEnum.Null) list.add(bean)
                }
                widgetListCallbackStore?.onListLoaded(list)
            }
            // The failure notice comes first, then a list holding only the default pet, so the
            // screen still has one entry to show.
            override fun onFailure(err: JSONObject?) {
                widgetListCallbackStore?.onLoadFailed()
                val fallback = ArrayList<IslandPetBean>()
                fallback.add(0, IslandPetBean.createDefault())
                widgetListCallbackStore?.onListLoaded(fallback)
            }
        })
    }

    /**
     * paramCode fills the same key that the AirPods and pet loaders fill with fixed values. A
     * failed request produces no callback.
     */
    fun fetchWidgetDto(paramCode: String = "") {
        val json = JSONObject().apply {
            put(StringEncoder.encode("TlNEVFBZSkp2WVNI"), paramCode)
            put(StringEncoder.encode("W1dCQl5ZVg=="), clientType)
        }
        WallpaperStatReporter().requestWidgetList(json, object : NetRequestListener() {
            override fun onSuccess(response: JSONObject?) {
                val dto = if (response == null) null
                else GsonUtils.fromJson(response.optString(StringEncoder.encode("SVNEUA==")), WidgetListDto::class.java)
                if (dto != null) dtoCallbackStore?.onWidgetListLoaded(dto)
            }
            override fun onFailure(err: JSONObject?) {}
        })
    }

    /**
     * The delete and the re-query run in the same background task, so the refreshed list is read
     * only after the row is gone.
     */
    fun deleteWidgetAndReload(widget: WidgetConfigEntity, text: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetConfigEntity>>() {
            override fun doInBackground(): List<WidgetConfigEntity> {
                val db = AppWidgetDatabase.getInstance().settingsDao()
                db.removeById(widget.id)
                return db.queryByText(text)
            }
            override fun onSuccess(result: List<WidgetConfigEntity>?) {
                if (result == null) return
                recentCallbackStore?.onWidgetsLoaded(ArrayList<WidgetConfigEntity>().apply { addAll(result) })
            }
            override fun onFail(t: Throwable?) {}
            override fun onCancel() {}
        })
    }

    fun onWidgetClick(activity: Activity, cfg: WidgetConfigEntity? = null, info: WidgetInfoBean? = null, flag: Int) {
        // cfg's status takes precedence over info's, and 2 is used when both are absent, which
        // leads to an immediate unlock.
        val vipStatus = cfg?.vipStatus ?: info?.vipStatus ?: 2
        // With flag 3 the event bean is always info, even when cfg is present. Any other flag
        // prefers cfg and falls back to info.
        val msgBean = if (flag == 3) info else cfg ?: info
        val actionType = if (flag == 3) 12 else 13
        val fromPage = if (flag == 3) StringEncoder.encode("yrOF1L2e3YGu3piL1LO03peN") else StringEncoder.encode("yom01YyA0JyT0LSo25GE")
        val helper = EventHelper().apply {
            // The bean is null when the chosen object is not a BaseBean.
            bean = msgBean as? BaseBean
            this.actionType = actionType
            this.fromPage = fromPage
        }

        // 状态为 2 或已满足条件时直接回调；0 需先看激励广告；1 需跳转处理
        if (AppManager.hasVipTypeOne() || vipStatus == 2) {
            // hasVipTypeOne skips the vipStatus check entirely.
            dispatchToCallback(flag)
            return
        }

        // Any vipStatus other than 0, 1 or 2 ends here with no callback and no UI.
        when (vipStatus) {
            0 -> {
                // When NewAppWidgetManager is disabled, the dialog is shown first and the ad
                // follows only after it completes.
                if (!NewAppWidgetManager.isEnabled()) {
                    showTrialDialog(activity, cfg, info, helper, flag)
                } else {
                    showRewardAd(activity, cfg, info, flag)
                }
            }
            1 -> {
                // This branch either unlocks directly or opens the detail screen with helper.
                // Navigation itself fires no callback.
                if (AppManager.shouldShowPrivacy()) dispatchToCallback(flag)
                else DetailNavigator.start(activity, helper)
            }
        }
    }

    /**
     * The reward ad starts only from onComplete. Any other way of leaving the dialog leads to no
     * unlock here.
     */
    private fun showTrialDialog(activity: Activity, cfg: WidgetConfigEntity?, info: WidgetInfoBean?, helper: EventHelper, flag: Int) {
        WallPaperModuleHelper.showSupportAuthor(activity, helper, object : ActionCallback {
            override fun onComplete() {
                showRewardAd(activity, cfg, info, flag)
            }
        })
    }

    private fun showRewardAd(activity: Activity, cfg: WidgetConfigEntity?, info: WidgetInfoBean?, flag: Int) {
        // The progress indicator is shown before the ad is built. onAdShowed or onAdFailed hides
        // it.
        AppManager.showProgress(StringEncoder.encode("yLiQ2YqL3IuY"), 1, activity)
        // Flag 3 uses AD_44025, and every other flag uses AD_44029.
        val adTag = if (flag == 3) AdTag.AD_44025 else AdTag.AD_44029
        AdShowController.AdShowControllerBuilder(adTag)
            .forceShow()
            .setContainer(AdContainer())
            .setListener(object : AbsAdListener() {
                override fun onAdClosed(controller: AdShowController) {
                    dispatchToCallback(flag)
                }

                override fun onAdFailed(controller: AdShowController) {
                    // Hidden here too because onAdShowed never runs on failure. A failed ad still
                    // unlocks.
                    AppManager.hideProgress(activity)
                    dispatchToCallback(flag)
                }

                override fun onAdShowed(controller: AdShowController) {
                    AppManager.hideProgress(activity)
                }

                override fun onRewardVerified(controller: AdShowController) {
                    dispatchToCallback(flag)
                }
            })
            .build()
            .show(activity)
    }

    // 按入口类型分发解锁结果
    private fun dispatchToCallback(flag: Int) {
        // Flags 2, 3 and 4 pick their own slots, and any other value, including 0 and 1, goes to
        // the detail slot. For example, handleWidgetClick with source 5 unlocks through the detail
        // callback.
        when(flag) {
            2 -> selectionCallbackStore?.onUnlock(flag)
            3 -> widgetListCallbackStore?.onUnlock(flag)
            4 -> airpodsCallbackStore?.onUnlock(flag)
            else -> detailCallbackStore?.onUnlock(flag)
        }
    }
}

package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** The older name of the app's event reports: the same reports as [EventTracker2]. */
object EventTracker {
    @JvmStatic
    fun track(
        eventName: String? = null, params: JSONObject? = null, type: String? = null,
    ) = EventTracker2.send(eventName ?: type, params)

    @JvmStatic
    fun trackEvent(
        eventName: String? = null, params: JSONObject? = null,
    ) = EventTracker2.send(eventName, params)

    @JvmStatic
    fun report(
        eventName: String? = null, params: JSONObject? = null,
    ) = EventTracker2.send(eventName, params)

    @JvmStatic
    fun trackPageView(
        eventName: String? = null, params: JSONObject? = null,
    ) = EventTracker2.send(eventName, params)

    @JvmStatic
    fun buildTrackParams(
        vararg args: Any?, action: Any? = null, id: Any? = null, contentType: Any? = null,
        eventName: Any? = null, eventSource: Any? = null, source: Any? = null,
        eventContentType: Any? = null, eventContent: Any? = null, pageId: Any? = null,
        themeTitle: Any? = null, page: Any? = null, sPage: Any? = null, element: Any? = null,
        pageNames: Any? = null, state: Any? = null, extra: Any? = null, fromPage: Any? = null,
        subModuleName: Any? = null, bizEventStatus: Any? = null, objectId: Any? = null,
        adId: Any? = null, activityType: Any? = null, viewName: Any? = null, popupName: Any? = null,
        positionName: Any? = null, goodsName: Any? = null, execId: Any? = null, payMode: Any? = null,
        payScene: Any? = null,
    ): JSONObject = EventTracker2.params(args,
            "action" to action, "id" to id, "contentType" to contentType, "eventName" to eventName,
            "eventSource" to eventSource, "source" to source,
            "eventContentType" to eventContentType, "eventContent" to eventContent,
            "pageId" to pageId, "themeTitle" to themeTitle, "page" to page, "sPage" to sPage,
            "element" to element, "pageNames" to pageNames, "state" to state, "extra" to extra,
            "fromPage" to fromPage, "subModuleName" to subModuleName,
            "bizEventStatus" to bizEventStatus, "objectId" to objectId, "adId" to adId,
            "activityType" to activityType, "viewName" to viewName, "popupName" to popupName,
            "positionName" to positionName, "goodsName" to goodsName, "execId" to execId,
            "payMode" to payMode, "payScene" to payScene,
        )

    @JvmStatic
    fun buildParams(
        vararg args: Any?, action: Any? = null, fromPage: Any? = null, actionType: Any? = null,
        execId: Any? = null, paramThemeId: Any? = null, contentId: Any? = null,
        status: Any? = null, actionVal: Any? = null,
    ): JSONObject = EventTracker2.params(args,
            "action" to action, "fromPage" to fromPage, "actionType" to actionType,
            "execId" to execId, "paramThemeId" to paramThemeId, "contentId" to contentId,
            "status" to status, "actionVal" to actionVal,
        )

    @JvmStatic
    fun paramsOf(
        page: Any? = null, action: Any? = null, type: Any? = null, content: Any? = null,
    ): JSONObject = EventTracker2.params(emptyArray(),
            "page" to page, "action" to action, "type" to type, "content" to content,
        )
}

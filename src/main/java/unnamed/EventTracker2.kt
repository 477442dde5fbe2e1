package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The app's event reports: each call names an event and its properties, built by the build*
 * functions (every named property under its own name, the unnamed ones in order under arg1, arg2..),
 * and hands them to the analytics SDK.
 */
object EventTracker2 {
    @JvmStatic
    fun track(
        eventName: String? = null, params: JSONObject? = null, event_name: String? = null,
        key_type: String? = null, track: JSONObject? = null,
    ) = send(eventName ?: event_name ?: key_type, params ?: track)

    @JvmStatic
    fun trackEvent(
        eventName: String? = null, params: JSONObject? = null, eventType: String? = null,
        e1: String? = null, event: String? = null, eventParams: JSONObject? = null,
        map: JSONObject? = null,
    ) = send(eventName ?: eventType ?: e1 ?: event, params ?: eventParams ?: map)

    @JvmStatic
    fun report(
        eventName: String? = null, params: JSONObject? = null, currentPage: String? = null,
        eventCode: String? = null, trackParams: JSONObject? = null,
        eventParams: JSONObject? = null,
    ) = send(eventName ?: currentPage ?: eventCode, params ?: trackParams ?: eventParams)

    @JvmStatic
    fun reportEvent(
        eventName: String? = null, params: JSONObject? = null,
    ) = send(eventName, params)

    @JvmStatic
    fun reportTrackAllPlatforms(
        eventName: String? = null, params: JSONObject? = null,
    ) = send(eventName, params)

    @JvmStatic
    fun log(
        eventName: String? = null, params: JSONObject? = null,
    ) = send(eventName, params)

    @JvmStatic
    fun logEvent(
        eventName: String? = null, params: JSONObject? = null,
    ) = send(eventName, params)

    @JvmStatic
    fun buildTrackParams(
        vararg args: Any?, fromPage: Any? = null, actionType: Any? = null,
        actionResult: Any? = null, modeType: Any? = null, voiceOpenResult: Any? = null,
        listType: Any? = null, classifyName: Any? = null, eventDesc: Any? = null,
        articleId: Any? = null, extra1: Any? = null, clickId: Any? = null, objectName: Any? = null,
        objectState: Any? = null, objectType: Any? = null, cId: Any? = null, execId: Any? = null,
        viewStatic: Any? = null, beanType: Any? = null, currentTaskId: Any? = null,
        pageIdentify: Any? = null, dropCode: Any? = null, tabName: Any? = null,
        pageName: Any? = null, widgetType: Any? = null, behaviorType: Any? = null,
        widgetContent: Any? = null, entityId: Any? = null, pageLabel: Any? = null,
        elementName: Any? = null, elementLabel: Any? = null, secondTabName: Any? = null,
        resourceId: Any? = null, sex: Any? = null, itemType: Any? = null, channelId: Any? = null,
        fromScene: Any? = null, phoneNum: Any? = null, portraitOrLandscape: Any? = null,
        landmark: Any? = null, categoryName: Any? = null, blockName: Any? = null,
        action: Any? = null, module: Any? = null, type: Any? = null, class_name: Any? = null,
        page: Any? = null, duration: Any? = null, source: Any? = null, wallType: Any? = null,
        contentId: Any? = null, eventPageName: Any? = null, eventLocalPageName: Any? = null,
        eventValueName: Any? = null, eventValue: Any? = null, model: Any? = null,
        event: Any? = null, text: Any? = null, adPosition: Any? = null, entrance: Any? = null,
        adPlatform: Any? = null, category: Any? = null, label: Any? = null, extra: Any? = null,
        activityEnter: Any? = null, orderId: Any? = null, pActionType: Any? = null,
        pContentName: Any? = null, pSourceTypeText: Any? = null, pConfigIdText: Any? = null,
        pConfigId: Any? = null, pSourceLabel: Any? = null, pageType: Any? = null,
        btnOrImgName: Any? = null, btnOrImgId: Any? = null, pushSourceText: Any? = null,
        advertIdText: Any? = null, contentText: Any? = null, current_page_id: Any? = null,
        current_page_title: Any? = null, element_type: Any? = null, page_id: Any? = null,
        element_name: Any? = null, module_name: Any? = null, page_name: Any? = null,
        banner_name: Any? = null, click_name: Any? = null, cell_name: Any? = null,
        content: Any? = null, error: Any? = null, contentName: Any? = null, remark: Any? = null,
        column: Any? = null, location: Any? = null, id: Any? = null, name: Any? = null,
        moduleId: Any? = null, moduleName: Any? = null, clickName: Any? = null,
        operateType: Any? = null, operateContent: Any? = null, pageId: Any? = null,
        buttonId: Any? = null, actionId: Any? = null, objectId: Any? = null, funcType: Any? = null,
        totalCount: Any? = null, percent: Any? = null, isVipCard: Any? = null,
        event_group: Any? = null, event_name: Any? = null, toPage: Any? = null,
        belongPage: Any? = null, belongFunc: Any? = null, contentType: Any? = null,
        pageStatus: Any? = null, eventDetailObj: Any? = null, locationParamObj: Any? = null,
        sectionNameObj: Any? = null, recommendNameObj: Any? = null, actionValue: Any? = null,
        spmValue: Any? = null, typeValue: Any? = null, spmIdValue: Any? = null,
        adContentId: Any? = null, enterForm: Any? = null, previousSpmValue: Any? = null,
        reportPageName: Any? = null, reportPageDesc: Any? = null, reportElementDesc: Any? = null,
        briefInfo: Any? = null, operate: Any? = null, pageShowId: Any? = null,
        pButtonId: Any? = null, block_structured: Any? = null, region_name: Any? = null,
        actionName: Any? = null, 来源: Any? = null, 模块: Any? = null, 内容: Any? = null,
        操作: Any? = null, 页面路径: Any? = null, 页面ID: Any? = null, 来源组件ID: Any? = null,
        action_type: Any? = null, 作品名称: Any? = null, placement: Any? = null, key: Any? = null,
        widgetId: Any? = null, pop_title: Any? = null, notice_status: Any? = null,
        pop_name: Any? = null, beforePageId: Any? = null, popupId: Any? = null,
        recordSource: Any? = null, widgetCode: Any? = null, widgetPageCode: Any? = null,
        widgetName: Any? = null, widgetUnlockType: Any? = null, widgetTypeName: Any? = null,
        ratio: Any? = null, eventType: Any? = null, setting: Any? = null, chooseNum: Any? = null,
        trimStyle: Any? = null, time: Any? = null, position: Any? = null, title: Any? = null,
        code: Any? = null, window: Any? = null, remark2: Any? = null, remark3: Any? = null,
        remark4: Any? = null, lockState: Any? = null, adCode: Any? = null, cycle: Any? = null,
        status: Any? = null, eventAction: Any? = null, interfaceName: Any? = null,
        domain: Any? = null, currentPage: Any? = null, widgetSource: Any? = null,
        dataPhotosMaxNum: Any? = null, dataPhotosNum: Any? = null, unlockWidgetCode: Any? = null,
        RecycleTime: Any? = null, subject: Any? = null, theme: Any? = null, styleId: Any? = null,
        pageKey: Any? = null, eventPage: Any? = null, eventPosition: Any? = null,
        eventKey: Any? = null, eventContent: Any? = null, targetLocation: Any? = null,
        sourcePageCode: Any? = null, positionId: Any? = null, unlockWay: Any? = null,
        detailWidgetHint: Any? = null, switchToolType: Any? = null, from: Any? = null,
        fromCode: Any? = null, adjacent: Any? = null, vipType: Any? = null,
        operatingMode: Any? = null, goodsName: Any? = null, inputs: Any? = null,
        scene: Any? = null, adUnitId: Any? = null, activity_type: Any? = null,
        sPosition: Any? = null, result: Any? = null, ct: Any? = null, ext1: Any? = null,
        ext2: Any? = null, ext3: Any? = null, ext4: Any? = null, ext6: Any? = null,
        ext11: Any? = null, keyword: Any? = null, actionContent: Any? = null,
        pageInfo: Any? = null, wallpaperId: Any? = null, method: Any? = null, memory: Any? = null,
        oId: Any? = null, oIdName: Any? = null, path: Any? = null, resPosition: Any? = null,
        playDurations: Any? = null, gender: Any? = null, authorName: Any? = null,
    ): JSONObject = params(args,
            "fromPage" to fromPage, "actionType" to actionType, "actionResult" to actionResult,
            "modeType" to modeType, "voiceOpenResult" to voiceOpenResult, "listType" to listType,
            "classifyName" to classifyName, "eventDesc" to eventDesc, "articleId" to articleId,
            "extra1" to extra1, "clickId" to clickId, "objectName" to objectName,
            "objectState" to objectState, "objectType" to objectType, "cId" to cId,
            "execId" to execId, "viewStatic" to viewStatic, "beanType" to beanType,
            "currentTaskId" to currentTaskId, "pageIdentify" to pageIdentify,
            "dropCode" to dropCode, "tabName" to tabName, "pageName" to pageName,
            "widgetType" to widgetType, "behaviorType" to behaviorType,
            "widgetContent" to widgetContent, "entityId" to entityId, "pageLabel" to pageLabel,
            "elementName" to elementName, "elementLabel" to elementLabel,
            "secondTabName" to secondTabName, "resourceId" to resourceId, "sex" to sex,
            "itemType" to itemType, "channelId" to channelId, "fromScene" to fromScene,
            "phoneNum" to phoneNum, "portraitOrLandscape" to portraitOrLandscape,
            "landmark" to landmark, "categoryName" to categoryName, "blockName" to blockName,
            "action" to action, "module" to module, "type" to type, "class_name" to class_name,
            "page" to page, "duration" to duration, "source" to source, "wallType" to wallType,
            "contentId" to contentId, "eventPageName" to eventPageName,
            "eventLocalPageName" to eventLocalPageName, "eventValueName" to eventValueName,
            "eventValue" to eventValue, "model" to model, "event" to event, "text" to text,
            "adPosition" to adPosition, "entrance" to entrance, "adPlatform" to adPlatform,
            "category" to category, "label" to label, "extra" to extra,
            "activityEnter" to activityEnter, "orderId" to orderId, "pActionType" to pActionType,
            "pContentName" to pContentName, "pSourceTypeText" to pSourceTypeText,
            "pConfigIdText" to pConfigIdText, "pConfigId" to pConfigId,
            "pSourceLabel" to pSourceLabel, "pageType" to pageType, "btnOrImgName" to btnOrImgName,
            "btnOrImgId" to btnOrImgId, "pushSourceText" to pushSourceText,
            "advertIdText" to advertIdText, "contentText" to contentText,
            "current_page_id" to current_page_id, "current_page_title" to current_page_title,
            "element_type" to element_type, "page_id" to page_id, "element_name" to element_name,
            "module_name" to module_name, "page_name" to page_name, "banner_name" to banner_name,
            "click_name" to click_name, "cell_name" to cell_name, "content" to content,
            "error" to error, "contentName" to contentName, "remark" to remark, "column" to column,
            "location" to location, "id" to id, "name" to name, "moduleId" to moduleId,
            "moduleName" to moduleName, "clickName" to clickName, "operateType" to operateType,
            "operateContent" to operateContent, "pageId" to pageId, "buttonId" to buttonId,
            "actionId" to actionId, "objectId" to objectId, "funcType" to funcType,
            "totalCount" to totalCount, "percent" to percent, "isVipCard" to isVipCard,
            "event_group" to event_group, "event_name" to event_name, "toPage" to toPage,
            "belongPage" to belongPage, "belongFunc" to belongFunc, "contentType" to contentType,
            "pageStatus" to pageStatus, "eventDetailObj" to eventDetailObj,
            "locationParamObj" to locationParamObj, "sectionNameObj" to sectionNameObj,
            "recommendNameObj" to recommendNameObj, "actionValue" to actionValue,
            "spmValue" to spmValue, "typeValue" to typeValue, "spmIdValue" to spmIdValue,
            "adContentId" to adContentId, "enterForm" to enterForm,
            "previousSpmValue" to previousSpmValue, "reportPageName" to reportPageName,
            "reportPageDesc" to reportPageDesc, "reportElementDesc" to reportElementDesc,
            "briefInfo" to briefInfo, "operate" to operate, "pageShowId" to pageShowId,
            "pButtonId" to pButtonId, "block_structured" to block_structured,
            "region_name" to region_name, "actionName" to actionName, "来源" to 来源, "模块" to 模块,
            "内容" to 内容, "操作" to 操作, "页面路径" to 页面路径, "页面ID" to 页面ID, "来源组件ID" to 来源组件ID,
            "action_type" to action_type, "作品名称" to 作品名称, "placement" to placement, "key" to key,
            "widgetId" to widgetId, "pop_title" to pop_title, "notice_status" to notice_status,
            "pop_name" to pop_name, "beforePageId" to beforePageId, "popupId" to popupId,
            "recordSource" to recordSource, "widgetCode" to widgetCode,
            "widgetPageCode" to widgetPageCode, "widgetName" to widgetName,
            "widgetUnlockType" to widgetUnlockType, "widgetTypeName" to widgetTypeName,
            "ratio" to ratio, "eventType" to eventType, "setting" to setting,
            "chooseNum" to chooseNum, "trimStyle" to trimStyle, "time" to time,
            "position" to position, "title" to title, "code" to code, "window" to window,
            "remark2" to remark2, "remark3" to remark3, "remark4" to remark4,
            "lockState" to lockState, "adCode" to adCode, "cycle" to cycle, "status" to status,
            "eventAction" to eventAction, "interfaceName" to interfaceName, "domain" to domain,
            "currentPage" to currentPage, "widgetSource" to widgetSource,
            "dataPhotosMaxNum" to dataPhotosMaxNum, "dataPhotosNum" to dataPhotosNum,
            "unlockWidgetCode" to unlockWidgetCode, "RecycleTime" to RecycleTime,
            "subject" to subject, "theme" to theme, "styleId" to styleId, "pageKey" to pageKey,
            "eventPage" to eventPage, "eventPosition" to eventPosition, "eventKey" to eventKey,
            "eventContent" to eventContent, "targetLocation" to targetLocation,
            "sourcePageCode" to sourcePageCode, "positionId" to positionId,
            "unlockWay" to unlockWay, "detailWidgetHint" to detailWidgetHint,
            "switchToolType" to switchToolType, "from" to from, "fromCode" to fromCode,
            "adjacent" to adjacent, "vipType" to vipType, "operatingMode" to operatingMode,
            "goodsName" to goodsName, "inputs" to inputs, "scene" to scene, "adUnitId" to adUnitId,
            "activity_type" to activity_type, "sPosition" to sPosition, "result" to result,
            "ct" to ct, "ext1" to ext1, "ext2" to ext2, "ext3" to ext3, "ext4" to ext4,
            "ext6" to ext6, "ext11" to ext11, "keyword" to keyword,
            "actionContent" to actionContent, "pageInfo" to pageInfo, "wallpaperId" to wallpaperId,
            "method" to method, "memory" to memory, "oId" to oId, "oIdName" to oIdName,
            "path" to path, "resPosition" to resPosition, "playDurations" to playDurations,
            "gender" to gender, "authorName" to authorName,
        )

    @JvmStatic
    fun buildParams(
        vararg args: Any?, action: Any? = null, execId: Any? = null, contentId: Any? = null,
        page_title: Any? = null, module_name: Any? = null, item_name: Any? = null,
        action_type: Any? = null, item_Id: Any? = null, state: Any? = null, source: Any? = null,
        page: Any? = null, name: Any? = null, nameCategory: Any? = null, cta: Any? = null,
        pageInfo: Any? = null, content: Any? = null, tipText: Any? = null, widgetCode: Any? = null,
        maxCanSelectPictureSize: Any? = null, selectPictureSize: Any? = null,
        widgetFrame: Any? = null, widgetId: Any? = null, unlockWay: Any? = null,
        widgetName: Any? = null, widgetType: Any? = null, typeName: Any? = null, code: Any? = null,
        buttonName: Any? = null, goodsName: Any? = null, payType: Any? = null,
        payScene: Any? = null, fromPage: Any? = null, superWidgetID: Any? = null,
    ): JSONObject = params(args,
            "action" to action, "execId" to execId, "contentId" to contentId,
            "page_title" to page_title, "module_name" to module_name, "item_name" to item_name,
            "action_type" to action_type, "item_Id" to item_Id, "state" to state,
            "source" to source, "page" to page, "name" to name, "nameCategory" to nameCategory,
            "cta" to cta, "pageInfo" to pageInfo, "content" to content, "tipText" to tipText,
            "widgetCode" to widgetCode, "maxCanSelectPictureSize" to maxCanSelectPictureSize,
            "selectPictureSize" to selectPictureSize, "widgetFrame" to widgetFrame,
            "widgetId" to widgetId, "unlockWay" to unlockWay, "widgetName" to widgetName,
            "widgetType" to widgetType, "typeName" to typeName, "code" to code,
            "buttonName" to buttonName, "goodsName" to goodsName, "payType" to payType,
            "payScene" to payScene, "fromPage" to fromPage, "superWidgetID" to superWidgetID,
        )

    @JvmStatic
    fun createEventParams(
        pageName: Any? = null, moduleName: Any? = null, action: Any? = null,
        description: Any? = null, element: Any? = null,
    ): JSONObject = params(emptyArray(),
            "pageName" to pageName, "moduleName" to moduleName, "action" to action,
            "description" to description, "element" to element,
        )

    @JvmStatic
    fun createParams(
        vararg args: Any?, defaultContent: Any? = null, changeContent: Any? = null,
        changePhoto: Any? = null, iconRadius: Any? = null, gridNum: Any? = null,
        widgetType: Any? = null,
    ): JSONObject = params(args,
            "defaultContent" to defaultContent, "changeContent" to changeContent,
            "changePhoto" to changePhoto, "iconRadius" to iconRadius, "gridNum" to gridNum,
            "widgetType" to widgetType,
        )

    @JvmStatic
    fun buildEventData(
        vararg args: Any?,
    ): JSONObject = params(args)

    @JvmStatic
    fun buildEventJson(
        vararg args: Any?, localWidgetId: Any? = null, caseId: Any? = null,
    ): JSONObject = params(args,
            "localWidgetId" to localWidgetId, "caseId" to caseId,
        )

    @JvmStatic
    fun obtain(
        vararg args: Any?,
    ): JSONObject = params(args)

    @JvmStatic
    fun getSearchInfo(
        vararg args: Any?, action: Any? = null,
    ): JSONObject = params(args,
            "action" to action,
        )

    internal fun send(eventName: String?, params: JSONObject?) {
        SensorsDataAPI.sharedInstance().track(eventName ?: "", params ?: JSONObject())
    }

    internal fun params(args: Array<out Any?>, vararg named: Pair<String, Any?>): JSONObject {
        val json = JSONObject()
        args.forEachIndexed { i, v -> if (v != null) json.put("arg${i + 1}", v) }
        named.forEach { (k, v) -> if (v != null) json.put(k, v) }
        return json
    }
}

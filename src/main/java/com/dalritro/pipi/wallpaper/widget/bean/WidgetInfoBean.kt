package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean

import unnamed.ExecItem
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

/**
 * 组件info详情
 */
@Keep
class WidgetInfoBean(
        /**
         * 组件编码
         */
        val widgetCode: String? = "",

        /**
         * 组件分类
         */
        val widgetCategory: String? = "",

        /**
         * 组件名称
         */
        val widgetName: String? = "",

        /**
         * 组件缩略图
         */
        val widgetThumbUrl: String? = "",

        /**
         * 组件背景图
         */
        val widgetBackgroundUrl: String? = "",

        /**
         * 子小组件列表
         */
        val subWidgets: List<WidgetInfoBean>? = emptyList(),

        /**
         * 组件列数
         */
        val wide: Int? = 0,

        /**
         * 组件布局行数
         */
        val height: Int? = 0,
        /**
         * VIP状态
         */
        val vipStatus: Int? = 0,

        /**
         * 标签
         */
        val label: String? = "",
        val widgetExtra:String?="",
        override val itemType: Int = 0
): BaseBean(), ExecItem {
    override fun getExecId(): String = widgetCode ?: ""
    override fun getExecAuthorPhoto(): AuthorBean? = null
    override fun getExecVipFeatures(): Int = 0

    fun isAdItem(): Boolean {
        return widgetCode == StringDecoder.decode("")
    }

    fun isAirpods() = widgetCode?.let {
        if (it.length <= 4) return@let false
        it.substring(IntRange(3, 4)) == StringDecoder.decode("")
    } ?: false

    fun isDesktopIsland() = widgetCode?.let {
        if (it.length <= 4) return@let false
        it.substring(IntRange(3, 4)) == StringDecoder.decode("")
    } ?: false

    fun isSuperWidget() = widgetCode?.let {
        if (it.length <= 4) return@let false
        it.substring(IntRange(3, 4)) == StringDecoder.decode("")
    } ?: false

    fun toMyAppWidgetPo(): WidgetConfigEntity {
        return WidgetConfigEntity().apply {
            code = widgetCode ?: ""
            name = widgetName ?: ""
            category = if (isSuperWidget()) {
                StringDecoder.decode("")
            } else if (wide == 4 && height == 2) {
                StringDecoder.decode("")
            } else if (wide == 4 && height == 4) {
                StringDecoder.decode("")
            } else if (wide == 2 && height == 1){
                StringDecoder.decode("")
            } else if (wide == 1 && height == 2){
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
            vipStatus = this@WidgetInfoBean.vipStatus ?: 2
        }
    }

    fun toWidgetBean(): WidgetBean {
        return WidgetBean().apply {
            code = widgetCode
            name = widgetName
            colNum = wide ?: 0
            rowNum = height ?: 0
            previewUrl = widgetThumbUrl
        }
    }

    fun widgetExtra()= widgetExtra?:StringDecoder.decode("")
}

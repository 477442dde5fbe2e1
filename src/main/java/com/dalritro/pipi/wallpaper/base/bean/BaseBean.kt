package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean

import java.io.Serializable

import unnamed.ExecInfo

@Keep
abstract class BaseBean : Serializable, ExecInfo {
    /**
     * 0 静态壁纸 1 动态壁纸
     */
    var wallpaperType = 0

    /**
     * 数据页数
     */
    var pageNo = -1

    /**
     * 推荐理由
     * 默认：推荐理由：默认
     * 界定：
     * 口味推荐／搜索／标签
     */
    var wallpaperExposure: String? = ""

    /**
     * 推荐意图占比
     */
    var wallpaperIntentionPercent: String? = ""

    /**
     *  一级标签（call名称，非标签名称, 从该字段获取因该字段内部已经进行了国际化翻译
     */
    var primaryLabel: String? = ""

    /**
     * 二级标签（call名称，非标签名称
     */
    var secondaryLabel: String? = ""


    /**
     *  全新置顶
     */
    var totalWpShowCntStd: String? = ""
    var totalSetWpInteRate:String? = ""

    /***** 前端自定义数据  ******/
    var beanType = BeanType.NONE

    var coverAdType = ListDataHelper.ListAdType.NULL
    /*static_cold_boot
    static_close_cold_boot*/
    var effectCode: String? = "" // 统计点

    override fun getExecAuthorPhoto(): AuthorBean? = super.getExecAuthorPhoto()
}

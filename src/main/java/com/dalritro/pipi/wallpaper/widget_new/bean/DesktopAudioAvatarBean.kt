/*
 * Holds one avatar choice for the voice widget, where itemType selects how filePath and resName
 * are read. The mutator methods switch the kind in place and clear the field the new kind does not
 * use.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.ExecItem

/**
 * ------------------------------------------------------------------------
 *  desc   :   添加语音组件时的选择头像item
 *  see    :   使用分类解决多样化数据
 *
 *      -1.禁用
 *      0.普通图片
 *      1.默认头像
 *      2.其他资源图片
 *
 * ------------------------------------------------------------------------
 **/
@Keep
class DesktopAudioAvatarBean : ExecItem {

    /**
     * 图片的路径
     * 为其他资源图片时，filePath=“”
     */
    var filePath: String

    /**
     * 资源名称
     */
    var resName: String

    /**
     * Kind code from -1 to 2 as listed above; the constructor gives it no default, so every caller
     * must pick one.
     */
    override var itemType: Int

    constructor(
        filePath: String = "",
        resName: String = "",
        itemType: Int
    ) {
        this.filePath = filePath
        this.resName = resName
        this.itemType = itemType
    }

    /**
     * 禁用
     */
    fun disable() {
        // Only the code changes here, so the previous filePath and resName stay set after
        // disabling.
        itemType = -1
    }

    /**
     * 普通图片，自定义图片
     * @param filePath String
     */
    fun picture(filePath: String) {
        itemType = 0
        this.filePath = filePath
        this.resName = ""
    }

    /**
     * 本地默认图片
     * @param filePath String
     * @param resName String
     */
    fun defaultAvatar(filePath: String, resName: String) {
        itemType = 1
        this.filePath = filePath
        this.resName = resName
    }

    /**
     * 加载其他资源图片
     * @param resName String
     */
    fun otherResource(resName: String) {
        itemType = 2
        this.filePath = ""
        this.resName = resName
    }

}

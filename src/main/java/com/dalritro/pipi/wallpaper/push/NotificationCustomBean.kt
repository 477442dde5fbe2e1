package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.PageTag

@Keep
class NotificationCustomBean : JpushCustomBean() {
    /**
     * 布局类型
     */
    var layoutType: Int = 0
    /**
     * 文案内容
     */
    var copywritingContent: String = ""
    /**
     * 跳转的页面
     */
    var className: String = ""
    /**
     * 携带的业务参数
     */
    var extra: String = ""
    /**
     * 获取跳转页面
     */
    fun getTargetPage(): PageTag {
        return  when(targetPage) {
            // 落地页 1:首页，2:日推荐，3:透明页，4:专题
            1 -> PageTag.MAIN
            2 -> PageTag.DAY_RECOMMEND
            3 -> PageTag.TRANSPARENT
            4 -> PageTag.SUBJECT
            else -> { PageTag.MAIN }
        }

    }


}

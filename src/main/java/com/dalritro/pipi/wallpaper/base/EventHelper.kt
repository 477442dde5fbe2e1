package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import java.io.Serializable

class EventHelper: Serializable {
    //事件相关参数
    var beanType: String? = ""//壁纸类型
    var actionType: Int = -1//操作类型
    var functionScene: FunctionScene? = null //触发购买场景
    var fromPage: String? = ""//来源页面
    var bean: BaseBean? = null//壁纸bean
    var payMode: PayType? = null//支付方式
    var fromPageTag: PageTag? = null//上报的页面
    var payScene: PayScene = PayScene.PAY_VIEW//支付场景
    var eventName: String = ""//事件标识
    var activityType: String = ""//活动类型
    var objectId: String = ""//页面标识
    var isDetain4DetailVip: Boolean = true//详情锁定弹窗内会员按钮点击
}

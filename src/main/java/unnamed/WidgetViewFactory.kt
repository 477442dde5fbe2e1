package unnamed

import android.content.Context
import android.view.ViewGroup

import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.custom.detail.CaihuiDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.ColorfulDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.ComicStyleDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.GossipDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.JianyueLitiDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.KatongxiongDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.KulomiDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.MainchaoDahaiDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.MarqueeDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.QuasiObjectDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.RobotWidgetDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.SimpleMoonNightDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.SmartPurpleDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.SuperWidgetDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.TaikongrenDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.YangyangyangDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.iOSDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.iOSQuasiObjectDetailView
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.widget_view.CalendarRegularEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.CalendarStudentEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.CalendarWorkerEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.ClockKulomiEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.ClockSimpleEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.ClockVitalityEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.CreativityAirConditionerEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.CreativityFanEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.CreativityFerrisWheelEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.CreativityFlyingSpacemanEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.CreativityRecordEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.CreativityWoodenFishEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.DesktopAudioEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.DialEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.MemorialEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.PictureCarouselEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.PictureScrollEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.PictureShakeAvatarEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.PictureVerticalAlbumEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.PictureWallEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.QuickStartAlipayOrWeChatEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.QuickStartBarEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.QuickStartGridProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.XPanelAstronautEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.XPanelDinosaurEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.XPanelFatSharkEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.XPanelIOSStyleEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.XPanelSimpleWeatherEditProvider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.XPanelSmartEditProvider

/**
 * 创建各种桌面小部件对应的详情预览界面。全/全小 适用于自定义预览view的展示。
 * 新加一个自定义的部件，就必须在这里添加对应的预览类型。否则预览不出来。
 */
object WidgetViewFactory {

    /**
     * 全面屏/全屏 的详情预览(全小也是)，只有几个部件
     */
    fun createFullScreenDetailView(
        context: Context,
        bean: WidgetInfoBean
    ): SuperWidgetDetailView? {
        // 全面屏有几个部件，独占一个界面
        val fullScreenList = listOf(
            WidgetType.Super_Marquee_46.code,
            WidgetType.Super_iOS_QuasiObject_46.code,
        )
        return if ((bean.widgetCode ?: "") in fullScreenList) {
            createDetailView(context, bean)?.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ScreenUtils.getScreenWidth(),
                    ScreenUtils.getScreenHeight()
                )
            }
        } else {
            null
        }
    }


    fun createDetailView(context: Context, bean: WidgetInfoBean): SuperWidgetDetailView? {
        return when (bean.widgetCode) {
            StringDecoder.decode("") ->
                RobotWidgetDetailView(context)
            StringDecoder.decode("") ->
                JianyueLitiDetailView(context)
            StringDecoder.decode("") ->
                MainchaoDahaiDetailView(context)
            StringDecoder.decode("") ->
                TaikongrenDetailView(context)
            StringDecoder.decode("") ->
                YangyangyangDetailView(context)
            StringDecoder.decode("") ->
                ColorfulDetailView(context)
            StringDecoder.decode("") ->
                CaihuiDetailView(context)
            StringDecoder.decode("") ->
                KatongxiongDetailView(context)

            // 超级小部件
            WidgetType.Super_iOS_46.code -> // 超级部件 iOS 样式
                iOSDetailView(context)
            WidgetType.Super_QuasiObject_46.code -> // 超级部件 拟物1
                QuasiObjectDetailView(context)
            WidgetType.Super_Kulomi_46.code -> // 超级部件 库洛米
                KulomiDetailView(context)
            WidgetType.Super_ComicStyle_46.code -> // 超级部件 漫画风格
                ComicStyleDetailView(context)
            WidgetType.Super_Marquee_46.code -> // 超级部件 跑马灯
                MarqueeDetailView(context)
            WidgetType.Super_iOS_QuasiObject_46.code -> // 超级部件 拟物2
                iOSQuasiObjectDetailView(context)
            WidgetType.Super_Smart_Purple_46.code -> // 全小组件 智意紫
                SmartPurpleDetailView(context)
            WidgetType.Super_Gossip_46.code -> // 全小组件 流言
                GossipDetailView(context)
            WidgetType.Super_Simple_MoonNight_46.code -> // 全小组件 月夜
                SimpleMoonNightDetailView(context)
            else -> null
        }

    }


    fun createEditProvider(type: EditWidgetInfo): WidgetEditProvider? {
        return when (type.code) {
            // 经典
            WidgetType.XPanel_Classic_22.code,
            WidgetType.XPanel_Classic_42.code,
            WidgetType.XPanel_Classic_44.code ->
                XPanelClassicEditProvider(type)

            // 药丸
            WidgetType.XPanel_Pill.code,
            // 熊猫
            WidgetType.XPanel_Panda.code,
            // 怪脸
            WidgetType.XPanel_Strange_Face.code,
            // 表情包
            WidgetType.XPanel_Expression_12.code,
            WidgetType.XPanel_Expression_21.code,
            WidgetType.XPanel_Mlik_TEA_BEAR_22.code ->
                XPanelCommonEditProvider(type)

            // 酷炫
            WidgetType.XPanel_Cool_22.code,
            WidgetType.XPanel_Cool_42.code,
            WidgetType.XPanel_Cool_44.code ->
                XPanelCoolEditProvider(type)

            // 太空人
            WidgetType.XPanel_Astronaut_22.code,
            WidgetType.XPanel_Astronaut_42.code,
            WidgetType.XPanel_Astronaut_44.code ->
                XPanelAstronautEditProvider(type)

            // 表盘图片
            WidgetType.XPanel_Dial_Macaron.code,
            WidgetType.XPanel_Dial_Taikongren.code,
            WidgetType.Clock_Dial_Simple.code,
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code ->
                DialEditProvider(type)


            // 智能
            WidgetType.XPanel_Smart_42.code ->
                XPanelSmartEditProvider(type)

            // 恐龙
            WidgetType.XPanel_Dinosaur_22.code,
            WidgetType.XPanel_Dinosaur_42.code,
            WidgetType.XPanel_Dinosaur_44.code ->
                XPanelDinosaurEditProvider(type)

            // 胖鲨鱼
            WidgetType.XPanel_Fat_Shark_22.code,
            WidgetType.XPanel_Fat_Shark_42.code,
            WidgetType.XPanel_Fat_Shark_44.code ->
                XPanelFatSharkEditProvider(type)

            // iOS 风格小部件
            WidgetType.XPanel_Apple_Color_42.code,
            WidgetType.XPanel_Dial_AppleWatch.code ->
                XPanelIOSStyleEditProvider(type)

            // 简约天气
            WidgetType.XPanel_Simple_Weather_22.code,
            WidgetType.XPanel_Simple_Weather_42.code ->
                XPanelSimpleWeatherEditProvider(type)

            // 学生日历
            WidgetType.Calender_Student_22.code,
            WidgetType.Calender_Student_42.code ->
                CalendarStudentEditProvider(type)

            // 职场日历
            WidgetType.Calendar_Worker_22.code,
            WidgetType.Calendar_Worker_42.code ->
                CalendarWorkerEditProvider(type)

            // 常规日历
            WidgetType.Calendar_Regular_1.code,
            WidgetType.Calendar_Regular_2.code ->
                CalendarRegularEditProvider(type)

            // 库洛米时钟
            WidgetType.Clock_Kulomi_22.code,
            WidgetType.Clock_Kulomi_42.code ->
                ClockKulomiEditProvider(type)

            // 简约时钟
            WidgetType.Clock_Simple_22.code,
            WidgetType.Clock_Simple_42.code,
            WidgetType.Clock_Simple_44.code ->
                ClockSimpleEditProvider(type)

            // 活力时钟
            WidgetType.Clock_Vitality_22.code,
            WidgetType.Clock_Vitality_42.code ->
                ClockVitalityEditProvider(type)

            // 快捷启动 支付宝 微信
            WidgetType.Quick_Start_Alipay_22.code,
            WidgetType.Quick_Start_Alipay_42.code,
            WidgetType.Quick_Start_Alipay_44.code,
            WidgetType.Quick_Start_WeChat_22.code,
            WidgetType.Quick_Start_WeChat_42.code,
            WidgetType.Quick_Start_WeChat_44.code ->
                QuickStartAlipayOrWeChatEditProvider(type)

            // 快捷启动 长条
            WidgetType.Quick_Start_Bar_12.code,
            WidgetType.Quick_Start_Bar_21.code,
            WidgetType.Quick_Start_Bar_22.code,
            WidgetType.Quick_Start_Bar_42.code,
            WidgetType.Quick_Start_Bar_44.code ->
                QuickStartBarEditProvider(type)

            // 快捷启动 grid
            WidgetType.Quick_Start_Grid_22.code,
            WidgetType.Quick_Start_Grid_42.code,
            WidgetType.Quick_Start_Grid_44.code ->
                QuickStartGridProvider(type)

            // 趣味风扇
            WidgetType.Creativity_Fan1_22.code,
            WidgetType.Creativity_Fan2_22.code,
            WidgetType.Creativity_Fan3_22.code ->
                CreativityFanEditProvider(type)

            // 唱片机
            WidgetType.Creativity_Record1_22.code ->
                CreativityRecordEditProvider(type)

            // 功德木鱼
            WidgetType.Creativity_WoodenFish_22.code,
            WidgetType.Creativity_WoodenFish_42.code,
            WidgetType.Creativity_WoodenFish2_22.code,
            WidgetType.Creativity_WoodenFish2_42.code ->
                CreativityWoodenFishEditProvider(type)

            // 祝福语
            WidgetType.Creativity_Spell_Rich_22.code,
            WidgetType.Creativity_Spell_Taohua_22.code,
            WidgetType.Creativity_Spell_Pingan_22.code,
            WidgetType.Creativity_Spell_Haoyun_22.code,
            WidgetType.Creativity_Spell_Haoyun2_22.code,
            WidgetType.Picture_Christmas_Cake_22.code,
            WidgetType.Picture_Christmas_Atmosphere_22.code,
            WidgetType.Picture_Christmas_Tree_22.code ->
                CreativitySpellEditProvider(type)

            // 桌面音频
            WidgetType.Creativity_DesktopAudio_22.code,
            WidgetType.Creativity_DesktopAudio_42.code ->
                DesktopAudioEditProvider(type)

            // 飞天宇航员
            WidgetType.Creativity_FlyingSpaceman_22.code ->
                CreativityFlyingSpacemanEditProvider(type)

            // 摩天轮
            WidgetType.Creativity_FerrisWheel_22.code ->
                CreativityFerrisWheelEditProvider(type)

            // 空调
            WidgetType.Creativity_AirConditioner_22.code,
            WidgetType.Creativity_AirConditioner_42.code ->
                CreativityAirConditionerEditProvider(type)

            // 图片轮播 2*2 4*2 4*4
            // 情侣相册照片墙 2*2 4*4
            // 拍立得 4*4
            // 胶片相机 4*4
            // 电视机 4*4
            // 中秋 4*4
            // 国庆 4*4
            // 圣诞节 图片(老人)
            WidgetType.Picture_Carousel_Normal_22.code,
            WidgetType.Picture_Carousel_Normal_42.code,
            WidgetType.Picture_Carousel_Normal_44.code,
            WidgetType.Picture_Loving_Couple_22.code,
            WidgetType.Picture_Loving_Couple_44.code,
            WidgetType.Picture_Polaroid_44.code,
            WidgetType.Picture_Film_44.code,
            WidgetType.Picture_Simple_Tv_44.code,
            WidgetType.Picture_MidAutumn_Day_44.code,
            WidgetType.Picture_National_Day_44.code,
            WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code,
            WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code,
            WidgetType.Picture_Christmas_Tassel_22.code,// 圣诞流苏
            WidgetType.Picture_Christmas_Tassel_44.code,
            WidgetType.Picture_Christmas_Cute_22.code,//圣诞可爱
            WidgetType.Picture_Christmas_Cute_44.code,
            WidgetType.Picture_Christmas_Boy_22.code,// 圣诞男孩
            WidgetType.Picture_Christmas_Boy_44.code,
            WidgetType.Picture_Christmas_Photos_Frame_22.code,//圣诞相框
            WidgetType.Picture_Christmas_Photos_Frame_44.code,
            ->
                PictureCarouselEditProvider(type)


            // 照片墙 4*2
            WidgetType.Picture_Wall_Simple_42.code ->
                PictureWallEditProvider(type)

            // 图片摇头 晃头 2*2
            WidgetType.Picture_Shake_Avatar_22.code ->
                PictureShakeAvatarEditProvider(type)

            // 垂直相册 4*4
            WidgetType.Picture_Vertail_Album_44.code ->
                PictureVerticalAlbumEditProvider(type)

            // 图片滚动 4*2
            WidgetType.Picture_Scroll_42.code ->
                PictureScrollEditProvider(type)

            // 纪念日
            WidgetType.Memorial_Love_22.code,//恋爱纪念日
            WidgetType.Memorial_Love_42.code,
            WidgetType.Memorial_Cute_Rabbit_22.code,//可爱兔子
            WidgetType.Memorial_Cute_Rabbit_42.code,
            WidgetType.Memorial_Birthday_42.code,// 生日
            ->
                MemorialEditProvider(type)

            else -> null
        }
    }
}

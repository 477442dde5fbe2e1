package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CalendarRegularAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockKulomiAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockSimpleAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.ClockVitalityAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFanAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFerrisWheelAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityFlyingSpacemanAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.CreativityRecordAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.DesktopAudioAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.DialViewAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.PictureShakeAvatarAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.QuickStartBarAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.QuickStartGridAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.WoodenFishAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.XPanelAstronautAdapter
import com.dalritro.pipi.wallpaper.widget_new.rv_adapter.XPanelSmartAdapter
import org.greenrobot.eventbus.EventBus

/**
 * 桌面小组件适配器基类
 * 定义了Widget的完整生命周期：onCreate -> update(多次) -> onDestroy
 */
abstract class WidgetAdapter(
    @get:JvmName("widgetIdValue") val widgetId: Int,
    @get:JvmName("widgetConfigValue") var widgetConfig: WidgetConfig2,
    val autoRegisterEventBus: Boolean = true
) {
    fun getWidgetId() = widgetId
    val appWidgetId get() = widgetId
    fun getWidgetConfig() = widgetConfig

    // ==================== 生命周期方法 ====================

    /**
     * 通知 Widget 创建
     */
    fun register2() {
        if (autoRegisterEventBus) {
            EventBus.getDefault().register(this)
        }
        onCreateInternal()
    }

    /**
     * 通知 Widget 销毁
     */
    fun release() {
        if (autoRegisterEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        onRelease()
    }

    // ==================== 外部交互方法 ====================

    /**
     * 更新数据并刷新UI
     */
    fun update(
        context: Context,
        appWidgetManager: AppWidgetManager,
        data: WidgetDataSource,
        model: WidgetConfig2
    ) {
        this.widgetConfig = model
        onUpdate(context, appWidgetManager, data, model)
    }

    /**
     * 处理Intent事件
     */
    open fun onIntentReceived(context: Context, intent: Intent) {
        handleIntent(context, intent)
    }

    fun dispatchIntent(context: Context, intent: Intent) = onIntentReceived(context, intent)

    /**
     * 子类实现具体的事件处理
     */
    open fun handleIntent(context: Context, intent: Intent) {
    }

    // ==================== 工具方法 ====================

    fun createRemoteViews(context: Context, layoutId: Int): RemoteViews {
        return RemoteViews(context.packageName, layoutId)
    }

    fun createPendingIntent(context: Context, requestCode: Int): PendingIntent {
        return PendingIntent.getActivity(
            context,
            requestCode + 1000,
            WidgetDetailAct.createIntent(context, requestCode, widgetConfig),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun updateWidgetView(context: Context, remoteViews: RemoteViews) {
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
    }

    fun pushUpdate(context: Context, remoteViews: RemoteViews) = updateWidgetView(context, remoteViews)

    // ==================== 抽象方法 ====================

    /**
     * 根据数据刷新UI
     */
    open fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        data: WidgetDataSource,
        model: WidgetConfig2
    ) = render(context, appWidgetManager, data, model)

    open fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        data: WidgetDataSource,
        model: WidgetConfig2
    ) {
    }


    // ==================== 可选重写方法 ====================

    open fun onCreateInternal() {}
    open fun onRelease() {}

    // ==================== Factory ====================

    object WidgetAdapterFactory {
        val instance get() = this

        /**
         * 根据 WidgetType 创建对应的 WidgetAdapter
         */
        fun createAdapter(
            context: Context,
            data: WidgetDataSource,
            widgetType: WidgetConfig2
        ): WidgetAdapter {
            return when (widgetType.code) {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("") -> {
                    DefaultWidgetHandler(data.appWidgetId, widgetType)
                }

                WidgetType.XPanel_Smart_42.code -> {
                    XPanelSmartAdapter(data.appWidgetId, widgetType)
                }
                
                WidgetType.XPanel_Astronaut_22.code,
                WidgetType.XPanel_Astronaut_42.code,
                WidgetType.XPanel_Astronaut_44.code -> {
                    XPanelAstronautAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.XPanel_Cool_22.code,
                WidgetType.XPanel_Cool_42.code,
                WidgetType.XPanel_Cool_44.code -> {
                    XPanelCoolAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.XPanel_Pill.code,
                WidgetType.XPanel_Panda.code,
                WidgetType.XPanel_Strange_Face.code,
                WidgetType.XPanel_Expression_12.code,
                WidgetType.XPanel_Expression_21.code,
                WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> {
                    XPanelPillAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.XPanel_Dial_Macaron.code,
                WidgetType.XPanel_Dial_Taikongren.code,
                WidgetType.Clock_Dial_Simple.code,
                WidgetType.XPanel_Dial_Vintage.code,
                WidgetType.XPanel_Dial_Broken_Screen.code -> {
                    DialViewAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.XPanel_Dinosaur_22.code,
                WidgetType.XPanel_Dinosaur_42.code,
                WidgetType.XPanel_Dinosaur_44.code -> {
                    DinosaurWidgetProvider(data.appWidgetId, widgetType)
                }

                WidgetType.XPanel_Fat_Shark_22.code,
                WidgetType.XPanel_Fat_Shark_42.code,
                WidgetType.XPanel_Fat_Shark_44.code -> {
                    FatSharkAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.XPanel_Apple_Color_42.code,
                WidgetType.XPanel_Dial_AppleWatch.code -> {
                    XPanelWidget(data.appWidgetId, widgetType)
                }

                WidgetType.XPanel_Simple_Weather_22.code,
                WidgetType.XPanel_Simple_Weather_42.code -> {
                    SimpleWeatherAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Calender_Student_22.code,
                WidgetType.Calender_Student_42.code -> {
                    StudentCalendarWidget(data.appWidgetId, widgetType)
                }

                WidgetType.Calendar_Worker_22.code,
                WidgetType.Calendar_Worker_42.code -> {
                    CalendarWorkerWidget(data.appWidgetId, widgetType)
                }

                WidgetType.Calendar_Regular_1.code,
                WidgetType.Calendar_Regular_2.code -> {
                    CalendarRegularAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Clock_Kulomi_22.code,
                WidgetType.Clock_Kulomi_42.code -> {
                    ClockKulomiAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Clock_Simple_22.code,
                WidgetType.Clock_Simple_42.code,
                WidgetType.Clock_Simple_44.code -> {
                    ClockSimpleAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Clock_Vitality_22.code,
                WidgetType.Clock_Vitality_42.code -> {
                    ClockVitalityAdapter(data.appWidgetId, widgetType)
                }


                WidgetType.Quick_Start_Alipay_42.code,
                WidgetType.Quick_Start_WeChat_42.code,
                WidgetType.Quick_Start_Alipay_44.code,
                WidgetType.Quick_Start_WeChat_44.code,
                WidgetType.Quick_Start_WeChat_22.code,
                WidgetType.Quick_Start_Alipay_22.code -> {
                    QuickStartAppAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Quick_Start_Bar_12.code,
                WidgetType.Quick_Start_Bar_21.code,
                WidgetType.Quick_Start_Bar_22.code,
                WidgetType.Quick_Start_Bar_42.code,
                WidgetType.Quick_Start_Bar_44.code -> {
                    QuickStartBarAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Quick_Start_Grid_22.code,
                WidgetType.Quick_Start_Grid_42.code,
                WidgetType.Quick_Start_Grid_44.code -> {
                    QuickStartGridAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Creativity_Fan1_22.code,
                WidgetType.Creativity_Fan2_22.code,
                WidgetType.Creativity_Fan3_22.code -> {
                    CreativityFanAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Creativity_Record1_22.code -> {
                    CreativityRecordAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Creativity_WoodenFish_22.code,
                WidgetType.Creativity_WoodenFish_42.code,
                WidgetType.Creativity_WoodenFish2_22.code,
                WidgetType.Creativity_WoodenFish2_42.code -> {
                    WoodenFishAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Creativity_Spell_Rich_22.code,
                WidgetType.Creativity_Spell_Taohua_22.code,
                WidgetType.Creativity_Spell_Pingan_22.code,
                WidgetType.Creativity_Spell_Haoyun_22.code,
                WidgetType.Creativity_Spell_Haoyun2_22.code,
                WidgetType.Picture_Christmas_Cake_22.code,
                WidgetType.Picture_Christmas_Atmosphere_22.code,
                WidgetType.Picture_Christmas_Tree_22.code -> {
                    SpellChristmasAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Creativity_DesktopAudio_22.code,
                WidgetType.Creativity_DesktopAudio_42.code -> {
                    DesktopAudioAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Creativity_FlyingSpaceman_22.code -> {
                    CreativityFlyingSpacemanAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Creativity_FerrisWheel_22.code -> {
                    CreativityFerrisWheelAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Creativity_AirConditioner_22.code -> {
                    AirConditionerAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Creativity_AirConditioner_42.code -> {
                    AirConditionerWidgetProvider(data.appWidgetId, widgetType)
                }

                // 图片Widget共用PictureCarouselAdapter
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
                WidgetType.Picture_Christmas_Tassel_22.code,
                WidgetType.Picture_Christmas_Tassel_44.code,
                WidgetType.Picture_Christmas_Cute_22.code,
                WidgetType.Picture_Christmas_Cute_44.code,
                WidgetType.Picture_Christmas_Boy_22.code,
                WidgetType.Picture_Christmas_Boy_44.code,
                WidgetType.Picture_Christmas_Photos_Frame_22.code,
                WidgetType.Picture_Christmas_Photos_Frame_44.code -> {
                    PictureCarouselAdapter(data.appWidgetId, widgetType)
                }

                // 照片墙
                WidgetType.Picture_Wall_Simple_42.code -> {
                    PictureWallAdapter(data.appWidgetId, widgetType)
                }

                // 摇摇头像
                WidgetType.Picture_Shake_Avatar_22.code -> {
                    PictureShakeAvatarAdapter(data.appWidgetId, widgetType)
                }

                // 竖版相册
                WidgetType.Picture_Vertail_Album_44.code -> {
                    VerticalPhotoAlbumAppWidget(data.appWidgetId, widgetType)
                }

                // 滚动
                WidgetType.Picture_Scroll_42.code -> {
                    PictureScrollAdapter(data.appWidgetId, widgetType)
                }

                // Memorial Widget共用MemorialAdapter
                WidgetType.Memorial_Love_22.code,
                WidgetType.Memorial_Love_42.code,
                WidgetType.Memorial_Cute_Rabbit_22.code,
                WidgetType.Memorial_Cute_Rabbit_42.code,
                WidgetType.Memorial_Birthday_42.code -> {
                    MemorialAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Robot_46.code -> {
                    SuperRobotAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Weiniwu_46.code -> {
                    LeftDaysWidgetProvider(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Colorful_46.code -> {
                    SuperColorfulAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Mianchaodahai_46.code -> {
                    SuperWidgetProvider(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Cartoonbear_46.code -> {
                    DayCountWidgetProvider(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Yangyangyang_46.code -> {
                    SuperYangyangyangAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Caihui_46.code -> {
                    SuperCaihuiAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Taikongren_46.code -> {
                    SuperTaikongrenAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_iOS_46.code -> {
                    SuperIosAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_QuasiObject_46.code -> {
                    SuperQuasiObjectAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Kulomi_46.code -> {
                    KulomiSuperWidget(data.appWidgetId, widgetType)
                }

                WidgetType.Super_ComicStyle_46.code -> {
                    SuperWidgetProvider2(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Marquee_46.code -> {
                    SuperMarqueeAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_iOS_QuasiObject_46.code -> {
                    SuperIosQuasiObjectAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Smart_Purple_46.code -> {
                    SmartPurpleWidget(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Gossip_46.code -> {
                    SuperGossipAdapter(data.appWidgetId, widgetType)
                }

                WidgetType.Super_Simple_MoonNight_46.code -> {
                    WeatherWidget(data.appWidgetId, widgetType)
                }

                else -> {
                    DefaultWidgetHandler(data.appWidgetId, widgetType)
                }
            }
        }
    }
}

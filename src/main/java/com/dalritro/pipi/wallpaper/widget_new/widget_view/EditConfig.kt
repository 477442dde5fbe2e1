/*
 * Models each editable widget setting as one subclass of a sealed base. Every subclass is a data
 * class that carries the value for that option, such as a color, an alpha, a photo list or a
 * tapping mode. Subclasses with var properties can be changed in place by an editor, while val
 * properties are fixed at construction. A companion object pairs subclass classes with display
 * strings decoded by StringDecoder, and callers read that table through getDescMapping or
 * titleMap. Each subclass carries @Keep so that code shrinking keeps its class and members.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureBorderBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean

import unnamed.StringDecoder

/**
 * Because the class is sealed, every subclass lives in this file, so a `when` expression over an
 * EditConfig value can be exhaustive without an else branch. Adding a subclass makes such
 * expressions fail to compile until they handle it.
 */
sealed class EditConfig {


    /**
     * The companion is named, so its members can be called on EditConfig directly, as in
     * EditConfig.titleMap(), or through EditConfig.DescMappingCompanion.
     */
    companion object DescMappingCompanion {
        /**
         * The map is built once, when the companion is first initialized, so every decode call
         * runs at that moment and the results are reused afterwards. Keys are Class objects, so a
         * lookup needs the exact runtime class. A subclass missing from the map, such as
         * CustomText, DesktopAudioSetting, CustomAvatar or AirConditioner, yields null from get.
         */
        private val descMapping = mapOf<Class<out Any>, String>(
            TextColor::class.java to StringDecoder.decode("y6S31Jqh0ZGp3r6f"),
            BackgroundColor::class.java to StringDecoder.decode("xbG8166Z"),
            Alpha::class.java to StringDecoder.decode("xLK/16+43YmT"),
            StudentGender::class.java to StringDecoder.decode("y7KX1L+d"),
            TimeFormat::class.java to StringDecoder.decode("y6WG2KCC3buD04ui"),
            AppSelect::class.java to StringDecoder.decode("y6mE17qUeWNl"),
            PhotoSelect::class.java to StringDecoder.decode("bGJg1KyI37qy"),
            IconColumnNum::class.java to StringDecoder.decode("y52/17mk3aiL0Jeq"),
            IconCorner::class.java to StringDecoder.decode("yK622ZCk3YmT0KKd"),

            MultiPhotoSelect::class.java to StringDecoder.decode("xLK517yf37aS0b6q"),
            PicturePollingInterval::class.java to StringDecoder.decode("yreX1r6x0I6b0LqP1KeH3qGM"),
            PictureBorder::class.java to StringDecoder.decode("xYyJ15aw"),

            SpecialEffects::class.java to StringDecoder.decode("yI+Z2ay937qM0KKl"),
            WoodenFishSound::class.java to StringDecoder.decode("xK2D2b6E"),
            WoodenFishTappingMethod::class.java to StringDecoder.decode("y6eC1LCN3qWM04ui"),

            MemorialDaySetting::class.java to StringDecoder.decode("y6WG2KCC"),

            CustomAvatarBean::class.java to StringDecoder.decode("yJaE1LS5"),
            CustomAreaWeather::class.java to StringDecoder.decode("yK6A1LuM")
        )

        /**
         * Returns the same map instance on every call rather than a copy. Since mapOf gives a
         * read-only Map, callers can read it but not change it through this reference.
         */
        fun getDescMapping(): Map<Class<out Any>, String> {
            return descMapping
        }

        /**
         * An alias for getDescMapping, so both names return the identical map.
         */
        fun titleMap() = getDescMapping()

    }

    /**
     * 文字颜色
     */
    @Keep
    data class TextColor(val textColor: ColorBean) : EditConfig()

    /**
     * 背景色
     */
    @Keep
    data class BackgroundColor(val backgroundColor: BackgroundColorChoose) : EditConfig()

    /**
     * 不透明度
     */
    @Keep
    data class Alpha(var alpha: Int) : EditConfig()

    /**性别*/
    @Keep
    data class StudentGender(val gender: Int) : EditConfig()

    /**
     * 时间格式
     */
    @Keep
    data class TimeFormat(val is24HourFormat: Boolean) : EditConfig()

    /**单图片选择*/
    @Keep
    data class PhotoSelect(val fileUrl: String = "") : EditConfig()

    /**单快捷应用选择*/
    @Keep
    data class AppSelect(var quickBean: QuickStartAppBean?) : EditConfig()

    /**图标列数*/
    @Keep
    data class IconColumnNum(var iconColumnNumBean: IconColumnNumBean) : EditConfig()

    /**图标圆角*/
    @Keep
    data class IconCorner(var corner: Int = 7, var min: Int = 0, var max: Int = 20) :
        EditConfig()

    /**
     * 多图片选择
     */
    @Keep
    data class MultiPhotoSelect(val photos: ArrayList<MultiPhotoListBean> = arrayListOf()) :
        EditConfig()

    /*
    * 图片轮播间隔
    */
    @Keep
    data class PicturePollingInterval(var interval: Long) : EditConfig()

    /**
     * 边框
     */
    @Keep
    data class PictureBorder(var borderBean: PictureBorderBean) : EditConfig()

    /**
     * 特效
     */
    @Keep
    data class SpecialEffects(var effectName: String, var resId: Int) : EditConfig()

    /*
    * 自定义文本
    */
    @Keep
    data class CustomText(val title: String, var text: String, val maximum: Int) : EditConfig()


    /**
     * 声音切换
     */
    @Keep
    data class WoodenFishSound(var soundName: String) : EditConfig()

    /**
     * 敲击方式
     */
    @Keep
    data class WoodenFishTappingMethod(var auto: Boolean) : EditConfig()

    /*
    * 纪念日设置
    */
    @Keep
    data class MemorialDaySetting(var cycleTime: Int, var time: Long) : EditConfig()

    /*
    * 设置
    */
    @Keep
    data class DesktopAudioSetting(
        var voice: DesktopAudioBean, var avatar: DesktopAudioAvatarBean,var componentText:String,var messageText:String
    ) : EditConfig()

    /*
   *自定义头像
   */
    @Keep
    data class CustomAvatar(val title: String, val customAvatarBean: CustomAvatarBean) :
        EditConfig()

    /*
    *自定义地区天气
    */
    @Keep
    data class CustomAreaWeather(var locationBean: LocationBean, val dailyNum: Int = 1) :
        EditConfig()

    /*
  * 空调设置
  */
    @Keep
    data class AirConditioner(val control: Boolean, var effect: Boolean) : EditConfig()


}

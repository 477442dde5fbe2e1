/*
 * Builds the default edit settings for picture carousel widgets: which photo lists to fill, how
 * often photos rotate and which border to draw. createForCode maps a widget type code to a preset,
 * and fromCode and createDefault just forward to it. Every preset uses the ThreeSecond polling
 * interval and the default border. The presets differ only in how many photo lists they start
 * with: one, three or none.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.PicturePollingIntervalDialog
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * All three properties are val, so the config objects cannot be reassigned after construction.
 */
@Keep
class PictureConfig(
    val photos: EditConfig.MultiPhotoSelect = EditConfig.MultiPhotoSelect(),
    val pollingInterval: EditConfig.PicturePollingInterval = EditConfig.PicturePollingInterval(3000L),
    val border: EditConfig.PictureBorder = EditConfig.PictureBorder(PictureBorderBean.createDefault()),
) {

    companion object {
        fun fromCode(code: String) = createForCode(code)
        fun createDefault(code: String) = createForCode(code)


        /**
         * Codes are compared as strings and the first matching branch wins, so an unknown or empty
         * code falls through to else.
         */
        fun createForCode(code: String): PictureConfig {
            return when (code) {

                // The single-carousel types cover the normal, couple, polaroid, film, TV, holiday
                // and Christmas themes in their 22, 42 and 44 sizes. Each gets one photo list with
                // MultiPhotoListBean defaults, matching a single rotation task per widget.
                WidgetType.Picture_Carousel_Normal_22.code,
                WidgetType.Picture_Carousel_Normal_42.code,
                WidgetType.Picture_Carousel_Normal_44.code,

                WidgetType.Picture_Loving_Couple_22.code,
                WidgetType.Picture_Loving_Couple_44.code,

                WidgetType.Picture_Polaroid_44.code,

                WidgetType.Picture_Film_44.code,

                WidgetType.Picture_Simple_Tv_44.code,

                WidgetType.Picture_National_Day_44.code,

                WidgetType.Picture_MidAutumn_Day_44.code,

                WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code,
                WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code,

                WidgetType.Picture_Christmas_Tassel_22.code,
                WidgetType.Picture_Christmas_Tassel_44.code,

                WidgetType.Picture_Christmas_Cute_22.code,
                WidgetType.Picture_Christmas_Cute_44.code,

                WidgetType.Picture_Christmas_Boy_22.code,
                WidgetType.Picture_Christmas_Boy_44.code,

                WidgetType.Picture_Christmas_Photos_Frame_22.code,
                WidgetType.Picture_Christmas_Photos_Frame_44.code
                -> {
                    // New list, interval and border objects are created on every call, so changes
                    // to one widget's config do not carry over to another's.
                    PictureConfig(
                        photos = EditConfig.MultiPhotoSelect(
                            arrayListOf(MultiPhotoListBean())
                        ),
                        pollingInterval = EditConfig.PicturePollingInterval(PicturePollingIntervalDialog.PollingIntervalEnum.ThreeSecond.time),
                        border = EditConfig.PictureBorder(PictureBorderBean.createDefault())
                    )
                }

                // ==== 以下小部件 具有多个图片轮询任务（3个）===

                WidgetType.Picture_Wall_Simple_42.code
                -> {
                    // Three separate lists, each using MultiPhotoListBean's default maxNum rather
                    // than an explicit cap like the album presets pass.
                    PictureConfig(
                        photos = EditConfig.MultiPhotoSelect(
                            arrayListOf(
                                MultiPhotoListBean(),
                                MultiPhotoListBean(),
                                MultiPhotoListBean()
                            )
                        ),
                        pollingInterval = EditConfig.PicturePollingInterval(PicturePollingIntervalDialog.PollingIntervalEnum.ThreeSecond.time),
                        border = EditConfig.PictureBorder(PictureBorderBean.createDefault())
                    )
                }

                else -> {
                    // Unrecognised codes get an explicitly empty photo list rather than the
                    // constructor's default MultiPhotoSelect(). Callers then see zero lists to
                    // fill, and any code indexing into photos must handle that.
                    PictureConfig(
                        photos = EditConfig.MultiPhotoSelect(ArrayList()),
                        pollingInterval = EditConfig.PicturePollingInterval(PicturePollingIntervalDialog.PollingIntervalEnum.ThreeSecond.time),
                        border = EditConfig.PictureBorder(PictureBorderBean.createDefault())
                    )
                }
            }
        }

    }

}

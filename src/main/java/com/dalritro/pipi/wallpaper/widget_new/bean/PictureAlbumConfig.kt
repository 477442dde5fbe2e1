/*
 * Builds the default edit settings for picture-album widgets: photo lists, caption text, border,
 * text colour, background and base alpha. Callers pass a widget type code to the companion
 * factory. It picks a preset for the two album layouts and falls back to the constructor defaults
 * for any other code. The vals hold editor config objects, while textColor, backgroundColor and
 * alpha can be reassigned after creation.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.StringDecoder

/**
 * Every constructor parameter has a default, so PictureAlbumConfig() alone gives the same result
 * that createForCode returns for an unknown code.
 */
@Keep
class PictureAlbumConfig(
    val photos: EditConfig.MultiPhotoSelect = EditConfig.MultiPhotoSelect(),
    val text: EditConfig.CustomText = EditConfig.CustomText("", "", 20),
    val border: EditConfig.PictureBorder = EditConfig.PictureBorder(PictureBorderBean.createDefault()),
    var textColor: ColorBean = ColorBean.createForColor(Color.BLACK),// 文字颜色
    // 背景颜色
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.createForCode(StringDecoder.decode("DgIAAQcGCA==")),
    // 底版透明度
    var alpha: Int = 100,
) {

    companion object {
        /**
         * fromCode, createDefault and getDefaultConfig each pass the code unchanged to
         * createForCode, so changing a preset there changes all three.
         */
        fun fromCode(code: String) = createForCode(code)
        fun createDefault(code: String) = createForCode(code)
        fun getDefaultConfig(code: String) = createForCode(code)


        /**
         * Each call builds new photo lists and config objects through its own arrayListOf and
         * constructor calls, so two returned configs never hold the same list instance.
         */
        fun createForCode(code: String): PictureAlbumConfig {
            return when (code) {
                // Vertical album preset: one photo list capped at 4 images and a caption with
                // maximum 20. The background is a bundled mipmap image rather than a code. Border,
                // text colour and alpha keep their defaults.
                WidgetType.Picture_Vertail_Album_44.code -> {
                    PictureAlbumConfig(
                        photos = EditConfig.MultiPhotoSelect(
                            photos = arrayListOf(MultiPhotoListBean(maxNum = 4))
                        ),
                        text = EditConfig.CustomText(
                            text = StringDecoder.decode("yom01YyA3qWy0Jal"),
                            title = StringDecoder.decode("ZVNGVBdXGF1cVVINVlFI"),
                            maximum = 20
                        ),
                        backgroundColor = BackgroundColorChoose.createForResource(R.mipmap.bg_widget_vertical_photo_album_44_1)
                    )
                }

                // Scroll preset: two independent photo lists of up to 10 images each, 20 photos in
                // total. The text stays at the empty default, and the background comes from a
                // different decoded code.
                WidgetType.Picture_Scroll_42.code -> {
                    PictureAlbumConfig(
                        photos = EditConfig.MultiPhotoSelect(
                            photos = arrayListOf(
                                MultiPhotoListBean(maxNum = 10),
                                MultiPhotoListBean(maxNum = 10)
                            )
                        ),
                        backgroundColor = BackgroundColorChoose.createForCode(code = StringDecoder.decode("DlRWV1FQXg=="))
                    )
                }

                else -> PictureAlbumConfig()
            }
        }

    }

}

/*
 * Lets the user tap to pick one image, passing a configurable aspect ratio to the picker, and
 * hands the chosen path to a listener. aspectRatio is read at tap time, so a call to
 * updateAspectRatio takes effect on the next tap.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import unnamed.WidgetUtils

class PhotoSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var listener: OnPhotoSelectListener? = null
    /**
     * Defaults to 1:1; width and height are passed to the picker as floats.
     */
    var aspectRatio: Size = Size(1,1)

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_quick_start_photo_select, this)
        setOnClickListener {
            WidgetUtils.openImagePicker(
                context,
                1,
                aspectRatio.width.toFloat(),
                aspectRatio.height.toFloat(),
                object : WidgetUtils.ImageSelectCallback {
                    // Only the first path is forwarded; an empty result or a missing listener
                    // drops the selection.
                    override fun onImagesSelected(imagePaths: List<String>) {
                        if (imagePaths.isNotEmpty()) {
                            listener?.onPhotoSelected(imagePaths[0])
                        }
                    }
                })
        }
    }

    /**
     * A null size leaves the current ratio unchanged.
     */
    fun updateAspectRatio(ration: Size?) {
        ration?.let {
            aspectRatio = it
        }
    }

    interface OnPhotoSelectListener {
        fun onPhotoSelected(path: String)
    }
}

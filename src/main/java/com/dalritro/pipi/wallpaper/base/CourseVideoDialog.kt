package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.widget.ImageView
import android.widget.VideoView
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

/** Plays the tutorial video for turning on the decorate permission on one phone brand. */
class CourseVideoDialog(context: Context, private val type: CourseType) : BaseCenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_course_video

    override fun onCreate() {
        super.onCreate()
        val url = when (type) {
            CourseType.PERMISSION_FOR_DECORATE_HW -> StringDecoder.decode("")
            CourseType.PERMISSION_FOR_DECORATE_HONOR -> StringDecoder.decode("")
            CourseType.PERMISSION_FOR_DECORATE_XM -> StringDecoder.decode("")
            CourseType.PERMISSION_FOR_DECORATE_OPPO -> StringDecoder.decode("")
            CourseType.PERMISSION_FOR_DECORATE_VIVO -> StringDecoder.decode("")
        }
        findViewById<VideoView>(R.id.courseVideo).apply {
            setVideoPath(url)
            setOnPreparedListener { it.isLooping = true; start() }
        }
        findViewById<ImageView>(R.id.imgCourseClose).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        findViewById<VideoView>(R.id.courseVideo).stopPlayback()
    }
}

package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/** The editor's background opacity slider (0..100); the listener hears the user's moves. */
class BackgroundAlphaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ProgressListener {
        fun onProgress(progress: Int)
    }

    private var listener: ProgressListener? = null
    private val seekBar = SeekBar(context).apply { max = 100 }

    init {
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) listener?.onProgress(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    fun applyAlpha(config: EditConfig.Alpha) {
        seekBar.progress = config.alpha
    }

    fun setListeners(listener: ProgressListener) {
        this.listener = listener
    }
}

package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * The editor's desktop-audio setting: the chosen sound and the widget's texts; tapping the sound
 * picks it again (the listener hears it by its id).
 */
class DesktopAudioSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnUpdateListener {
        fun onUpdate()
        fun onDesktopAudioSelected(soundId: String)
    }

    private var listener: OnUpdateListener? = null
    private var setting: EditConfig.DesktopAudioSetting? = null
    private val tvVoice = TextView(context)
    private val tvText = TextView(context)

    init {
        orientation = VERTICAL
        addView(tvVoice)
        addView(tvText)
        tvVoice.setOnClickListener {
            val voice = setting?.voice ?: return@setOnClickListener
            listener?.onDesktopAudioSelected(voice.voiceId ?: "")
            listener?.onUpdate()
        }
    }

    fun bindSetting(setting: EditConfig.DesktopAudioSetting) {
        this.setting = setting
        tvVoice.text = setting.voice.voiceName
        tvText.text = setting.componentText
    }

    fun setUpdateListener(listener: OnUpdateListener) {
        this.listener = listener
    }
}

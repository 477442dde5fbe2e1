package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.media.MediaPlayer
import unnamed.StringDecoder

/** Plays the spoken guide of a permission step (a raw sound named per scene) once it was granted. */
object VoiceHintHelper {
    enum class SceneType(val soundName: String) { FLOAT(StringDecoder.decode("")) }

    @JvmStatic
    fun playVoiceHint(context: Context, scene: SceneType) {
        val resId = context.resources.getIdentifier(scene.soundName, "raw", context.packageName)
        if (resId == 0) return
        MediaPlayer.create(context, resId)?.apply {
            setOnCompletionListener { it.release() }
            start()
        }
    }
}

package com.dalritro.pipi.wallpaper.sound.list

import androidx.lifecycle.ViewModel

import unnamed.EventTracker2
import unnamed.StringDecoder

class SoundListVM: ViewModel() {

    private var query: String = ""

    private var category: String = ""

    fun loadSounds(from: String, source: String, originSource: String? = null) {
        val trackParams = EventTracker2.buildTrackParams(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            from,
            source,
            query,
            originSource ?: ""
        )
        EventTracker2.track(StringDecoder.decode(""), trackParams)
    }

    fun setQueryAndCategory(query: String, category: String) {
        this.query = query
        this.category = category
    }

    fun initArgs(query: String, category: String) = setQueryAndCategory(query, category)

    fun trackEvent(from: String, source: String, originSource: String? = null) = loadSounds(from, source, originSource)

    fun getCategory(): String {
        return category
    }
}

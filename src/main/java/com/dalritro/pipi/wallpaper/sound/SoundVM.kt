/*
 * Keeps the sound screen's state as LiveData: which sound is selected, whether it is playing,
 * paused or stopped, and a category list loaded over the network. togglePlay, stop and reset
 * always write the sound and the state together. fetchCategory fills the category list when its
 * POST succeeds.
 */
package com.dalritro.pipi.wallpaper.sound

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.dalritro.pipi.wallpaper.sound.enums.PlaybackState
import com.dalritro.pipi.wallpaper.sound.list.SoundBean
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import unnamed.RequestParams
import unnamed.StringDecoder

class SoundVM : ViewModel() {

    private val categories: MutableLiveData<List<ThemeTabBean>> = MutableLiveData()

    //目前在播放的铃声
    private val _currentSound = MutableLiveData<SoundBean?>(null)
    private val _playbackState = MutableLiveData(PlaybackState.STOPPED)

    val currentSound: LiveData<SoundBean?>
        get() = _currentSound

    val playbackState: LiveData<PlaybackState>
        get() = _playbackState

    /**
     * Same effect as stop: it clears the sound and sets STOPPED.
     */
    fun reset() {
        _currentSound.value = null
        _playbackState.value = PlaybackState.STOPPED
    }

    fun getCategories(): LiveData<List<ThemeTabBean>> {
        return categories
    }

    fun stop() {
        _currentSound.value = null
        _playbackState.value = PlaybackState.STOPPED
    }

    fun togglePlay(bean: SoundBean) {
        // Only a second tap on the sound that is playing pauses it. Another sound, or the same
        // sound while paused or stopped, becomes current and plays. Matching uses SoundBean's
        // equals.
        if (_currentSound.value == bean && _playbackState.value == PlaybackState.PLAYING) {
            _playbackState.value = PlaybackState.PAUSED
        } else {
            _currentSound.value = bean
            _playbackState.value = PlaybackState.PLAYING
        }
    }

    fun fetchCategory() {
        scopeNetLife {
            val cateRequest =
                Post<List<ThemeTabBean>>(StringDecoder.decode("RFxeXkFXTFYYQVZBXkBQR1NKHkZTRVtbU1QYV0haGkJYQ1cfRVhYXXBUQlJKXUJI")) {
                    json(
                        RequestParams(StringDecoder.decode("WUtAVA==") to 2)
                    )
                }
            // On failure, the assignment below is skipped, so categories keeps its earlier value.
            val cateList = cateRequest.await()
            categories.value = cateList
        }.catch {
            // failures are ignored
        }
    }
}

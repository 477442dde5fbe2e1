/*
 * Shows a desktop audio item in exactly one of four states and forwards taps to a
 * PlaybackCallback. The states are a stop icon while playing, a percentage while downloading, a
 * play icon once local voice and icon paths both exist, and a download icon otherwise. bindAudio
 * stores the AudioStatus and redraws the views. State is read only at bind time, so callers must
 * rebind to show changes. Play and download taps hand the status's bean to the callback.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import unnamed.AudioStatus

/**
 * 桌面配音状态视图
 */
class DesktopAudioPlayView : FrameLayout {

    private val playIcon: ImageView
    private val stopIcon: ImageView
    private val downloadIcon: ImageView
    private val downloadProgressText: TextView
    /**
     * Null until bindAudio, and both click handlers and updateStatusViews return early while it is
     * null.
     */
    private var audioStatus: AudioStatus? = null

    public var callback: PlaybackCallback? = null

    /**
     * Runs for each constructor after the superclass constructor, inflating the layout into this
     * frame and wiring play and download taps. The stop icon gets no listener here.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_desktop_audio_play, this)
        playIcon = findViewById(R.id.ivStatusPlay)
        stopIcon = findViewById(R.id.ivStatusPlayStop)
        downloadIcon = findViewById(R.id.ivStatusDownload)
        downloadProgressText = findViewById(R.id.tvStatusDownloadProgress)

        playIcon.setOnClickListener(this::onPlayClick)
        downloadIcon.setOnClickListener(this::onDownloadClick)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun onPlayClick(view: View) {
        val bean = audioStatus?.audioBean() ?: return

        // Play is forwarded only when a local voice path exists, and other taps are dropped
        // silently. This checks only the voice path, while the play icon also needs the icon path
        // to be shown.
        if (bean.localVoicePath.isNotEmpty()) {
            callback?.onPlay(bean)
        }
    }

    private fun onDownloadClick(view: View) {
        val bean = audioStatus?.audioBean() ?: return
        // Forwarded without checking whether a download is already running or files already exist.
        callback?.onDownload(bean)
    }

    private fun updateStatusViews() {
        val audioStatus = this.audioStatus ?: return
        val bean = audioStatus.audioBean()

        // Branches are tried in order, so a status reporting both playing and downloading shows
        // only the stop icon.
        if (audioStatus.isPlaying()) {
            playIcon.visibility = View.GONE
            stopIcon.visibility = View.VISIBLE
            downloadIcon.visibility = View.GONE
            downloadProgressText.visibility = View.GONE
            downloadProgressText.text = ""
        } else if (audioStatus.isDownloading()) {
            playIcon.visibility = View.GONE
            stopIcon.visibility = View.GONE
            downloadIcon.visibility = View.GONE
            downloadProgressText.visibility = View.VISIBLE
            // Example: progress 45 shows "45%".
            downloadProgressText.text = "${audioStatus.downloadProgress()}%"
        } else if (bean.localVoicePath.isNotEmpty() && bean.localIconPath.isNotEmpty()) {
            playIcon.visibility = View.VISIBLE
            stopIcon.visibility = View.GONE
            downloadIcon.visibility = View.GONE
            downloadProgressText.visibility = View.GONE
            downloadProgressText.text = ""
        } else {
            playIcon.visibility = View.GONE
            stopIcon.visibility = View.GONE
            downloadIcon.visibility = View.VISIBLE
            downloadProgressText.visibility = View.GONE
            downloadProgressText.text = ""
        }
    }

    /**
     * Call again whenever the status changes, because this view does not observe AudioStatus.
     */
    public fun bindAudio(audioStatus: AudioStatus) {
        this.audioStatus = audioStatus
        updateStatusViews()
    }

    interface PlaybackCallback {
        fun onPlay(bean: DesktopAudioBean)
        fun onDownload(bean: DesktopAudioBean)
        fun onStop(bean: DesktopAudioBean)
    }
}

/*
 * Base list adapter for video rows that all share one ExoPlayer. Subclasses build a
 * VideoItemHolder for each bound row, stored by layout position. playCurrentItem looks up the
 * holder for the current position, uses a local file or queues a download, and moves the shared
 * player onto that row's StyledPlayerView.
 */
package com.dalritro.pipi.wallpaper.base.play_list

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.DownloadTask
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import java.lang.ref.WeakReference
import unnamed.DownloadQueue
import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer
import com.google.android.exoplayer2.MediaItem
import unnamed.PlayerItemsOwner
import unnamed.VideoItemHolder

abstract class BasePlayListAdapter<T : Any?>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId), PlayerItemsOwner {

    // ===== Fields =====

    var currentUrl: String? = ""
    /**
     * Held weakly so the adapter does not keep a row view alive; used only to detach the player
     * from the previously shown view.
     */
    private var playerViewRef: WeakReference<StyledPlayerView>? = null
    private var currentWallPaper: WallPaperBean? = null

    // ===== Accessors =====

    val downloadQueue = DownloadQueue()
    /**
     * Keyed by layout position; rebinding a position replaces its holder.
     */
    override val itemPlayers = HashMap<Int, VideoItemHolder>()


    /**
     * Created on first use; REPEAT_MODE_ONE loops the current item, and on STATE_READY playback is
     * started if it is not already running before onPlaybackReady is called.
     */
    val exoPlayer: ExoMediaPlayer by lazy {
        ExoMediaPlayer.Builder(context).build().apply {
            setRepeatMode(Player.REPEAT_MODE_ONE)
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    if (state == Player.STATE_READY) {
                        if (!exoPlayer.isPlaying) {
                            exoPlayer.play()
                        }
                        onPlaybackReady()
                    }
                }
            })
        }
    }

    // ===== Cleanup =====

    fun release2() {
        // An exception while releasing is printed, and the steps after the throwing line are
        // skipped.
        try {
            exoPlayer.release()
            playerViewRef = null
            downloadQueue.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCurrentWallPaper(): WallPaperBean? {
        return currentWallPaper
    }

    fun clearCurrentWallPaper() {
        currentWallPaper = null
    }

    // ===== Media Controls =====

    fun play2() {
        exoPlayer.play()
    }

    abstract fun createPlayerItem(
        holder: BaseViewHolder,
        item: T
    ): VideoItemHolder

    override fun convert(holder: BaseViewHolder, item: T) {
        // convert runs on each bind, so the holder for a position follows whichever item was last
        // bound there.
        itemPlayers[holder.layoutPosition] = createPlayerItem(holder, item)
    }

    fun mute() {
        exoPlayer.volume = 0f
    }

    fun pause2() {
        exoPlayer.pause()
    }

    fun unmute() {
        exoPlayer.volume = 1f
    }

    fun playCurrentItem() {
        exoPlayer.pause()

        resetPlayback()

        val position = currentPosition()
        val item = itemPlayers[position] ?: return

        val mediaUri = when {
            // A local copy at item.path is preferred; otherwise a non-empty path is queued for
            // download and fileName is parsed as the URI, and an empty path ends the call without
            // attaching the player.
            File(item.path).exists() -> Uri.fromFile(File(item.path))
            !TextUtils.isEmpty(item.path) -> {
                downloadQueue.add(
                    DownloadTask(
                        item.path,
                        item.fileName
                    )
                )
                Uri.parse(item.fileName)
            }
            else -> null
        } ?: return

        exoPlayer.prepare()

        val newPlayerView =
            item.holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)

        // The previous view is detached first so that the shared player is shown in only one view
        // at a time.
        playerViewRef?.get()?.player = null

        playerViewRef = WeakReference(newPlayerView)

        newPlayerView.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(mediaUri))
    }


}

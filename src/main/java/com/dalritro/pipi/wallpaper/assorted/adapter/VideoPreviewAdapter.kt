/*
 * Lists AssortedWallpaperBean items, each with a cover image from imgUrl, and plays one item's
 * videoUrl at a time on a single muted, looping player. playVideoAt points the player at the
 * target row's TextureView and records currentPosition. The size listener then uses
 * currentPosition to find the view to refit. The first item starts playing when it is bound, and
 * the others play only when playVideoAt is called.
 */
package com.dalritro.pipi.wallpaper.assorted.adapter

import android.app.Activity
import android.view.TextureView
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import unnamed.AppPreferences
import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer
import unnamed.ImageLoader
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.video.VideoSize
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.fitTextureView

/**
 * 综合壁纸视频预览
 */
class VideoPreviewAdapter(val activity: Activity) : BaseQuickAdapter<AssortedWallpaperBean, BaseViewHolder>(R.layout.item_assorted_wallpaper_video),
    LoadMoreModule {
    /**
     * Created on first use, and one instance serves every row.
     */
    private val exoPlayer: ExoMediaPlayer by lazy {
        ExoMediaPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            volume = 0F
            addListener(object : Player.Listener {
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    super.onVideoSizeChanged(videoSize)
                    // The holder is looked up at currentPosition rather than captured. If that row
                    // is not laid out, the view is not refitted.
                    recyclerViewOrNull?.findViewHolderForLayoutPosition(this@VideoPreviewAdapter.currentPosition)?.run {
                        AppPreferences.fitTextureView(
                            itemView.findViewById<TextureView>(R.id.surfaceView),
                            itemView.findViewById<TextureView>(R.id.surfaceView).measuredWidth.toFloat(),
                            itemView.findViewById<TextureView>(R.id.surfaceView).measuredHeight.toFloat(),
                            videoSize.width, videoSize.height
                        )
                    }
                }

                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    // Playback is started again each time the player reaches the ready state.
                    if (state == Player.STATE_READY) {
                        exoPlayer?.play()
                    }
                }
            })
        }
    }

    private var currentPosition: Int = 0

    override fun convert(helper: BaseViewHolder, item: AssortedWallpaperBean) {
        ImageLoader.with(context).load(item.imgUrl)
            .into(helper.itemView.findViewById<ImageView>(R.id.surfaceImageView))
        //在绑定的时候进行播放
        if (helper.layoutPosition == 0) {
            // Passing the holder avoids a lookup by position. Each rebind of position 0 restarts
            // that row's video.
            playVideoAt(0, helper)
        }
    }

    /**
     * 播放指定位置视频
     */
    fun playVideoAt(position: Int, holder: BaseViewHolder? = null) {
        // Without a holder, the lookup returns null for a row that is not laid out. In that case
        // nothing changes, currentPosition included.
        val baseHolder = holder ?: recyclerViewOrNull?.findViewHolderForLayoutPosition(position)
        if (baseHolder != null) {
            currentPosition = position
            // position must be within data, or the list access throws.
            val data = data[position]
            val mediaItem = MediaItem.Builder().setUri(data.videoUrl).setTag(position.toString()).build()
            // The single player's output moves to this row's TextureView, so the row that played
            // before no longer receives frames.
            exoPlayer.setVideoTextureView(baseHolder.itemView.findViewById<TextureView>(R.id.surfaceView))
            exoPlayer.setMediaItem(mediaItem)
            // prepare loads the new item, and play with playWhenReady starts it once it is ready.
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    /**
     * 释放ExoPlayer
     */
    fun releasePlayer() {
        exoPlayer?.release()
    }
}

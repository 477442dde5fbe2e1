package com.dalritro.pipi.wallpaper.recommend.popular

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer
import unnamed.ImageLoader
import com.google.android.exoplayer2.MediaItem
import unnamed.StringDecoder

class PopularRecommendAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_popular_recommend) {

    private var player: ExoMediaPlayer? = null
    private val logTag = StringDecoder.decode("")

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<TextView>(R.id.setUpSum).text = bean.likeNumStr + StringDecoder.decode("")
        ImageLoader.with(context)
            .load(bean.wallpaperImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.popularRecommendImage))
        setupVideoPlayer(holder, bean)
        Tag.logMessage(StringDecoder.decode("") + holder.itemId)
    }

    private fun setupVideoPlayer(holder: BaseViewHolder, bean: WallPaperBean) {
        player?.release()
        player = ExoMediaPlayer.Builder(context)
            .build()
            .apply { repeatMode = Player.REPEAT_MODE_ONE }
            .apply {
                addListener(object : Player.Listener {

                    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                        super.onMediaItemTransition(mediaItem, reason)
                        Tag.logMessage(StringDecoder.decode(""))
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        Tag.logMessage(StringDecoder.decode("") + error.errorCodeName)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        when (playbackState) {
                            Player.STATE_BUFFERING -> {
                                Tag.logMessage(StringDecoder.decode(""))
                            }

                            Player.STATE_READY -> {
                                Tag.logMessage(StringDecoder.decode(""))
                                // Show the video surface and hide the cover image once playback is ready
                                with(holder.itemView) {
                                    findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).useController = false
                                    findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).resizeMode = 4
                                    findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).visibility = View.VISIBLE
                                    findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).player = this@apply
                                    this@apply.play()
                                    findViewById<ImageView>(R.id.popularRecommendImage).visibility = View.GONE
                                }

                            }

                            Player.STATE_IDLE -> {
                                Tag.logMessage(StringDecoder.decode(""))
                            }

                            Player.STATE_ENDED -> {
                                Tag.logMessage(StringDecoder.decode(""))
                            }
                        }
                    }
                })
            }
            .apply {
                Tag.logMessage(StringDecoder.decode("") + bean.videoUrl!!)
                setMediaItem(MediaItem.fromUri(bean.videoUrl!!))
                setVideoScalingMode(2)
                val isMuted = WallPaperModuleHelper.instance.isMuted()
                Log.d(logTag, StringDecoder.decode("") + isMuted)
                if (isMuted) {
                    setVolume(0f)
                } else {
                    setVolume(1f)
                }
                prepare()
            }
    }

    fun releasePlayer() {
        player?.pause()
        player?.release()
        player = null
    }
}

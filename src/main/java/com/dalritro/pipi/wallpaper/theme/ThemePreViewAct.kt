/*
 * Shows a full-screen preview of a theme from two optional intent extras, a ThemeWallpaperBean and
 * a ThemeBean. initWidgets stores these in fields, which initTitle reads to draw the preview. A
 * wallpaper with wpType 0 plays wpUrl as a muted, looping video in the player view. wpType 1 shows
 * wpUrl as an image instead. The theme's first carousel image goes into the preview image view,
 * and the player is built lazily and released in onDestroy.
 */
package com.dalritro.pipi.wallpaper.theme

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer
import unnamed.ImageLoader
import com.google.android.exoplayer2.MediaItem
import unnamed.StringDecoder

class ThemePreViewAct : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the wallpaper bean; the theme bean travels under
         * ThemeDetailAct.themeIdExtraKey instead.
         */
        val EXTRA_WALLPAPER = StringDecoder.decode("eXp1fHJpb3J5emdsYnVjaHR9cns=")
    }

    var wallpaperBean: ThemeWallpaperBean? = null
    var themeBean: ThemeBean? = null

    /**
     * The player is muted, repeats its single item and starts as soon as it is prepared, so the
     * video preview loops silently.
     */
    val exoPlayer by lazy {
        ExoMediaPlayer.Builder(this)
            .build()
            .apply {
                repeatMode = Player.REPEAT_MODE_ONE
                playWhenReady = true
                setVolume(0.0f)
            }
    }


    override fun initWidgets() {
        super.initWidgets()

        // A missing extra, or one of any other type, leaves the field null, and that part of the
        // preview is skipped.
        intent.getSerializableExtra(EXTRA_WALLPAPER).let {
            when (it) {
                is ThemeWallpaperBean ->{
                    wallpaperBean = it
                }
            }
        }

        intent.getSerializableExtra(ThemeDetailAct.themeIdExtraKey).let {
            when (it) {
                is ThemeBean ->{
                    themeBean = it
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener { finish() }
    }

    override fun initTitle() {
        super.initTitle()

        wallpaperBean?.let {
            // A wpType other than 0 or 1 changes neither the player view nor the background image.
            if (it.wpType == 0) {
                findViewById<StyledPlayerView>(R.id.playerView)?.let {
                    it.visibility = View.VISIBLE
                    it.useController = false
                    // Zoom fills the view and crops the video to keep its aspect ratio.
                    it.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    it.player = exoPlayer
                }
                findViewById<ImageView>(R.id.imgThemeBg).visibility = View.GONE
                preparePlayer(it)
            } else if (it.wpType == 1) {
                findViewById<ImageView>(R.id.imgThemeBg).visibility = View.VISIBLE
                findViewById<StyledPlayerView>(R.id.playerView)?.let {
                    it.visibility = View.GONE
                }
                loadWallpaperBackground(it)
            }
        }

        themeBean?.let { bean ->
            bean.carousels?.let {
                // Only the first carousel entry is shown; an empty or null list leaves the preview
                // image untouched.
                if (it.size > 0) {
                    val carousel = it[0]
                    ImageLoader.with(this)
                        .load(carousel.url)
                        .into(findViewById<ImageView>(R.id.imgThemePre))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Frees the player's resources once the screen is destroyed.
        exoPlayer.release()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_pre_view
    }


    /**
     * Playback begins on its own after prepare, because playWhenReady is already set.
     */
    private fun preparePlayer(it: ThemeWallpaperBean) {
        exoPlayer.setMediaItem(MediaItem.fromUri(it.wpUrl))
        exoPlayer.prepare()
    }

    private fun loadWallpaperBackground(it: ThemeWallpaperBean) {
        // For custom wallpapers, wpUrl is parsed into a Uri before loading; otherwise the string
        // is passed to the loader as is.
        if (it.isCustom) {
            ImageLoader.with(this)
                .load(Uri.parse(it.wpUrl))
                .into(findViewById<ImageView>(R.id.imgThemeBg))
        } else {
            ImageLoader.with(this)
                .load(it.wpUrl)
                .into(findViewById<ImageView>(R.id.imgThemeBg))
        }
    }
}

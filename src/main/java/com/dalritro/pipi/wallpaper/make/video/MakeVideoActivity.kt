package com.dalritro.pipi.wallpaper.make.video

import android.app.Activity
import android.content.Intent
import android.view.TextureView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import unnamed.PopupBuilder
import unnamed.StringDecoder

/**
 * Description: 用相册中的视频制作动态壁纸：预览视频，保存后设为视频壁纸
 */
open class MakeVideoActivity : MakeBaseActivity() {

    lateinit var player: ExoPlayer

    open var isPlayerReady: Boolean = false

    /** 保存后的文件名，即制作壁纸的 userMakeWallpaperId */
    val fileName: String
        get() = getFilePrefix() + wallpaperParams?.name

    val videoThumbFileName: String
        get() = fileName

    @get:JvmName("sourceUrlValue")
    val sourceUrl: String
        get() = getSourceUrl()

    fun ExoPlayer.attachView(view: TextureView) = setVideoTextureView(view)

    override fun getLayoutId(): Int = R.layout.activity_make_video

    override fun getMaxSize(): Long = 200L * 1024 * 1024

    override fun getWallpaperType(): Int = 0

    override fun getSavePath(): String = getExternalFilesDir(StringDecoder.decode(""))?.absolutePath ?: filesDir.absolutePath

    override fun getFilePrefix(): String = StringDecoder.decode("")

    override fun getPageTitle(): String = StringDecoder.decode("")

    override fun getSourceUrl(): String = wallpaperParams?.path ?: ""

    override fun getExtraInfo(): String = StringDecoder.decode("")

    override fun initData() {
        super.initData()
        player = ExoPlayer.Builder(this).build()
        // Subclasses with their own layout (MakeWeChatActivity) have no makeVideoPlayerView and
        // attach the player to their own view after this.
        findViewById<TextureView?>(R.id.makeVideoPlayerView)?.let { player.attachView(it) }
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) isPlayerReady = true
            }
        })
        player.setMediaItem(MediaItem.fromUri(getSourceUrl()))
        player.prepare()
        player.play()
    }

    /**
     * 视频已保存到本地：设为视频壁纸
     */
    override fun fetchWallpaper() {
        WallPaperModuleHelper.setWallpaperFromPathPublic(this, fileName, REQUEST_SET_WALLPAPER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SET_WALLPAPER) {
            val type = if (resultCode == Activity.RESULT_OK) SetUpDialogType.success else SetUpDialogType.failure
            PopupBuilder.Builder(this).setCancelable(false)
                .asCustom(MakeWallpaperSetUpDialog(this, type, null, getExtraInfo())).show()
        }
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        if (::player.isInitialized) player.play()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::player.isInitialized) player.release()
    }

    companion object {
        const val REQUEST_SET_WALLPAPER = 50006
    }
}

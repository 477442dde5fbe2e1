/*
 * Builds the top section of a theme detail screen: a horizontally paged carousel of preview images
 * with a row of indicator dots, and a wallpaper preview that either loops a muted video on a
 * TextureView or shows a still image. The init block calls the inherited execute(). bindData fills
 * both adapters from the same carousels list, so page and dot positions match. The scroll listener
 * copies the settled page index into the indicator adapter. One lazily built player is shared by
 * showWallpaper, the video-size listener that crops the picture, and releasePlayer, which the
 * owner must call because onDestroy is empty.
 */
package com.dalritro.pipi.wallpaper.theme.v

import android.graphics.Matrix
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.PreImgBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeWallpaperBean

import unnamed.AdapterModuleProvider
import unnamed.BaseViewComponent
import com.google.android.exoplayer2.ExoPlayer as ExoMediaPlayer
import unnamed.ImageLoader
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.video.VideoSize

/**
 * @desc : 主题预览头布局
 */
class ThemeDetailHeaderView constructor(public var activity: AppCompatActivity, public var rootView: View, public var themeBean: ThemeBean):BaseViewComponent() {

    /**
     * 加载壁纸预览
     */
    public fun showWallpaper(bean: ThemeWallpaperBean) {
        // A wpType of 0 means video; every other value takes the static-image branch.
        if (bean.wpType == 0) { //视频壁纸
            rootView.findViewById<TextureView>(R.id.playerView).visibility = View.VISIBLE
            rootView.findViewById<ImageView>(R.id.imgStatic).visibility = android.view.View.GONE
            val playUri = bean.wpUrl
            val mediaItem = MediaItem.fromUri(playUri)
            // setMediaItem replaces whatever was loaded, so switching between video wallpapers
            // reuses the same player.
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.play()
        } else { //静态壁纸
            // Pausing stops the hidden video from running behind the image, but its media item
            // stays loaded.
            exoPlayer.pause()
            rootView.findViewById<TextureView>(R.id.playerView).visibility = View.GONE
            rootView.findViewById<ImageView>(R.id.imgStatic).visibility = View.VISIBLE
            val wpUrl = bean.wpUrl
            // For custom wallpapers, wpUrl is parsed into a Uri before loading; otherwise the
            // string is passed to the loader as it is.
            if (bean.isCustom) {
                ImageLoader.with(activity).load(Uri.parse(wpUrl)).into(rootView.findViewById<ImageView>(R.id.imgStatic))
            } else {
                ImageLoader.with(activity).load(wpUrl).into(rootView.findViewById<ImageView>(R.id.imgStatic))
            }
        }
    }

    /**
     * The player is created on first access. REPEAT_MODE_ONE loops the current video, and volume 0
     * mutes it.
     */
    private val exoPlayer by lazy {
        val exoPlayerBuilder = ExoMediaPlayer.Builder(activity).build()
        exoPlayerBuilder.repeatMode = (Player.REPEAT_MODE_ONE)
        exoPlayerBuilder.setVolume(0f)
        exoPlayerBuilder.volume = 0.0f
        exoPlayerBuilder
    }

     override fun initListeners() {
        rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val firstCompletelyVisibleItemPosition =
                            (rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).layoutManager as LinearLayoutManager)
                                .findFirstCompletelyVisibleItemPosition()
                        // With no fully visible item this is -1 (NO_POSITION), so no dot matches
                        // and none is highlighted.
                        indexAdapter.selectedPosition = firstCompletelyVisibleItemPosition
                        // The whole list is rebound so the previously selected dot also reverts to
                        // the dim drawable.
                        indexAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        exoPlayer.addListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                val findViewById: TextureView? = rootView.findViewById(R.id.playerView)
                // The view's measured size is used, so a view not yet laid out gives a width and
                // height of 0.
                findViewById?.let { view ->
                    scaleVideoView(
                        view,
                        view.measuredWidth.toFloat(),
                        view.measuredHeight.toFloat(),
                        videoSize.width.toFloat(),
                        videoSize.height.toFloat()
                    )
                }
            }
        })
    }

    override fun bindData() {
        val carousels = themeBean.carousels
        carousels?.let {
            // If carousels is null, both lists keep their previous contents.
            adapter.setList(carousels)
            indexAdapter.setList(carousels)
        }
    }

    /**
     * Crops the video to fill the view. Example: a 1080x1920 view and a 1920x1080 video give
     * scaleX 0.5625 and scaleY ≈1.778. The smaller-scale branch scales x by ≈3.16 and y by 1.0, so
     * the picture is ≈3413 wide. It then shifts left by (1080−3413)/2 ≈ −1167 to centre it.
     */
    private fun scaleVideoView(
        textureView: TextureView,
        mVideoWidth: Float,
        mVideoHeight: Float,
        videoWidth: Float,
        videoHeight: Float
    ) {
        try {
            val matrix = Matrix()
            val scaleX = mVideoWidth / videoWidth
            val scaleY = mVideoHeight / videoHeight

            //以 centerCrop 方式缩放视频画面并居中
            matrix.postScale(videoWidth / mVideoWidth, videoHeight / mVideoHeight)
            if (scaleX < scaleY) {
                matrix.preScale(scaleY, scaleY)
                val translateX = (mVideoWidth - videoWidth * scaleY) / 2
                matrix.postTranslate(translateX, 0f)
            } else {
                matrix.preScale(scaleX, scaleX)
                val translateY = (mVideoHeight - videoHeight * scaleX) / 2
                matrix.postTranslate(0f, translateY)
            }
            textureView.setTransform(matrix)
            textureView.postInvalidate()
        } catch (e: java.lang.Exception) {
        }
    }

     override fun initViews() {
        exoPlayer.setVideoTextureView(rootView.findViewById<TextureView>(R.id.playerView))  //播放视频
        // Snapping makes each fling settle on one whole page, so the idle-state lookup normally
        // finds a fully visible item.
        PagerSnapHelper().attachToRecyclerView(rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList)) //按页吸附滑动
        rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).layoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false)
        rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).adapter = adapter
        // Preloading starts when 3 items remain before the end of the list.
        adapter.loadMoreModule.preLoadNumber = 3
        rootView.findViewById<RecyclerView>(R.id.rcvIndex).layoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false)
        rootView.findViewById<RecyclerView>(R.id.rcvIndex).adapter = indexAdapter
    }

    /**
     * 释放资源
     */
    public fun releasePlayer(){
        exoPlayer.release()
    }

    private val adapter: Adapter by lazy {
        Adapter()
    }

    private val indexAdapter: IndexAdapter by lazy {
        IndexAdapter()
    }

    /**
     * Properties and init blocks run in declaration order, so all three lazy delegates above
     * already exist when execute() runs.
     */
    init {
        execute()
    }

    /**
     * 主题详情上方的 滑动图
     */
    inner class Adapter(): BaseQuickAdapter<PreImgBean, BaseViewHolder>(R.layout.item_theme_detail_pre_header_list),
        AdapterModuleProvider {
        override fun convert(holder: BaseViewHolder, bean: PreImgBean) {
            val imgPreView = holder.itemView.findViewById<ImageView>(R.id.imgPreView)
            ImageLoader.with(context).load(bean.url).into(imgPreView)
        }
    }

    /**
     * 指示器的adapter
     */
    inner class IndexAdapter():
        BaseQuickAdapter<PreImgBean, BaseViewHolder>(R.layout.item_theme_detail_header_index){
            /**
             * Starts at 0, so the first dot is highlighted before any scroll.
             */
            public var selectedPosition = 0
        override fun convert(holder: BaseViewHolder, item: PreImgBean) {
            // Only the item whose layoutPosition equals selectedPosition gets the solid white
            // circle.
            if (selectedPosition == holder.layoutPosition){
                holder.itemView.findViewById<ImageView>(R.id.imgIndex).setImageResource(R.drawable.bg_ffffff_circle)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.imgIndex).setImageResource(R.drawable.bg_80ffffff_circle)
            }
        }
    }

    /**
     * Nothing is freed here, so the player stays alive until releasePlayer is called.
     */
    override fun onDestroy() {

    }


}

/*
 * Binds each wallpaper item of a charging-animation detail pager to its page view. It sets a
 * zoom-cropped player view with no controller, loads the cover image over it, fills the author,
 * collect, like, tag and description widgets, and wires click handlers that forward to base
 * adapter actions. Each bound holder is stored with its item in the video controller's holder map
 * by layout position, and onPageSelected reads that map to redraw the selected page. The item
 * view's tag holds a Boolean for whether the floating panel is shown: the show and hide methods
 * write it and toggleFloatingPanel reads it.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import de.hdodenhof.circleimageview.CircleImageView

import unnamed.DetailAdapterListener
import unnamed.DetailVideoController
import unnamed.HolderItem
import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * Description: 充电动画壁纸详情适配器
 */
class Detail4ChargeAdapter(activity: AppCompatActivity, varDetailVideoController: DetailVideoController) :
    BaseDetailAdapter(
        activity,
        wallpaperType = 0,
        fromPage = StringDecoder.decode("TlpRQ1BT"),
        layoutResId = R.layout.layout_wallpaper_detail_4_charge
    ),
    DetailAdapterListener {

    /**
     * The controller's holder map is shared state: convert writes to it and onPageSelected reads
     * from it.
     */
    var varDetailVideoController: DetailVideoController = varDetailVideoController
    //滑动过程中暂停图片加载，停止后恢复
    private var scrollIdle = false

    /**
     * The order matters: the views are filled and the listeners set before the holder is stored,
     * so a later lookup by page position finds a fully bound holder.
     */
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        // Logs the holder's hash code after a decoded label, which tells recycled holders apart in
        // the log.
        Tag.logMessage(StringDecoder.decode("aVdEUF5aeVdURkNIQBAcCRZbXFtAUl9GEBwJFlBcWVJSXwgQ") + holder.hashCode())
        //封面
        initVideoView(holder, item)

        //事件
        setListeners(holder, item)

        // The key is layoutPosition, so onPageSelected can look up the holder by the pager's page
        // index.
        varDetailVideoController.getHolders().put(holder.layoutPosition, HolderItem(holder, item))
    }

    /**
     * 初始化视频
     */
    private fun initVideoView(holder: BaseViewHolder, item: WallPaperBean) {
        // Runs first, so every bound page starts with the panel visible and the tag set to true,
        // whatever a recycled holder showed before.
        showFloatingPanel(holder, item)
        initMainView(holder, item)
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).setResizeMode(RESIZE_MODE_ZOOM) //剪裁居中显示

        // With the controller off, the player view shows no playback controls on this page.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        // Set back to visible on each bind because holders are reused, and the cover may have been
        // hidden while this holder showed another page.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        ImageLoader.with(context).load(item.wallpaperImg)
            .into(holder.itemView.findViewById<View>(R.id.ivDetail) as ImageView)
    }

    /**
     * 初始化控件
     */
    private fun initMainView(holder: BaseViewHolder, item: WallPaperBean) {
        //头部
        loadImage(context, holder.itemView.findViewById(R.id.imgAuthor) as CircleImageView, item.author?.headUrl)
        //收藏
        val ivCollect: ImageView = holder.itemView.findViewById(R.id.ivCollect)
        // The collect icon and its count come from base-class helpers. Likes below use
        // setCountText instead of setCountLabel.
        setCollectIcon(ivCollect, item.collectStatus)
        val tvCollect = holder.itemView.findViewById<TextView>(R.id.tvCollect)
        setCountLabel(tvCollect, item.collectNum)

        //点赞
        val ivLike: ImageView = holder.itemView.findViewById(R.id.ivLike)
        setLikeIcon(ivLike, item.likeStatus)
        val tvLikeCount = holder.itemView.findViewById<TextView>(R.id.tv_like_count)
        setCountText(tvLikeCount, item.likeNum)
        // Kotlin string concatenation writes a null designer as the text "null" after the decoded
        // prefix.
        holder.itemView.findViewById<TextView>(R.id.tv_author).text = StringDecoder.decode("bQ==") + item.designer

        //genres
        val ryGenres = holder.itemView.findViewById<RecyclerView>(R.id.rcvDetailTag)
        // Fills the nested tag list for this item.
        setTagList(ryGenres, item.tags)
        //desc
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = item.wallpaperName
    }

    /**
     * Only a vipFeatures value of exactly 1 shows the badge. Any other value, 0 included, hides it
     * with GONE, so it takes no layout space.
     */
    private fun showVipTag(holder: BaseViewHolder, item: WallPaperBean) {
        val vipTag = holder.itemView.findViewById<ImageView>(R.id.imgVipTag4Wallpaper)
        if (item.vipFeatures == 1) {
            //不可以免费使用
            vipTag.visibility = View.VISIBLE
        } else {
            //可以免费
            vipTag.visibility = View.GONE
        }
    }

    /**
     * 作者，收藏事件
     */
    private fun setListeners(holder: BaseViewHolder, item: WallPaperBean) {
        //作者内容
        holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor).setOnClickListener { view ->
            onAuthorClick(item, this@Detail4ChargeAdapter, view)
        }
        //下载
        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener { view ->
            onDownloadClick(this@Detail4ChargeAdapter, holder, item, view)
        }
        //分享
        holder.itemView.findViewById<ImageView>(R.id.ivShare).setOnClickListener { view ->
            onShareClick(this@Detail4ChargeAdapter, holder, item, view)
        }
        //应用充电动画
        holder.itemView.findViewById<LinearLayout>(R.id.btSetChargeAnim).setOnClickListener { view ->
            onChargeAnimClick(this@Detail4ChargeAdapter, holder, item, view)
        }
        //应用壁纸
        holder.itemView.findViewById<LinearLayout>(R.id.btSetWallPaper).setOnClickListener { view ->
            onSetWallpaperClick(
                this@Detail4ChargeAdapter,
                holder,
                item, view
            )
        }
        //主页显示操作按钮
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener { view ->
            toggleFloatingPanel(holder, this@Detail4ChargeAdapter, item, view)
        }
        //收藏
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener { view ->
            onCollectViewClick(holder, this@Detail4ChargeAdapter, item, view)
        }

        //点赞
        holder.itemView.findViewById<ImageView>(R.id.ivLike).setOnClickListener { view ->
            onLikeViewClick(holder, this@Detail4ChargeAdapter, item, view)
        }
    }

    /**
     * isValid is keyed on the like view and passes one tap per 1000 ms. For taps at 0, 600 and
     * 1200 ms, only the taps at 0 and 1200 reach onLikeClick.
     */
    private fun onLikeViewClick(holder: BaseViewHolder, adapter: Detail4ChargeAdapter, item: WallPaperBean, view: View) {
        if (DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivLike), 1000))
            adapter.onLikeClick(item)
    }

    /**
     * Uses its own debounce key on the collect view, so a like tap never blocks a collect tap.
     */
    private fun onCollectViewClick(holder: BaseViewHolder, adapter: Detail4ChargeAdapter, item: WallPaperBean, view: View) {
        if (DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivCollect), 1000))
            adapter.onCollectClick(item)
    }

    private fun showFloatingPanel(holder: BaseViewHolder, item: WallPaperBean) {
        // Setting the tag to true marks the panel as shown for toggleFloatingPanel. It replaces
        // any other tag on the item view.
        holder.itemView.setTag(true)

        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
        showVipTag(holder, item)
    }

    private fun onDownloadClick(adapter: Detail4ChargeAdapter, holder: BaseViewHolder, item: WallPaperBean, view: View) {
        // The download button leads to the base preview action.
        adapter.onPreviewClick(holder, item)
    }

    private fun onShareClick(adapter: Detail4ChargeAdapter, holder: BaseViewHolder, item: WallPaperBean, view: View) {
        adapter.shareWallpaper(holder, item)
    }

    private fun onSetWallpaperClick(
        adapter: Detail4ChargeAdapter,
        holder: BaseViewHolder,
        item: WallPaperBean,
        view: View
    ) {
        adapter.onApplyClick(holder, item)
    }

    private fun toggleFloatingPanel(holder: BaseViewHolder, adapter: Detail4ChargeAdapter, item: WallPaperBean, view: View) {
        // Only a tag equal to Boolean true hides the panel. A null or other tag shows it. The
        // first tap after a bind finds true and hides the panel.
        if (true == holder.itemView.getTag()) {
            adapter.hideFloatingPanel(holder, item)
        } else {
            adapter.showFloatingPanel(holder, item)
        }
    }

    private fun hideFloatingPanel(holder: BaseViewHolder, item: WallPaperBean) {
        // Setting false means the next tap on flRoot shows the panel again.
        holder.itemView.setTag(false)
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }

    private fun onChargeAnimClick(
        adapter: Detail4ChargeAdapter,
        holder: BaseViewHolder,
        item: WallPaperBean,
        view: View
    ) {
        // Delegates to the base adapter, which applies this item as the charging animation.
        adapter.applyChargeAnim(holder, item)
    }

    private fun onAuthorClick(item: WallPaperBean, adapter: Detail4ChargeAdapter, view: View) {
        // An item with no author ignores the tap, so start only gets an author that is not null.
        if (null == item.author)
            return
        AuthorUserInfoActivity.start(adapter.activity, item.author!!)
    }

    /**
     * scrollIdle is true while a pause is in effect. Dragging or settling pauses requests and sets
     * the flag. On idle, requests resume only if the flag is set. For drag, then settle, then
     * idle, requests pause twice and resume once.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                try {
                    if (scrollIdle) {
                        ImageLoader.with(activity).resumeRequests()
                    }
                    scrollIdle = false
                } catch (e: Exception) {
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                try {
                    scrollIdle = true
                    ImageLoader.with(activity).pauseRequests()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Redraws the author, collect, like, tag and description views of the selected page from its
     * stored item, without touching the video or the listeners. If no holder is stored at that
     * position, the `!!` throws, the catch takes it, and nothing is redrawn.
     */
    override fun onPageSelected(position: Int) {
        try {
            val varOldHolder = varDetailVideoController.getHolders().get(position)
            initMainView(varOldHolder!!.holder, varOldHolder.bean)
        } catch (e: Exception) {
        }
    }
}

/*
 * Builds one static-wallpaper page of a detail pager. convert fills the page, wires its tap
 * handlers and records the holder with its bean in dataSource.holders under the holder's layout
 * position, and onPageSelected later reads that entry back to refresh the info panel. A floating
 * overlay (clFloat) is toggled by root taps, and whether it is shown is kept as a Boolean in
 * itemView.tag, which only showFloat and hideFloat write. The wallpaper bitmap loads
 * asynchronously, and ivDetail is tagged with its bean so a result arriving after the view was
 * rebound is dropped.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.AppUpdater
import unnamed.CustomTarget
import unnamed.DetailVideoController
import unnamed.HolderItem
import unnamed.ImageLoader
import unnamed.StringDecoder
import com.bumptech.glide.request.transition.Transition

class Detail4StaticAdapter(act: AppCompatActivity, tag: String?, dataSource: DetailVideoController) :
    BaseDetailAdapter(
        act,
        1,
        tag,
        R.layout.layout_wallpaper_detail_4_static
    ) {

    /**
     * Shared registry of bound pages keyed by layout position; convert writes it and
     * onPageSelected reads it.
     */
    var dataSource = dataSource


    private fun onCollectClick(holder: BaseViewHolder, adapter: Detail4StaticAdapter, bean: WallPaperBean, view: View){
        // Debounced on ivCollect with a 1000 ms window, so a second tap inside that window is
        // ignored before toggleCollect runs.
        if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivCollect),1000)) return
        adapter.toggleCollect(bean)
    }


    private fun onRootClick(holder: BaseViewHolder, adapter: Detail4StaticAdapter, bean: WallPaperBean, view: View){
        // Only an exact Boolean true counts as shown; since bindContent calls showFloat on every
        // bind, the first tap after binding hides the overlay.
        if (holder.itemView.tag == true) {
            adapter.hideFloat(holder,bean)
        } else {
            adapter.showFloat(holder,bean)
        }    }


    private fun onSetWallpaperClick(adapter: Detail4StaticAdapter, holder: BaseViewHolder, bean: WallPaperBean, view: View){
        // Debounced on the tapped view itself, 1000 ms, so rapid taps start at most one
        // set-wallpaper flow.
        if (!DebouncingUtils.isValid(view,1000)) return
        adapter.clickSetWallpaper(holder, bean)
    }

    private fun bindVipTag(
        holder: BaseViewHolder,
        bean: WallPaperBean,
    ) {
        // Only the value 1 shows the tag; any other value hides it.
        if (bean.vipFeatures == 1) {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).setVisibility(View.VISIBLE)
            // The price text is replaced only in IaaMode and only when a last VIP product exists;
            // otherwise the label keeps whatever text it already had.
            if (AppManager.isIaaMode()) {
                val vipProduct = PayManager.getLastVipProduct()
                if (vipProduct != null) {
                    val text = StringDecoder.decode("wo2V") + vipProduct.showAmount
                    holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).setText(text)
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).setVisibility(View.GONE)
        }
    }






    private fun bindInfo(holder: BaseViewHolder, bean: WallPaperBean
    ) {
        // rlProgress is hidden on every info bind, including the rebind from onPageSelected.
        holder.itemView.findViewById<RelativeLayout>(R.id.rlProgress).setVisibility(View.GONE)
        loadAvatar(
            context,
            holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor),
            bean.author?.headUrl
        )
        setCollectIcon(
            holder.itemView.findViewById<ImageView>(R.id.ivCollect),
            bean.collectStatus
        )
        setCountLabel(
            holder.itemView.findViewById<TextView>(R.id.tvCollect),
            bean.collectNum
        )
        holder.itemView.findViewById<TextView>(R.id.tv_author).setText(StringDecoder.decode("bQ==") + bean.designer)

        bindTagList(
            holder.itemView.findViewById<RecyclerView>(R.id.rcvDetailTag),
            bean.tags
        )
        holder.itemView.findViewById<TextView>(R.id.tvDesc).setText(bean.wallpaperName)
    }

    private fun onDownloadClick(holder: BaseViewHolder, adapter: Detail4StaticAdapter, bean: WallPaperBean, view: View){
       // Debounced on ivDownload, then routed to onPreviewClick rather than a download call.
       if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivDownload),1000)) return
        adapter.onPreviewClick(holder,bean)
    }

    private fun bindIntegralEntrance(

        holder: BaseViewHolder
    ) {
        AppUpdater.showEntrance(holder.itemView.findViewById<ImageView>(R.id.moveIntegralEntrance))
    }


    private fun showFloat(
        holder: BaseViewHolder,
        bean: WallPaperBean
    ) {
        // onRootClick reads this tag to choose between hiding and showing, so it must stay in step
        // with clFloat's visibility.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).setVisibility(View.VISIBLE)
        bindVipTag(holder, bean)
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        // Each lambda captures the bean of this bind; rebinding a recycled view replaces the
        // listeners, so taps act on the current bean.
        holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor).setOnClickListener{ view:View ->
            onAuthorClick(bean, this, view)
        }
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener{ view:View ->
            onSetWallpaperClick(this,holder, bean, view)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener{ view:View ->
            onDownloadClick(holder, this, bean, view)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivShare).setOnClickListener{ view:View ->
            onShareClick(this,holder, bean, view)
        }

        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener{ view:View ->
            onRootClick(holder,this, bean, view)
        }


        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener{ view:View ->
            onCollectClick(holder,this, bean, view)
        }





    }

    private fun bindContent(
        holder: BaseViewHolder,
        bean: WallPaperBean
    ) {
        // The overlay starts visible on every bind, which also sets the tag to true.
        showFloat(holder, bean)
        bindInfo(holder, bean)
        // The player view is set to zoom-to-fill with no playback controls.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)

        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).setUseController(false)


        holder.itemView.findViewById<ImageView>(R.id.ivDetail).setVisibility(View.VISIBLE)
        // The bean is stored under the key R.id.ivDetail as the identity token checked when the
        // bitmap arrives.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).setTag(R.id.ivDetail, bean)

        ImageLoader.with(context)

            .asBitmap()
            .load(bean.wallpaperImg)

            .into(object : CustomTarget<Bitmap?>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Reference check: if the view was rebound while the load ran, its tag now
                    // holds another bean. Example: page A's load finishes after the view was
                    // reused for B, the tag is B, and A's bitmap is discarded.
                    if (holder.itemView.findViewById<ImageView>(R.id.ivDetail).getTag(R.id.ivDetail) !== bean) return
                    holder.itemView.findViewById<ImageView>(R.id.ivDetail).setImageBitmap(resource)
                    // Runs only after the first bitmap has been applied to the current bean's
                    // view.
                    loadFirstBigImage(holder.itemView.findViewById<ImageView>(R.id.ivDetail), bean)
                }
            })

    }

    private fun onAuthorClick(
        bean: WallPaperBean,
        adapter: Detail4StaticAdapter,
        view: View
    ) {
        // With no author, the tap does nothing.
        if (bean.author == null) return

        AuthorUserInfoActivity.start(adapter.activity, bean.author!!)
    }

    private fun onShareClick(adapter: Detail4StaticAdapter, holder: BaseViewHolder, bean: WallPaperBean, view: View){
       // Share taps are not debounced and go to onDecorateClick.
       adapter.onDecorateClick(holder, bean)
    }



    private fun hideFloat(
        holder: BaseViewHolder,
        bean: WallPaperBean
    ) {
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).setVisibility(View.GONE)
        holder.itemView.tag = false
    }

    override fun onPageSelected(position: Int) {
        try {
            // A position with no entry makes the !! throw; that exception, like any from bindInfo,
            // is caught and ignored, so the page is simply not refreshed.
            val semi = dataSource.holders.get(position)
            bindInfo(semi!!.holder, semi.bean)
        } catch (e: Exception) {
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        bean: WallPaperBean
    ) {
        bindContent(holder, bean)
        bindClickListeners(holder, bean)
        bindIntegralEntrance(holder)
        // Stored under layoutPosition, so a later bind at the same position overwrites the earlier
        // entry.
        dataSource.holders.put(holder.layoutPosition,HolderItem(holder,bean))

    }
}

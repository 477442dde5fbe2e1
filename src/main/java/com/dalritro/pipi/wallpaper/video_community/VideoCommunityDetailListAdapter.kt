package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.play_list.BasePlayListAdapter
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.VideoItemHolder

class VideoCommunityDetailListAdapter(mContext: Context) :
    BasePlayListAdapter<VideoCommunityBean>(R.layout.item_video_community_detail_list) {
    var mContext: Context = mContext

    var currentBean: VideoCommunityBean? = null

    override fun getCurrentPosition(): Int {
        return if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager =
                recyclerView.layoutManager
                    ?: throw NullPointerException(StringDecoder.decode(""))
            layoutManager as LinearLayoutManager
            layoutManager.findFirstCompletelyVisibleItemPosition()
        } else {
            0
        }
    }

    // 标签图标
    fun getTagIconRes(sourceType: String): Int {
        return when (sourceType) {
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_dynamic
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_static
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_3d
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_magic
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_grivaty
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_pet
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_tra
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_theme
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_widget
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_charge
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_decorate
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_text_lock
            StringDecoder.decode("") -> R.mipmap.icon_video_community_tag_mul
            else -> -1
        }
    }

    // 标签名称
    fun getTagLabel(name: String): String {
        return when (name) {
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> ""
        }
    }

    // 拼接各来源的标签名称
    fun buildSourceTypeText(bean: VideoCommunityBean): String {
        val sourceVideoConfigList = bean.sourceVideoConfigList ?: return ""
        var result = ""
        for (index in 0 until sourceVideoConfigList.size) {
            result += if (index == sourceVideoConfigList.size - 1) {
                getTagLabel(sourceVideoConfigList[index].sourceType)
            } else {
                getTagLabel(sourceVideoConfigList[index].sourceType) + StringDecoder.decode(
                    ""
                )
            }
        }
        return result
    }

    // 构建配置ID
    fun buildConfigIdText(bean: VideoCommunityBean): String {
        val sourceVideoConfigList = bean.sourceVideoConfigList ?: return ""
        var result = ""
        for (index in 0 until sourceVideoConfigList.size) {
            result += if (index == sourceVideoConfigList.size - 1) {
                sourceVideoConfigList[index].configId
            } else {
                sourceVideoConfigList[index].configId + StringDecoder.decode("")
            }
        }
        return result
    }

    override fun onPlayPositionChanged() {
        val index = getCurrentPosition()
        if (holderMap.containsKey(index - 1)) {
            holderMap[index - 1]?.apply {
                this.holder?.itemView?.findViewById<ImageView>(R.id.imgCover)?.visibility =
                    View.VISIBLE
            }
        }
        if (holderMap.containsKey(index + 1)) {
            holderMap[index + 1]?.apply {
                this.holder?.itemView?.findViewById<ImageView>(R.id.imgCover)?.visibility =
                    View.VISIBLE
            }
        }
        // 上报统计
        val curBean = getCurrentItem()
        if (null != curBean) {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    pActionType = StringDecoder.decode(""),
                    pContentName = curBean.videoId ?: "",
                    pSourceTypeText = buildSourceTypeText(curBean),
                    pConfigIdText = buildConfigIdText(curBean)
                )
            )
        }
    }

    override fun markPlayStart() {
        val index = getCurrentPosition()
        if (holderMap.containsKey(index)) {
            holderMap[index]?.apply {
                this.holder.itemView.findViewById<ImageView>(R.id.imgCover)?.visibility = View.GONE
                val curBean = getCurrentItem()
                if (null != curBean) {
                    val startTime = System.currentTimeMillis()
                    curBean.startTime = startTime
                    currentBean = curBean
                    Tag.printLog(
                        StringDecoder.decode("") + curBean.videoId + StringDecoder.decode(
                            ""
                        ) + TimeUtils.millis2String(startTime)
                    )
                }
            }
        }
    }

    private fun playItem(bean: VideoCommunityBean, index: Int) {
        val sourceVideoConfigList = bean.sourceVideoConfigList ?: return
        if (index >= sourceVideoConfigList.size) {
            return
        }
        // 上报
        val childBean = sourceVideoConfigList[index]
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                bean.videoId ?: "",
                pConfigId = childBean.id,
                pSourceLabel = getTagLabel(childBean.sourceType)
            )
        )
        VideoCommunityPresenter.jumpByType(context, childBean)
    }

    override fun convert(pHolder: BaseViewHolder, pBean: VideoCommunityBean) {
        super.convert(pHolder, pBean)
        bindExtra(pHolder, pBean)
        bindCover(pHolder, pBean)
        bindClickListeners(pHolder, pBean)
    }

    fun bindExtra(pHolder: BaseViewHolder, pBean: VideoCommunityBean) {
    }

    fun getCurrentItem(): VideoCommunityBean? {
        val index = getCurrentPosition()
        return if (index >= 0 && index < data.size) {
            data[index]
        } else {
            null
        }
    }

    fun bindCover(pHolder: BaseViewHolder, pBean: VideoCommunityBean) {
        pHolder.itemView.findViewById<ImageView>(R.id.imgCover)
            .setImageResource(R.color.color_888888)
        ImageLoader.with(mContext).load(pBean.thumbUrl)
            .into(pHolder.itemView.findViewById<ImageView>(R.id.imgCover))
        pHolder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        pHolder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        bindPlayerSurface(pHolder, pBean)
    }

    // 按来源数量显示对应的样式（一个、两个、三个及以上）
    private fun bindPlayerSurface(pHolder: BaseViewHolder, pBean: VideoCommunityBean) {
        pHolder.itemView.findViewById<View>(R.id.includeStyle1).visibility = View.GONE
        pHolder.itemView.findViewById<View>(R.id.includeStyle2).visibility = View.GONE
        pHolder.itemView.findViewById<View>(R.id.includeStyle3).visibility = View.GONE
        val sourceVideoConfigList = pBean.sourceVideoConfigList ?: return
        when (sourceVideoConfigList.size) {
            0 -> {
            }
            1 -> {
                pHolder.itemView.findViewById<View>(R.id.includeStyle1).visibility = View.VISIBLE
                val firstBean = sourceVideoConfigList[0]
                ImageLoader.with(context).load(firstBean.thumbUrl)
                    .into(pHolder.itemView.findViewById<ImageView>(R.id.imgCoverStyle11))
                pHolder.itemView.findViewById<TextView>(R.id.tvTitle).text = firstBean.title
                pHolder.itemView.findViewById<TextView>(R.id.tvSetNum).text =
                    firstBean.setNumStr ?: ""
                val iconRes = getTagIconRes(firstBean.sourceType)
                if (iconRes != -1) {
                    pHolder.itemView.findViewById<TextView>(R.id.tv11)
                        .setBackgroundResource(iconRes)
                }
            }
            2 -> {
                pHolder.itemView.findViewById<View>(R.id.includeStyle2).visibility = View.VISIBLE
                val firstBean = sourceVideoConfigList[0]
                ImageLoader.with(context).load(firstBean.thumbUrl)
                    .into(pHolder.itemView.findViewById<ImageView>(R.id.imgCoverStyle21))
                pHolder.itemView.findViewById<TextView>(R.id.tvTitleStyle21).text =
                    firstBean.title
                pHolder.itemView.findViewById<TextView>(R.id.tvSetNumStyle21).text =
                    firstBean.setNumStr ?: ""
                val firstIconRes = getTagIconRes(firstBean.sourceType)
                if (firstIconRes != -1) {
                    pHolder.itemView.findViewById<TextView>(R.id.tv21)
                        .setBackgroundResource(firstIconRes)
                }
                val secondBean = sourceVideoConfigList[1]
                ImageLoader.with(context).load(secondBean.thumbUrl)
                    .into(pHolder.itemView.findViewById<ImageView>(R.id.imgCoverStyle22))
                pHolder.itemView.findViewById<TextView>(R.id.tvTitleStyle22).text =
                    secondBean.title
                pHolder.itemView.findViewById<TextView>(R.id.tvSetNumStyle22).text =
                    secondBean.setNumStr ?: ""
                val secondIconRes = getTagIconRes(secondBean.sourceType)
                if (secondIconRes != -1) {
                    pHolder.itemView.findViewById<TextView>(R.id.tv22)
                        .setBackgroundResource(secondIconRes)
                }
            }
            else -> {
                pHolder.itemView.findViewById<View>(R.id.includeStyle3).visibility = View.VISIBLE
                val firstBean = sourceVideoConfigList[0]
                ImageLoader.with(context).load(firstBean.thumbUrl)
                    .into(pHolder.itemView.findViewById<ImageView>(R.id.imgCoverStyle31))
                pHolder.itemView.findViewById<TextView>(R.id.tvSetNumStyle31).text =
                    firstBean.setNumStr ?: ""
                val firstIconRes = getTagIconRes(firstBean.sourceType)
                if (firstIconRes != -1) {
                    pHolder.itemView.findViewById<TextView>(R.id.tv31)
                        .setBackgroundResource(firstIconRes)
                }
                val secondBean = sourceVideoConfigList[1]
                ImageLoader.with(context).load(secondBean.thumbUrl)
                    .into(pHolder.itemView.findViewById<ImageView>(R.id.imgCoverStyle32))
                pHolder.itemView.findViewById<TextView>(R.id.tvSetNumStyle32).text =
                    secondBean.setNumStr ?: ""
                val secondIconRes = getTagIconRes(secondBean.sourceType)
                if (secondIconRes != -1) {
                    pHolder.itemView.findViewById<TextView>(R.id.tv32)
                        .setBackgroundResource(secondIconRes)
                }
                val thirdBean = sourceVideoConfigList[2]
                ImageLoader.with(context).load(thirdBean.thumbUrl)
                    .into(pHolder.itemView.findViewById<ImageView>(R.id.imgCoverStyle33))
                pHolder.itemView.findViewById<TextView>(R.id.tvSetNumStyle33).text =
                    thirdBean.setNumStr ?: ""
                val thirdIconRes = getTagIconRes(thirdBean.sourceType)
                if (thirdIconRes != -1) {
                    pHolder.itemView.findViewById<TextView>(R.id.tv33)
                        .setBackgroundResource(thirdIconRes)
                }
            }
        }
    }

    override fun createPlayerItem(
        pHolder: BaseViewHolder, pBean: VideoCommunityBean
    ): VideoItemHolder {
        return VideoItemHolder(
            pHolder,
            pBean.videoUrl?:"",
            WallPaperModuleHelper.buildCachePath(mContext,pBean))
    }

    fun bindClickListeners(pHolder: BaseViewHolder, pBean: VideoCommunityBean) {
        pHolder.itemView.findViewById<View>(R.id.vCover).setOnClickListener {
            val curBean = getCurrentItem()
            if (null != curBean) {
                // 上报统计
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        curBean.videoId ?: "",
                        pSourceTypeText = buildSourceTypeText(curBean),
                        pConfigIdText = buildConfigIdText(curBean)
                    )
                )
            }
            if (exoPlayer.isPlaying) {
                pause2()
            } else {
                play2()
            }
        }
        pHolder.itemView.findViewById<View>(R.id.includeStyle1).setOnClickListener {
            playItem(pBean, 0)
        }
        pHolder.itemView.findViewById<View>(R.id.includeStyle2)
            .findViewById<ConstraintLayout>(R.id.clStyle21).setOnClickListener {
                playItem(pBean, 0)
            }
        pHolder.itemView.findViewById<View>(R.id.includeStyle2)
            .findViewById<ConstraintLayout>(R.id.clStyle22).setOnClickListener {
                playItem(pBean, 1)
            }
        pHolder.itemView.findViewById<View>(R.id.includeStyle3)
            .findViewById<ConstraintLayout>(R.id.clStyle31).setOnClickListener {
                playItem(pBean, 0)
            }
        pHolder.itemView.findViewById<View>(R.id.includeStyle3)
            .findViewById<ConstraintLayout>(R.id.clStyle32).setOnClickListener {
                playItem(pBean, 1)
            }
        pHolder.itemView.findViewById<View>(R.id.includeStyle3)
            .findViewById<ConstraintLayout>(R.id.clStyle33).setOnClickListener {
                playItem(pBean, 2)
            }
    }
}

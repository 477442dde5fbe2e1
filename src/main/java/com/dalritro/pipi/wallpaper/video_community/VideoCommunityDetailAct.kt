package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.StringDecoder

class VideoCommunityDetailAct : BaseActivity() {

    var currentPosition = 0
    var videoList: ArrayList<VideoCommunityBean> = ArrayList()
    var adapter = VideoCommunityDetailListAdapter(this@VideoCommunityDetailAct)

    companion object {
        /**
         * The data bean handed to the activity when it is started.
         */
        var sharedDataBean: DataBean? = null

        /*
         * Shorthand for start activity
         * 启动此 Activity 的快捷方式
         */
        fun start(
            context: Context,
            beanParm: DataBean
        ) {
            sharedDataBean = beanParm
            context.startActivity(
                Intent(context, VideoCommunityDetailAct::class.java)
            )
        }
    }

    override fun getLayoutId() = R.layout.activity_layout_video_community

    override fun bindListeners() {
        super.bindListeners()
        findViewById<ImageView>(R.id.imgClose).run {
            setOnClickListener {
                onCloseClick(this@VideoCommunityDetailAct, it)
            }
        }
        findViewById<RecyclerView>(R.id.rcvList).run {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleVideo()
                    }
                }
            })
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun initTitle() {
        super.initTitle()
        val linearLayoutManager = LinearLayoutManager(
            this@VideoCommunityDetailAct,
            RecyclerView.VERTICAL,
            false)
        findViewById<RecyclerView>(R.id.rcvList).run {
            layoutManager = linearLayoutManager
            adapter = this@VideoCommunityDetailAct.adapter
        }
        PagerSnapHelper().attachToRecyclerView(
            findViewById<RecyclerView>(R.id.rcvList)
        )
        this@VideoCommunityDetailAct.adapter.setList(
            videoList
        )
        findViewById<ImageView>(R.id.imgPreView).run {
            videoList.getOrNull(currentPosition)?.let { bean ->
                ImageLoader.with(this@VideoCommunityDetailAct)
                    .load(bean.thumbUrl)
                    .into(this)
            }
        }
        findViewById<RecyclerView>(R.id.rcvList)?.scrollToPosition(
            currentPosition
        )

        findViewById<RecyclerView>(R.id.rcvList)?.postDelayed({
            hidePreview(this@VideoCommunityDetailAct)

        },300)
    }

    override fun initWidgets() {
        super.initWidgets()
        currentPosition = sharedDataBean?.pos ?: 0
        videoList = sharedDataBean?.list ?: ArrayList()
    }

    override fun onStart() {
        super.onStart()
        adapter.play2()
    }

    override fun onStop() {
        super.onStop()
        adapter.pause2()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.release2()
    }

    private fun onCloseClick(context: VideoCommunityDetailAct, it: View) {

        context.adapter.getCurrentItem()?.run {

            EventTracker2.trackEvent(
                e1 = StringDecoder.decode(""),
                params = EventTracker2.buildTrackParams(
                    pageName = StringDecoder.decode(""),
                    pageType = StringDecoder.decode(""),
                    btnOrImgName = StringDecoder.decode(""),
                    btnOrImgId = StringDecoder.decode(""),
                    contentId = videoId ?: "",

                    pushSourceText = context.adapter.buildSourceTypeText(this),
                    advertIdText = context.adapter.buildConfigIdText(this),
                )
            )
        }

        context.finish()
    }

    private fun hidePreview(context: VideoCommunityDetailAct) {
        context.findViewById<ImageView>(R.id.imgPreView).run {
            visibility = android.view.View.GONE
        }
        context.adapter.playCurrentItem()
    }

    private fun reportVisibleVideo() {
        this.adapter.getCurrentItem()?.run {
            EventTracker2.trackEvent(
                e1 = StringDecoder.decode(""),
                params = EventTracker2.buildTrackParams(
                    pageName = StringDecoder.decode(""),
                    pageType = StringDecoder.decode(""),
                    btnOrImgId = StringDecoder.decode(""),
                    contentId = videoId ?: "",

                    pushSourceText = this@VideoCommunityDetailAct.adapter.buildSourceTypeText(this),
                    advertIdText = this@VideoCommunityDetailAct.adapter.buildConfigIdText(this),
                )
            )
        }
        this.adapter.currentBean?.run {
            val startMills = this.startTime
            val nowMills = System.currentTimeMillis()
            Tag.defaultMessageTag(
                StringDecoder.decode("") +
                this.videoId +
                StringDecoder.decode("") +
                TimeUtils.millis2String(nowMills) +
                StringDecoder.decode("") +
                TimeUtils.millis2String(startMills)
            )
            if (startMills != 0L && nowMills > startMills) {
                val duration = (nowMills - startMills) / 1000
                EventTracker2.trackEvent(
                    e1 = StringDecoder.decode(""),
                    params = EventTracker2.buildTrackParams(
                        pageName = StringDecoder.decode(""),
                        pageType = StringDecoder.decode(""),
                        btnOrImgName = StringDecoder.decode(""),
                        btnOrImgId = StringDecoder.decode(""),
                        contentId = videoId ?: "",
                        contentText = duration.toString(),

                        pushSourceText = this@VideoCommunityDetailAct.adapter.buildSourceTypeText(this),
                        advertIdText = this@VideoCommunityDetailAct.adapter.buildConfigIdText(this),
                    )
                )
            }
        }
        (findViewById<RecyclerView>(R.id.rcvList).layoutManager
        as LinearLayoutManager).findFirstCompletelyVisibleItemPosition().run {
            if (this == RecyclerView.NO_POSITION) {
                return
            }
            currentPosition = this@run
            Tag.defaultMessageTag(
                StringDecoder.decode("") +
                this@run
            )
            adapter.playCurrentItem()
        }
    }

    /**
     * The main data bean.
     *
     * @property pos The position of the data.
     * @property list The list of video community items.
     */
    @Keep
    data class DataBean(
        var pos: Int = 0,
        var list: ArrayList<VideoCommunityBean>,
    )

}

package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.DesktopAudioPlayView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AudioDownloadEvent
import unnamed.AudioPlayEvent
import unnamed.AudioStatus
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class DesktopHotAudioDialog(context: Context, private val audioController: DesktopAudioPlayView.PlaybackCallback) : BaseBottomPopupView(context) {
    private val adapter = HotAudioAdapter()

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: AudioPlayEvent) {
        val status =
            adapter.data.find { it.bean.voiceId == event.voiceId } ?: return
        // 3: playback started, 4: playback stopped
        when (event.status) {
            3 -> status.playing = true
            4 -> status.playing = false
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent2(event: AudioDownloadEvent) {
        val status =
            adapter.data.find { it.bean.voiceId == event.voiceId } ?: return
        if (event.isFinished) {
            status.downloading = false
        } else {
            status.downloading = event.progress < 100
            status.progress = event.progress
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun getImplLayoutId() = R.layout.dialog_widget_desktop_hot_audio

    override fun onShow() {
        super.onShow()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                tipText = WidgetDetailAct.pageInfo?.activityRef?.get()?.getTipText() ?: "",
                widgetCode = WidgetDetailAct.pageInfo?.widgetCode ?: ""
            )
        )
        EventBus.getDefault().register(this)
    }

    fun clearAndDismiss(){
        adapter.unlockClicks()
        dismiss()
    }

    fun clearList(){
        adapter.unlockClicks()
    }
    fun setAudioList(list: ArrayList<DesktopAudioBean>){
        val data = ArrayList<AudioStatus>()
        data.addAll(list.map { AudioStatus(it) })
        adapter.setList(data)
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }

    inner class HotAudioAdapter :
        BaseQuickAdapter<AudioStatus, BaseViewHolder>(R.layout.item_widget_desktop_hot_audio) {

        override fun convert(holder: BaseViewHolder, item: AudioStatus) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.bean.voiceName ?: ""
            holder.itemView.findViewById<TextView>(R.id.tvSubTitle).text = item.bean.voiceDesc ?: ""
            ImageLoader.with(context).load(item.bean.iconUrl ?: "")
                .into(holder.itemView.findViewById<ImageView>(R.id.ivCover))
            holder.itemView.findViewById<DesktopAudioPlayView>(R.id.desktopAudioPlayView).callback =
                audioController
            holder.itemView.findViewById<TextView>(R.id.tvApply).setOnClickListener {
                if (clickLocked) return@setOnClickListener
                lockClicks()
                audioController.onStop(item.bean)

            }
            holder.itemView.findViewById<DesktopAudioPlayView>(R.id.desktopAudioPlayView)
                .bindAudio(item)

        }

        //防快速点击
        private var clickLocked = false

        fun lockClicks() {
            clickLocked = true
        }

        fun unlockClicks() {
            clickLocked = false
        }

    }
}

package com.dalritro.pipi.wallpaper.widget_new

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.DesktopAudioPlayView
import com.dalritro.pipi.wallpaper.widget_new.dialog.DesktopHotAudioDialog
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AudioDownloadEvent
import unnamed.AudioPlayEvent
import java.time.Duration

/** The hot-sound pop-up: each sound offers download or play, follows its download and playback, and one tap applies it. */
@RunWith(RobolectricTestRunner::class)
class DesktopHotAudioDialogTest {
    @Test
    fun soundsFollowDownloadAndPlaybackAndOneIsApplied() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val heard = ArrayList<String>()
        val dialog = DesktopHotAudioDialog(activity, object : DesktopAudioPlayView.PlaybackCallback {
            override fun onPlay(bean: DesktopAudioBean) { heard += "play " + bean.voiceId }
            override fun onDownload(bean: DesktopAudioBean) { heard += "download " + bean.voiceId }
            override fun onStop(bean: DesktopAudioBean) { heard += "apply " + bean.voiceId }
        })
        XPopup.Builder(activity).asCustom(dialog).show()
        // Sound 1 has no file yet; sound 2 is stored on the device.
        dialog.setAudioList(arrayListOf(DesktopAudioBean(voiceId = "1"), DesktopAudioBean(voiceId = "2", localVoicePath = "/a.mp3", localIconPath = "/a.png")))
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        settle()
        val rows = dialog.findViewById<RecyclerView>(R.id.rvList)
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView
        row(0).findViewById<View>(R.id.ivStatusDownload).performClick()
        row(1).findViewById<View>(R.id.ivStatusPlay).performClick()

        EventBus.getDefault().post(AudioDownloadEvent("1", 42))
        EventBus.getDefault().post(AudioPlayEvent("2", 3))
        settle()
        assertEquals("42%", row(0).findViewById<TextView>(R.id.tvStatusDownloadProgress).text.toString())
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.ivStatusPlayStop).visibility)

        // The first apply locks the list against a second tap.
        row(0).findViewById<View>(R.id.tvApply).performClick()
        row(1).findViewById<View>(R.id.tvApply).performClick()
        assertEquals(listOf("download 1", "play 2", "apply 1"), heard)
        dialog.clearAndDismiss()
        settle()
    }
}

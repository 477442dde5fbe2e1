package com.dalritro.pipi.wallpaper.detail

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PopupBuilder

@RunWith(RobolectricTestRunner::class)
class DetailMakeTest {
    @Test
    fun makeMenuListsTheSixCreationTypes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As InteractFragment shows it from its make button.
        val dialog = MakeWallpaperDialog(activity)
        PopupBuilder.Builder(activity).asCustom(dialog).show()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(com.dalritro.pipi.wallpaper.R.id.rcvList)
        assertEquals(6, list.adapter!!.itemCount)
    }
}

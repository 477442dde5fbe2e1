package com.dalritro.pipi.wallpaper.mission

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.FileDownloaderHost
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.mission.integral.MoveIntegralDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppPreferences
import unnamed.DetailArgs
import unnamed.StringDecoder

/** The move-integral offer on a wallpaper's detail page (AppUpdater's entrance and MoveIntegralDialog). */
@RunWith(RobolectricTestRunner::class)
class MoveIntegralOfferTest {

    @Before
    fun start() = FileDownloaderHost.serve(ApplicationProvider.getApplicationContext())

    @After
    fun clear() = SPUtils.getInstance().clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A list opens a static wallpaper's detail page as its item click does; the bound item's entrance. */
    private fun openDetailEntrance(): View {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bean = WallPaperBean(1).apply { id = 51; wallpaperType = 1; wallpaperName = "Wallpaper 51" }
        DetailPresenter.openLoadedBigImgPage(list, DetailArgs(arrayListOf(bean), 0), PageTag.SEARCH)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        return detail.findViewById<RecyclerView>(R.id.rvDetail).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById(R.id.moveIntegralEntrance)
    }

    /** The XPopup views showing. */
    private fun popups(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { find(it.window?.decorView) }

    private fun find(view: View?): List<View> = when (view) {
        is com.lxj.xpopup.core.BasePopupView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun withTheOfferOnTheEntranceOpensTheDialogWhoseExchangeOpensTheStorePage() {
        // The stored offer switch AppUpdater reads (under its hidden name).
        AppPreferences.getStore().put(StringDecoder.decode(""), true)
        val entrance = openDetailEntrance()
        assertEquals(View.VISIBLE, entrance.visibility)
        entrance.performClick()
        idle()
        val dialog = popups().single() as MoveIntegralDialog
        dialog.findViewById<View>(R.id.exchange).performClick()
        idle()
        val store = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("market://details?id="))
    }
}

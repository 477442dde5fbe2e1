package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.search.SearchActivity
import com.dalritro.pipi.wallpaper.search.adapter.SearchHistoryBean
import com.dalritro.pipi.wallpaper.search.WallpaperList4SearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class DetailSearchTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
        FileDownloaderHost.serve(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() {
        server.stop()
        SPUtils.getInstance().clear()
    }

    @Test
    fun searchShowsGuessWordsThenTheServersWallpapersAndKeepsTheWord() {
        // MainFragment's search box starts the page with a plain intent.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchActivity::class.java)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val guessTitle = activity.findViewById<TextView>(R.id.tvGuessTitle)
        runLooperUntil { guessTitle.text.toString() == "Guess you like" }
        assertEquals("Guess you like", guessTitle.text.toString())

        val edit = activity.findViewById<EditText>(R.id.edtSearch)
        edit.setText("Sea")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val first = { activity.supportFragmentManager.fragments.filterIsInstance<WallpaperList4SearchFragment>().first { it.sourceType == 0 } }
        var names = emptyList<String?>()
        runLooperUntil {
            names = first().adapter?.data?.filter { it.type == 0 || it.type == 1 }?.map { it.wallpaperName } ?: emptyList()
            names.isNotEmpty()
        }
        assertEquals(listOf("Sea cliffs", "Sea at night", "Sea waves"), names)

        // Tapping a result opens the detail page on that wallpaper, paging through the results.
        val adapter = first().adapter!!
        val position = adapter.data.indexOfFirst { it.wallpaperName == "Sea at night" }
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), position)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next.component?.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = detail.findViewById<RecyclerView>(R.id.rvDetail)
        assertEquals(adapter.data.size, pages.adapter!!.itemCount)
        assertEquals("Sea at night", detail.adapter.data[position].wallpaperName)

        // The word is kept: the page opened again lists it in its history.
        val again = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val history = again.findViewById<RecyclerView>(R.id.rcvSearchHistoryList).adapter as BaseQuickAdapter<*, *>
        assertEquals(listOf("Sea"), history.data.map { (it as SearchHistoryBean).name })
    }
}

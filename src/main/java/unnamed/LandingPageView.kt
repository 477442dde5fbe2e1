/*
 * Drives a home-screen row of landing items. initView wires the click handlers, then registers
 * this view as HomePresenter's LandingListener and asks the presenter to load. On success the
 * items fill a horizontal RecyclerView and are stored in a LandingBeanList that is later handed to
 * the preview screen. On failure a no-network layout appears, and tapping it hides the layout and
 * retries. Taps on the "more" text or on an item log an event, set the list's position, and open
 * LandingActivity or LandingPreviewActivity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.LandingActivity
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.interact.LandingHeadAdapter
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import java.util.ArrayList

class LandingPageView (val context: Context, val rootView: View) :
    LandingListener {
    private var presenter = HomePresenter()
    private var headAdapter = LandingHeadAdapter()
    private var beanList = LandingBeanList()
    fun initView() {
        setClickListeners()
        loadLandingData()
    }
    private fun loadLandingData() {
        presenter.setLandingListener(this)
        presenter.loadData()
    }
    private fun setClickListeners() {
        rootView.findViewById<TextView>(R.id.moreLandingHome).setOnClickListener {
            // The tap is ignored while listData is null, that is, while no load has stored a list
            // here yet.
            if (beanList.listData == null) {
                return@setOnClickListener
            }
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("xJSm2JaD"), StringDecoder.decode("y6SA2LC73bmu05Ss1YqJ0a2M1pGs"),
                    StringDecoder.decode("yrCJ1LCN")))
            beanList.position = 0
            val context = context
            context.startActivity(Intent(context, LandingActivity::class.java))
        }
        rootView.findViewById<View>(R.id.noNetLayout).setOnClickListener {
            // The layout is hidden before retrying; if the load fails again, showNoNet makes it
            // visible again.
            rootView.findViewById<View>(R.id.noNetLayout).visibility = View.GONE
            loadLandingData()
        }
        headAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as LandingBean
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("xJSm2JaD"), StringDecoder.decode("y6SA2LC73bmu05Ss1YqJ0IKY1aim"),
                    StringDecoder.decode("yrCJ1LCN"),
                    contentId = bean.id.toString()))
            // The tapped index, for example 2 for the third card, is kept on beanList, so the
            // object passed to LandingPreviewActivity.start carries it.
            beanList.position = position
            LandingPreviewActivity.start(context, beanList)
        }
    }
    override fun showNoNet(operation: Int) {
        rootView.findViewById<View>(R.id.noNetLayout).visibility = View.VISIBLE
    }
    override fun onLandingLoaded(list: ArrayList<LandingBean>) {
        // The layout manager and adapter are set again on every successful load, including after a
        // retry.
        rootView.findViewById<RecyclerView>(R.id.magicLandingRecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rootView.findViewById<RecyclerView>(R.id.magicLandingRecyclerView).adapter = headAdapter
        headAdapter.setData(list)
        // listData is stored after setData, so the "more" handler acts only once a list has
        // arrived.
        beanList.listData = list
    }
}

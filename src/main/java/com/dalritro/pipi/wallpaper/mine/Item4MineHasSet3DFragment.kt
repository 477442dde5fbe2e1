/*
 * Shows a horizontal list of GravityBean items loaded through MinePresenter, and falls back to an
 * empty-history view when nothing arrives or the load fails. The presenter answers through
 * onDataLoaded or onLoadFailed. A HasSetRefreshEvent on the EventBus repeats the load, and tapping
 * any item opens HasSetHistoryActivity.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HasSetRefreshEvent
import unnamed.MinePresenter
import unnamed.StringDecoder
import unnamed.WallpaperListView

class Item4MineHasSet3DFragment : BaseFragment(), WallpaperListView {

    /**
     * Created lazily on first access, so setupViews, the presenter callbacks and the click wiring
     * all share one instance.
     */
    val adapter by lazy { HasSet3DListAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_item_4_mine_has_set

    private val minePresenter by lazy { MinePresenter(this) }


    var page = 0

    fun withPage(page: Int): Item4MineHasSet3DFragment {
        this.page = page
        return this
    }

    override fun initViews() {
        super.initViews()
        // 注册EventBus
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // The arguments are fixed at 1 and 3, so every refresh event repeats exactly the same
        // request.
        minePresenter.loadGravityWallpapers(1, 3)
    }

    override fun setupViews() {
        super.setupViews()
        if (context != null) {
            requireView().findViewById<RecyclerView>(R.id.rcvList).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
        }
    }

    override fun onDataLoaded(list: ArrayList<GravityBean>) {
        // A non-empty list replaces the adapter contents. An empty list leaves the contents as
        // they were and only installs the empty view.
        if (list.size != 0) {
            adapter.setList(list)
        } else {
            showEmptyView()
        }
    }

    override fun onLoadFailed(page: Int) {
        showEmptyView()
    }

    private fun showEmptyView() {
        val header =
            LayoutInflater.from(context).inflate(R.layout.empty_mine_set_wallpaper_history, null)
        adapter.setEmptyView(header)
    }

    override fun loadData() {
        super.loadData()
        // The tapped position is not used: every item opens the same history screen with the same
        // extra value, 3.
        adapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    requireContext(),
                    HasSetHistoryActivity::class.java
                ).putExtra(StringDecoder.decode("XV1DWENfV10="), 3)
            )
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HasSetRefreshEvent) {
        // Runs on the main thread, so the reload and the adapter updates that follow start from
        // the UI thread.
        onFirstShow()
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Shows a two-column grid of guest-mode wallpapers. It falls back to a tappable no-network panel
 * when the request fails. initTitle attaches the lazily built adapter to the RecyclerView, and
 * initData shows a progress indicator and starts the request. The callback then either reveals the
 * no-network panel or fills the adapter and appends a footer. Tapping the panel runs initData
 * again, and tapping an item opens the detail screen with the whole list and the tapped position.
 * Pressing back only shows an exit dialog.
 */
package com.dalritro.pipi.wallpaper.guest

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.elment.ExitDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import org.json.JSONObject

import unnamed.DetailArgs
import unnamed.Dialogs
import unnamed.NetRequest
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

class GuestModeWallpaperListAct : BaseActivity() {

    /**
     * Built once on first access and shared by initTitle, initData and the click handlers; it
     * holds an empty list until a request succeeds.
     */
    private val _adapter by lazy { WallPaperListAdapter(this, ArrayList(), false) }

    override fun getLayoutId(): Int {
        return R.layout.activity_guest_mode_wallpaper_list
    }

    /**
     * super is not called, so back press itself never finishes the activity; the decision is left
     * to ExitDialog.
     */
    override fun onBackPressed() {
        Dialogs.DialogBuilder(this)
            .withDialog(ExitDialog(this, false))
            .show()
    }

    override fun initListener() {
        super.initListener()
        // Item clicks go to the companion extension, which hands the full current list to the
        // detail screen.
        getAdapter().setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        findViewById<ConstraintLayout>(R.id.clNoNetRoot)
            .setOnClickListener { onRetryClick(it) }
    }

    override fun initData() {
        super.initData()
        AppManager.showProgress(activity = this)
        // Every call starts a fresh request with its own progress indicator, which lets the retry
        // handler reuse this method unchanged.
        WallpaperStatReporter().requestGuestWallpapers(
            object : NetRequest.ResponseCallback {
                // Hiding progress before showing the panel keeps the indicator from covering the
                // retry target.
                override fun onFailure2(json: JSONObject?) {
                    AppManager.hideProgress(this@GuestModeWallpaperListAct)
                    findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.VISIBLE
                }

                override fun onSuccess(json: JSONObject?) {
                    findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
                    AppManager.hideProgress(this@GuestModeWallpaperListAct)
                    // The list is read from a string field of the response and parsed by Gson as a
                    // WallPaperBean list; when json is null, list is null and is passed to setList
                    // as is.
                    val list = json?.let {
                        return@let GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                            it.optString(StringDecoder.decode("SVNEUA==")),
                            GsonUtils.getListType(WallPaperBean::class.java)
                        )
                    }
                    getAdapter().setList(list)
                    // The footer is added after the items so it sits below the grid.
                    getAdapter().addFooterView(createFootView())
                }
            }
        )
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<LinearLayout>(R.id.llBackTitle).visibility = View.GONE
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("yLiY17e33ZC00Y2V")
        // Two columns scrolling vertically; the adapter is attached here, before initData fills
        // it.
        findViewById<RecyclerView>(R.id.rcvList).layoutManager =
            GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcvList).adapter = getAdapter()
    }

    fun getAdapter(): WallPaperListAdapter {
        return _adapter
    }

    companion object {

        // 底部view
        private fun GuestModeWallpaperListAct.createFootView(): View {
            // The footer's more button opens the VIP agreement rather than loading further pages.
            return LayoutInflater.from(this).inflate(R.layout.layout_guest_mode_foot_view, null)
                .also {
                    it.findViewById<TextView>(R.id.tvGetMore).setOnClickListener {
                        AppManager.showVipAgreement(this)
                    }
                }
        }

        // 断网状态下，点击触发重试事件
        private fun GuestModeWallpaperListAct.onRetryClick(view: View) {
            // The tapped view is not needed; the same request is simply issued again.
            initData()
        }

        // 点击item跳转到壁纸详情页
        private fun GuestModeWallpaperListAct.onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // A new ArrayList is made from the adapter data, so the detail screen indexes its own
            // list with position; PageTag.GUEST marks where the list came from.
            val list = ArrayList(getAdapter().data.toList())
            DetailPresenter.DetailLauncher
                .openDetail(
                    this,
                    DetailArgs(list, position),
                    pageTag = PageTag.GUEST
                )
        }
    }
}

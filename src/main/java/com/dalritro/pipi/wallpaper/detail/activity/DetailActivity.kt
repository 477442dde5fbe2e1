package com.dalritro.pipi.wallpaper.detail.activity

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.detail.view.AdapterMode
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4ChargeAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4DynamicAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4DynamicMakeAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4GuestAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4StaticAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailAdapterListener
import unnamed.DetailVideoController

/**
 * Description: 壁纸详情页，上下翻页浏览列表中的壁纸
 */
class DetailActivity : BaseActivity() {

    lateinit var adapter: BaseDetailAdapter
    private val videoController = DetailVideoController()
    private var currentPosition = 0

    /** 设置成功后重新打开时带来的入口标记 */
    var extraIds: IntArray? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_detail
    }

    override fun initWidgets() {
        active++
        val args = DetailPresenter.detailArgs
        val list = args?.list ?: arrayListOf()
        currentPosition = args?.position ?: 0
        val clicked = list.getOrNull(currentPosition)
        extraIds = DetailPresenter.destroyItem
        val type = if (DetailPresenter.wallPaperType >= 0) DetailPresenter.wallPaperType else clicked?.type ?: 0

        adapter = createAdapter(type)
        videoController.context = this
        videoController.adapter = adapter
        videoController.pageSource = pageTag.des

        val rvDetail = findViewById<RecyclerView>(R.id.rvDetail)
        rvDetail.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        PagerSnapHelper().attachToRecyclerView(rvDetail)
        rvDetail.adapter = adapter
        adapter.setList(list)
        rvDetail.scrollToPosition(currentPosition)
        rvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                (adapter as? DetailAdapterListener)?.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position >= 0 && position != currentPosition) {
                    currentPosition = position
                    adapter.onPageSelected(position)
                    videoController.showPosition(position)
                }
            }
        })
        when (DetailPresenter.targetScene) {
            DetailPresenter.TargetScene.SET_TEXT_LOCK -> adapter.setMode(AdapterMode.TEXT_LOCK)
            else -> adapter.setMode(AdapterMode.COMMON)
        }
        videoController.showPosition(currentPosition)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
    }

    /**
     * 游客、充电动画、用户制作、静态、动态各用各自的详情 Adapter
     */
    private fun createAdapter(type: Int): BaseDetailAdapter {
        val from = pageTag.des
        return when {
            pageTag == PageTag.GUEST -> Detail4GuestAdapter(this, videoController)
            DetailPresenter.targetScene == DetailPresenter.TargetScene.SET_CHARGE_ANIM -> Detail4ChargeAdapter(this, videoController)
            pageTag == PageTag.MAKE_FOR_MINE && type == 0 -> Detail4DynamicMakeAdapter(this, from, videoController)
            type == 1 -> Detail4StaticAdapter(this, from, videoController)
            else -> Detail4DynamicAdapter(this, from, videoController)
        }
    }

    fun currentWallpaper(): WallPaperBean? = adapter.data.getOrNull(currentPosition)

    /**
     * 系统动态壁纸设置页返回：本应用的视频壁纸已生效则进入设置成功流程
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && WallPaperModuleHelper.isVideoWallpaperActive(this)) {
            WallPaperModuleHelper.callBySetSuccessful(this, SetSuccessScene.DYNAMIC_WALLPAPER, currentWallpaper(), pageTag)
        }
    }

    override fun onResume() {
        super.onResume()
        videoController.resume()
    }

    override fun onPause() {
        super.onPause()
        videoController.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        active--
        adapter.onDestroyView()
        videoController.release()
    }

    companion object {
        private var active = 0

        /** 是否有打开着的详情页 */
        fun isActive(): Boolean = active > 0
    }
}

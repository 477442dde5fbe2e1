package com.dalritro.pipi.wallpaper.qrcode.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.databinding.ActivityQrcodeWpListBinding
import com.dalritro.pipi.wallpaper.databinding.ItemActivityQrcodeWpListBinding
import com.dalritro.pipi.wallpaper.qrcode.detail.QRCodeWpDetailActivity
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import unnamed.EventTracker
import unnamed.JsonParams
import unnamed.StringDecoder
import unnamed.dpToPx
import unnamed.loadRoundedImage

class QRCodeWpListActivity : BaseVBActivity<ActivityQrcodeWpListBinding, ViewModel>() {

    companion object Launcher {
        private const val PAGE_SIZE = 20
        fun start(context: Context) {
            context.startActivity(Intent(context, QRCodeWpListActivity::class.java))
        }
    }

    private var isLastPage = false  // 是否已加载到最后一页

    override fun afterInit() {
        binding.refreshLayout.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        sendTrack("", StringDecoder.decode(""))
        binding.ivBack.setOnClickListener { onBackPressed() }
        initList()
    }

    private fun initList() {
        binding.rvList.grid(2).divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(8.dpToPx(this@QRCodeWpListActivity))
        }.divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(8.dpToPx(this@QRCodeWpListActivity))
        }.setup {
            addType<QRCodeWpBean>(R.layout.item_activity_qrcode_wp_list)
            onClick(R.id.iv_cover) {
                val bean = getModel<QRCodeWpBean>()
                sendTrack(StringDecoder.decode(""), StringDecoder.decode(""), bean.id.toString())
                QRCodeWpDetailActivity.start(context, bean)
            }
            onBind {
                val bean = getModel<QRCodeWpBean>()
                val viewBinding = getBinding<ItemActivityQrcodeWpListBinding>()

                viewBinding.ivCover.loadRoundedImage(bean.previewImage.trim(), 8.dpToPx(context))
                viewBinding.tvName.text = bean.wallpaperName
            }
        }

        binding.refreshLayout.onRefresh {
            scope {
                val list = Post<List<QRCodeWpBean>>(
                    StringDecoder.decode("")
                ) {
                    json(
                        JsonParams(
                            StringDecoder.decode("") to StringDecoder.decode(""),
                            StringDecoder.decode("") to binding.refreshLayout.getIndex(),
                            StringDecoder.decode("") to PAGE_SIZE,
                            StringDecoder.decode("") to 11,
                        )
                    )
                }.await()

                addData(list) {
                    isLastPage = list.size < PAGE_SIZE
                    list.size >= PAGE_SIZE
                }
            }
        }

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendTrack("", StringDecoder.decode(""))
                    val layoutManager = binding.rvList.layoutManager as HoverGridLayoutManager
                    val lastCompletelyPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // 滑动到最后一个item且已无更多数据时上报
                    if (lastCompletelyPosition == layoutManager.itemCount - 1) {
                        if (isLastPage) {
                            sendTrack(StringDecoder.decode(""), StringDecoder.decode(""))
                        }
                    }
                }
            }
        })
    }

    private fun sendTrack(eventName: String, actionName: String, adId: String = "") {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventName,
                actionName,
                adId = adId
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        sendTrack(StringDecoder.decode(""), StringDecoder.decode(""))
    }
}

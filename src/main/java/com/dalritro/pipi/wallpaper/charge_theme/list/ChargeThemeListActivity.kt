package com.dalritro.pipi.wallpaper.charge_theme.list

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
import com.brimelor.wallpaper.networkv2.SerializationConverter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import com.dalritro.pipi.wallpaper.charge_theme.detail.ChargeThemeDetailActivity
import com.dalritro.pipi.wallpaper.databinding.ActivityChargeThemeListBinding
import com.dalritro.pipi.wallpaper.databinding.ItemActivityQrcodeWpListBinding
import unnamed.DimenUtils
import unnamed.EventTracker2
import unnamed.PageParams
import unnamed.StringDecoder
import unnamed.loadRoundedImage

class ChargeThemeListActivity : BaseVBActivity<ActivityChargeThemeListBinding, ViewModel>() {

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChargeThemeListActivity::class.java))
        }

        private const val PAGE_SIZE = 20
    }

    // True once a page came back with fewer items than PAGE_SIZE
    private var reachedEnd = false

    private fun sendEvent(id: String, name: String, clickName: String = "") {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                name = StringDecoder.decode(""),
                pageName = StringDecoder.decode(""),
                moduleId = id,
                moduleName = name,
                clickName = clickName
            )
        )
    }

    override fun afterInit() {
        binding.refreshLayout.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        sendEvent("",StringDecoder.decode(""))

        binding.backBtn.setOnClickListener {
            sendEvent("", StringDecoder.decode(""))
            onBackPressed()
        }

        initList()
    }

    private fun initList() {
        binding.recyclerView.grid(2).divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(DimenUtils.dp(8, this@ChargeThemeListActivity))
        }.divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(DimenUtils.dp(8, this@ChargeThemeListActivity))

        }.setup {
            addType<ChargeAnimBean>(R.layout.item_activity_qrcode_wp_list)
            onClick(R.id.iv_cover) {
                val m = getModel<ChargeAnimBean>()
                sendEvent(StringDecoder.decode(""), StringDecoder.decode(""), m.chargeText.toString())
                ChargeThemeDetailActivity.start(this.context, m)
            }
            onBind {
                val vb = getBinding<ItemActivityQrcodeWpListBinding>()
                val model = getModel<ChargeAnimBean>()
                model.coverImg?.let {
                    vb.ivCover.loadRoundedImage(it.trim(), DimenUtils.dp(8, context))
                }

                vb.tvName.text = model.themeTitle ?: ""
            }
        }

        binding.refreshLayout.onRefresh {
            scope {
                val l = Post<List<ChargeAnimBean>>(StringDecoder.decode("")) {
                    converter = SerializationConverter()
                    json(PageParams(
                        StringDecoder.decode("") to 1,
                        StringDecoder.decode("") to getIndex() ,
                        StringDecoder.decode("") to PAGE_SIZE
                    ))
                }.await()
                addData(l) {
                    reachedEnd = l.size < PAGE_SIZE
                    return@addData l.size >= PAGE_SIZE
                }
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                sendEvent("",StringDecoder.decode(""))
                val lastCompletelyVisibleItemPosition =
                    (binding.recyclerView.layoutManager as HoverGridLayoutManager).findLastCompletelyVisibleItemPosition()
                if (lastCompletelyVisibleItemPosition == (binding.recyclerView.layoutManager as HoverGridLayoutManager).itemCount - 1) {
                    if (reachedEnd) {
                        sendEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()

        sendEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }
}

package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

/**
 * Description: 多视频壁纸选择列表：收藏 / 设置历史 / 下载，点击预览并加入组合
 */
class MulticlassWallpaperListAct : BaseActivity() {

    enum class PostType(val code: Int) {
        COL(1),
        HISTORY(2),
        DOWNLOAD(3)
    }

    private var postType = PostType.COL.code

    private val adapter = object : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_multiclass_wallpaper_list) {
        override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
            Glide.with(context).load(item.videoImg ?: item.wallpaperImg)
                .into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_multiclass_wallpaper_list

    override fun initWidgets() {
        postType = intent.getIntExtra(key, PostType.COL.code)
        val rcvList = findViewById<RecyclerView>(R.id.rcvList)
        rcvList.layoutManager = GridLayoutManager(this, 3)
        rcvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, MultiWallpaperDetailAct::class.java).apply {
                putExtra(MultiWallpaperDetailAct.extraKey, GsonUtils.toJson(adapter.data[position]))
                putExtra(postTypeExtraKey, postType)
            })
        }
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
    }

    override fun initData() {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), postType)
        WallpaperStatReporter().postRequest(params, "requestMulticlassList", MulticlassWallpaperListActCallback1 { list ->
            runOnUiThread { adapter.setList(list.filter { it.type == 0 }) }
        })
    }

    companion object {
        val postTypeExtraKey: String = StringDecoder.decode("")

        val key: String get() = postTypeExtraKey

        fun formatPostType(code: Int): String =
            PostType.values().firstOrNull { it.code == code }?.name ?: ""
    }
}

package com.dalritro.pipi.wallpaper.gravity.core3

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import unnamed.FileFetcher
import unnamed.ImageLoader
import unnamed.IntentPageTagHelper
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.VipHelper

/**
 * Pages through gravity wallpapers; the button fetches the shown one's layers, stacks them in
 * depth order into one picture and sets it as the wallpaper.
 */
class GravityPreviewActivity : BaseActivity() {
    private var list: ArrayList<GravityBean> = ArrayList()

    override fun getLayoutId() = R.layout.activity_live_wallpaper_preview

    override fun initWidgets() {
        super.initWidgets()
        val beanList = intent.getSerializableExtra(listExtraKey) as? GravityBeanList ?: GravityBeanList()
        list = beanList.listData
        val pager = findViewById<ViewPager2>(R.id.vpPreview)
        pager.adapter = object : BaseQuickAdapter<GravityBean, BaseViewHolder>(R.layout.item_live_wallpaper_preview, list) {
            override fun convert(holder: BaseViewHolder, item: GravityBean) {
                ImageLoader.with(context).load(item.previewImage).into(holder.getView<ImageView>(R.id.imgPreview))
            }
        }
        pager.setCurrentItem(beanList.position, false)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvSetWallpaper).setOnClickListener {
            list.getOrNull(pager.currentItem)?.let { bean -> VipHelper.checkVipThen(this, bean) { setGravity(bean) } }
        }
    }

    private fun layerPath(bean: GravityBean, index: Int) =
        WallPaperModuleHelper.previewCachePath + bean.id + "_" + index + StringDecoder.decode("")

    private fun setGravity(bean: GravityBean) {
        val layers = (bean.imageGroup ?: arrayListOf()).sortedBy { it.index }
        FileFetcher.fetch(layers.map { it.imgUrl to layerPath(bean, it.index) }) { ok ->
            val bitmaps = layers.mapNotNull { BitmapFactory.decodeFile(layerPath(bean, it.index)) }
            if (!ok || bitmaps.isEmpty()) {
                ToastHelper.show(StringDecoder.decode(""))
                return@fetch
            }
            val picture = Bitmap.createBitmap(bitmaps[0].width, bitmaps[0].height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(picture)
            bitmaps.forEach { canvas.drawBitmap(it, null, Rect(0, 0, picture.width, picture.height), null) }
            WallpaperManager.getInstance(this).setBitmap(picture)
            WallPaperModuleHelper.setWallpaperFlow(this, SetSuccessScene.GRAVITY_WALLPAPER, bean, pageTag)
        }
    }

    companion object Launcher {
        const val listExtraKey = "gravity_list"
        val launcher get() = Launcher

        fun launch(context: Context, list: GravityBeanList, pageTag: PageTag = PageTag.UNKNOWN) {
            context.startActivity(Intent(context, GravityPreviewActivity::class.java).also {
                IntentPageTagHelper.setPageTag(it, pageTag)
                it.putExtra(listExtraKey, list)
            })
        }

        fun start(context: Context, list: GravityBeanList) = launch(context, list)
    }
}

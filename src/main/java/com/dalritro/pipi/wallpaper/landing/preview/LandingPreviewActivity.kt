package com.dalritro.pipi.wallpaper.landing.preview

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import unnamed.FileFetcher
import unnamed.ImageLoader
import unnamed.IntentPageTagHelper
import unnamed.LandingActionHelper
import unnamed.LandingElementCache
import unnamed.StringDecoder
import unnamed.ToastHelper

/** Pages through landing wallpapers; the button fetches the shown one's files and sets it. */
class LandingPreviewActivity : BaseActivity() {
    private var list: ArrayList<LandingBean> = ArrayList()

    override fun getLayoutId() = R.layout.activity_live_wallpaper_preview

    override fun initWidgets() {
        super.initWidgets()
        val beanList = intent.getSerializableExtra(listExtraKey) as? LandingBeanList ?: LandingBeanList()
        list = beanList.listData
        val pager = findViewById<ViewPager2>(R.id.vpPreview)
        pager.adapter = object : BaseQuickAdapter<LandingBean, BaseViewHolder>(R.layout.item_live_wallpaper_preview, list) {
            override fun convert(holder: BaseViewHolder, item: LandingBean) {
                ImageLoader.with(context).load(item.previewImage).into(holder.getView<ImageView>(R.id.imgPreview))
            }
        }
        pager.setCurrentItem(beanList.position, false)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvSetWallpaper).setOnClickListener { list.getOrNull(pager.currentItem)?.let { setLanding(it) } }
    }

    private fun setLanding(bean: LandingBean) {
        val group = bean.elementGroup.firstOrNull() ?: return
        LandingElementCache.setLandingGroup(group)
        LandingElementCache.setCurrentPath(bean.id.toString())
        val files = group.elements.map { it.imgUrl to WallPaperModuleHelper.subCachePath + it.materialNo + StringDecoder.decode("") } +
                (bean.sourceImage to LandingElementCache.getWallpaperPath(com.dalritro.pipi.wallpaper.magic.core.util.ShowType.preview))
        FileFetcher.fetch(files) { ok ->
            if (ok) LandingActionHelper.handleLandingClick(this, bean, group, findViewById<ViewGroup>(R.id.glContainer))
            else ToastHelper.show(StringDecoder.decode(""))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 400: the live wallpaper picker LandingActionHelper opened has returned.
        if (requestCode == 400) LandingActionHelper.showSetSuccessDialog(this)
    }

    companion object Launcher {
        const val listExtraKey = "landing_list"
        val launcher get() = Launcher
        /** The category the last preview was opened from; the set-success report names it. */
        var category: CategoryBean? = null

        fun start(context: Context, list: LandingBeanList, category: CategoryBean? = null, pageTag: PageTag = PageTag.UNKNOWN) {
            this.category = category
            context.startActivity(Intent(context, LandingPreviewActivity::class.java).also {
                IntentPageTagHelper.setPageTag(it, pageTag)
                it.putExtra(listExtraKey, list)
            })
        }

        fun launch(context: Context, list: LandingBeanList, category: CategoryBean? = null, pageTag: PageTag = PageTag.UNKNOWN) =
            start(context, list, category, pageTag)
    }
}

package com.dalritro.pipi.wallpaper.magic

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.core.util.ShowType
import unnamed.FileFetcher
import unnamed.IntentPageTagHelper
import unnamed.MagicRenderer
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.VipHelper
import unnamed.WallpaperPathStore

/**
 * Previews a magic wallpaper: fetches its picture (_0) and touch effect (_1), draws them with
 * MagicRenderer so the finger can try the effect, and sets the magic live wallpaper.
 */
class MagicPreviewActicity : BaseActivity() {
    private var bean: MagicBean? = null
    private var glView: GLSurfaceView? = null

    override fun getLayoutId() = R.layout.activity_live_wallpaper_preview

    override fun initWidgets() {
        super.initWidgets()
        findViewById<View>(R.id.vpPreview).visibility = View.GONE
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        val bean = intent.getSerializableExtra(beanExtraKey) as? MagicBean ?: return
        this.bean = bean
        val id = bean.id.toString()
        WallpaperPathStore.setPaths(id + "_1", id + "_0")
        FileFetcher.fetch(listOf(
            bean.sourceImage to WallpaperPathStore.getWallpaperUrl(ShowType.preview),
            bean.previewImage to WallpaperPathStore.getPreviewUrl(ShowType.preview)
        )) { ok -> if (ok) showPreview() else ToastHelper.show(StringDecoder.decode("")) }
        findViewById<TextView>(R.id.tvSetWallpaper).setOnClickListener { VipHelper.checkVipThen(this, bean) { setMagic(bean) } }
    }

    private fun showPreview() {
        val renderer = MagicRenderer(applicationContext, ShowType.preview)
        val view = GLSurfaceView(this).apply {
            setEGLContextClientVersion(2)
            setRenderer(renderer)
        }
        view.setOnTouchListener { _, event ->
            val x = event.x
            val y = event.y
            if (event.action == MotionEvent.ACTION_UP) view.queueEvent { renderer.onTouchUp() }
            else view.queueEvent { renderer.onTouchMove(x, y) }
            true
        }
        glView = view
        findViewById<FrameLayout>(R.id.glContainer).addView(view)
    }

    private fun isMagicSet() =
        WallpaperManager.getInstance(this).wallpaperInfo?.serviceName == MagicWallpaperService::class.java.name

    private fun setMagic(bean: MagicBean) {
        if (isMagicSet()) {
            onMagicSet(bean)
            return
        }
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(this, MagicWallpaperService::class.java))
        startActivityForResult(intent, REQUEST_SET)
    }

    private fun onMagicSet(bean: MagicBean) {
        WallpaperPathStore.restorePaths()
        WallPaperModuleHelper.setWallpaperFlow(this, SetSuccessScene.MAGIC_WALLPAPER, bean, pageTag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val bean = bean ?: return
        if (requestCode == REQUEST_SET && isMagicSet()) onMagicSet(bean)
    }

    override fun onPause() {
        super.onPause()
        glView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        glView?.onResume()
    }

    companion object Launcher {
        const val beanExtraKey = "magic_bean"
        const val REQUEST_SET = 500
        val launcher get() = Launcher
        /** The category the last preview was opened from; the set-success report names it. */
        var category: CategoryBean? = null

        fun start(context: Context, bean: MagicBean, category: CategoryBean? = null, pageTag: PageTag = PageTag.UNKNOWN) {
            this.category = category
            context.startActivity(Intent(context, MagicPreviewActicity::class.java).also {
                IntentPageTagHelper.setPageTag(it, pageTag)
                it.putExtra(beanExtraKey, bean)
            })
        }
    }
}

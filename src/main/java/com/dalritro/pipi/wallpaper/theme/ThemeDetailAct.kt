package com.dalritro.pipi.wallpaper.theme

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.v.ThemeBgView
import com.dalritro.pipi.wallpaper.theme.v.ThemeDetailHeaderView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.IntentPageTagHelper
import unnamed.NetRequest
import unnamed.PopupBuilder
import unnamed.ResultCallback4 as ResultCallback
import unnamed.StringDecoder
import unnamed.SwitchPageEvent
import unnamed.WallpaperStatReporter

/**
 * A theme's page: the preview carousel and wallpaper player on top, the theme's wallpapers below
 * in two tabs, and the set button that opens ThemeSetDialog (wallpaper, icons, widgets). A VIP
 * theme offers the VIP dialog instead while the user has no VIP.
 */
class ThemeDetailAct : AppCompatActivity() {

    var themeBean: ThemeBean? = null
    private var headerView: ThemeDetailHeaderView? = null
    private var selectedWallpaper: ThemeWallpaperBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_theme_detail)
        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<View>(R.id.tvSetTheme).setOnClickListener { onSetClick() }
        findViewById<View>(R.id.imgThemePre).setOnClickListener { openPreview() }
        // The icon page hands its icons to ShortcutsManager, which pins them through this page.
        ShortcutsManager.register(this)
        loadTheme(intent.getStringExtra(themeIdExtraKey) ?: "")
    }

    /** Asks the server for the theme by its id; the answer holds it as ThemeSetupPresenter's does. */
    private fun loadTheme(id: String) {
        val args = JSONObject()
        args.put(StringDecoder.decode(""), id)
        WallpaperStatReporter().requestThemeDetail(args, object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                val theme = json?.let { GsonUtils.fromJson(it.optString(StringDecoder.decode("")), ThemeBean::class.java) }
                if (theme != null && !isDestroyed) showTheme(theme)
            }

            override fun onFailure2(json: JSONObject?) {
            }
        })
    }

    fun showTheme(theme: ThemeBean) {
        themeBean = theme
        val root = window.decorView
        headerView = ThemeDetailHeaderView(this, root, theme)
        ThemeBgView(this, root, theme, object : ResultCallback<ThemeWallpaperBean> {
            override fun call(result: ThemeWallpaperBean) {
                selectedWallpaper = result
                headerView?.showWallpaper(result)
            }
        })
        theme.wps?.firstOrNull()?.let {
            selectedWallpaper = it
            headerView?.showWallpaper(it)
        }
    }

    private fun onSetClick() {
        val theme = themeBean ?: return
        if (theme.vipFeatures == 1 && !AppManager.hasAnyVip()) {
            PopupBuilder.Builder(this).asCustom(OpenVip4ThemeDialog(this, theme)).show()
            return
        }
        var dialog: ThemeSetDialog? = null
        dialog = ThemeSetDialog(this, theme, object : ResultCallback<Int> {
            override fun call(result: Int) {
                if (result == 100) setWallpaper { dialog?.updateSetWallpaperButton(true) }
            }
        })
        PopupBuilder.Builder(this).asCustom(dialog).show()
    }

    /** Sets the chosen still wallpaper on the home screen; a video one opens its preview. */
    private fun setWallpaper(onDone: () -> Unit) {
        val wallpaper = selectedWallpaper ?: return
        if (wallpaper.wpType == 0) {
            openPreview()
            return
        }
        val appContext = applicationContext
        Thread {
            val ok = try {
                val file = Glide.with(appContext).asFile().load(wallpaper.wpUrl).submit().get()
                WallpaperManager.getInstance(appContext).setBitmap(BitmapFactory.decodeFile(file.absolutePath))
                true
            } catch (e: Exception) {
                false
            }
            runOnUiThread {
                if (ok) {
                    onDone()
                    EventBus.getDefault().post(SwitchPageEvent())
                } else {
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
        }.start()
    }

    private fun openPreview() {
        val theme = themeBean ?: return
        startActivity(Intent(this, ThemePreViewAct::class.java).apply {
            putExtra(themeIdExtraKey, theme)
            selectedWallpaper?.let { putExtra(ThemePreViewAct.EXTRA_WALLPAPER, it) }
        })
    }

    override fun onDestroy() {
        ShortcutsManager.unregister(this)
        headerView?.releasePlayer()
        super.onDestroy()
    }

    object launcher {
        fun launch(context: Context, themeId: Any?, pageTag: PageTag = PageTag.UNKNOWN) {
            context.startActivity(Intent(context, ThemeDetailAct::class.java).also {
                IntentPageTagHelper.setPageTag(it, pageTag)
                it.putExtra(themeIdExtraKey, themeId?.toString() ?: "")
                if (context !is Activity) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    companion object {
        @JvmField
        val themeIdExtraKey: String = StringDecoder.decode("")

        fun getThemeIdExtraKey(): String = themeIdExtraKey

        /** Opens the theme's page; newTask for callers outside an activity. */
        fun launchDefault(context: Context, themeId: String, newTask: Boolean) {
            context.startActivity(Intent(context, ThemeDetailAct::class.java).also {
                it.putExtra(themeIdExtraKey, themeId)
                if (newTask) it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}

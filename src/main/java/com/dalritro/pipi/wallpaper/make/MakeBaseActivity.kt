package com.dalritro.pipi.wallpaper.make

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView

import java.io.IOException

import unnamed.AppPreferences
import unnamed.EventTracker
import unnamed.MakeCallback
import unnamed.StringDecoder
import unnamed.WallpaperDownloader
import unnamed.WallpaperStorage

abstract class MakeBaseActivity : BaseActivity(), MakeCallback {


    private val downloader by lazy { WallpaperDownloader(getWallpaperType(), getSavePath(), this) }
    var wallpaperParams: MakeWallpaperParameters? = null
    val premiumQuota: Int =
        AppPreferences.getSharedPreference().getInt(StringDecoder.decode(""), 0)
    val normalQuota: Int =
        AppPreferences.getSharedPreference().getInt(StringDecoder.decode(""), 0)

    abstract fun getMaxSize(): Long
    abstract fun getWallpaperType(): Int

    @Throws(IOException::class)
    abstract fun fetchWallpaper()

    abstract fun getSavePath(): String

    abstract fun getFilePrefix(): String

    abstract fun getPageTitle(): String

    abstract fun getSourceUrl(): String

    abstract fun getExtraInfo(): String


    public override fun onStart() {
        super.onStart()
        EventTracker.trackPageView(
            StringDecoder.decode(""), EventTracker.buildTrackParams(
                page = StringDecoder.decode(""),
                pageNames = getPageTitle(),
                state = StringDecoder.decode(""),
                extra = getExtraInfo()
            )
        )
    }

    override fun initWidgets() {
        WallpaperStorage.initStorage(applicationContext)  // 初始化存储

        wallpaperParams =
            intent.getSerializableExtra(StringDecoder.decode("QFNbVGBXVF9FV0dIQGBQRVdVVkFTRV4=")) as? MakeWallpaperParameters
    }

    override fun initTitle() {
        findCachedView(R.id.loadingView)!!.findViewById<TextView>(R.id.loadingName).text =
            StringDecoder.decode("")
        (findCachedView(R.id.tvSetWallpaper) as BoomTextView).setOnClickListener {
            if ((isPremiumType() && premiumQuota >= 50)) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            if (getWallpaperType() == 0 && normalQuota >= 50) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            EventTracker.trackPageView(
                StringDecoder.decode(""), EventTracker.buildTrackParams(
                    page = StringDecoder.decode(""),
                    pageNames = getPageTitle(),
                    action = StringDecoder.decode(""),
                    state = StringDecoder.decode(""),
                    extra = getExtraInfo()
                )
            )
            if (wallpaperParams?.size!! > getMaxSize()) {
                Toast.makeText(
                    this, StringDecoder.decode(""), Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            startDownload()
        }
        (findCachedView(R.id.ivClose) as ImageView).setOnClickListener {
            EventTracker.trackPageView(
                StringDecoder.decode(""),
                EventTracker.buildTrackParams(
                    page = StringDecoder.decode(""),
                    pageNames = getPageTitle(),
                    action = StringDecoder.decode(""),
                    state = StringDecoder.decode("")
                )
            )
            finish()
        }
    }

    @Throws(IOException::class)
    override fun onLoadSuccess() {
        EventTracker.trackPageView(
            StringDecoder.decode(""), EventTracker.buildTrackParams(
                page = StringDecoder.decode(""),
                pageNames = getPageTitle(),
                action = StringDecoder.decode(""),
                state = StringDecoder.decode(""),
                extra = getExtraInfo()
            )
        )
        findCachedView(R.id.loadingView)!!.visibility = View.GONE
        fetchWallpaper()
    }

    override fun onDownloadError() {
        runOnUiThread {
            findCachedView(R.id.loadingView)!!.visibility = View.GONE
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun isPremiumType(): Boolean {
        return getWallpaperType() == 1 || getWallpaperType() == 3 || getWallpaperType() == 4
    }

    open fun startDownload() {
        findCachedView(R.id.loadingView)!!.visibility = View.VISIBLE
        val prefix: String =
            getFilePrefix() + wallpaperParams?.name
        val filePath = WallpaperStorage.generateFilePath(getSavePath(), this, prefix)
        downloader.downloadWallpaper(filePath, wallpaperParams)
    }



    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}

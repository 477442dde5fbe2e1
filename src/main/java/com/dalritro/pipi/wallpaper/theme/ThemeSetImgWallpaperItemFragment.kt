/*
 * Shows a preview of the first wallpaper of a theme and records a tracking event when the
 * set-wallpaper text is tapped. The wallpaper is chosen in initViews, its URL is loaded in
 * setupViews, and the click listener is attached in loadData, so the preview depends on initViews
 * running before setupViews. From initViews until onDestroy the fragment also listens on the
 * default EventBus. On a SwitchPageEvent it shows a short toast and moves the activity's
 * ViewPager2 to page 1.
 */
package com.dalritro.pipi.wallpaper.theme

import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.SwitchPageEvent

class ThemeSetImgWallpaperItemFragment : BaseFragment() {

    /**
     * Must be assigned before initViews runs; otherwise wallpaperBean stays null and no preview is
     * loaded.
     */
    var theme: ThemeBean? = null
    var label : String? = ""

    var wallpaperBean: ThemeWallpaperBean? = null

    override fun getLayoutId() = R.layout.fragment_theme_set_img_wallpaper_item

    override fun initViews() {
        super.initViews()

        // This is paired with unregister in onDestroy rather than onDestroyView, so events can
        // still arrive while the view is gone.
        EventBus.getDefault().register(this)
        // Only the first entry of wps is used; a null or empty list leaves wallpaperBean null.
        theme?.wps?.let {
            if (it.isNotEmpty()) {
                wallpaperBean = it[0]
            }
        }
    }

    override fun setupViews() {
        super.setupViews()

        wallpaperBean?.let { wp ->
            wp.wpUrl?.let {
                // Nothing is loaded when wallpaperBean is null, and the image always goes into
                // imgPre.
                ImageLoader.with(requireContext())
                    .load(it)
                    .into(requireView().findViewById<ImageView>(R.id.imgPre))
            }
        }
    }

    override fun loadData() {
        super.loadData()

        requireView().findViewById<TextView>(R.id.tvSetWallpaper).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVpVXFI="), EventTracker2.buildTrackParams(
                    StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    StringDecoder.decode("yJy52ZSz3IuO35W116uP0Za/"),
                    StringDecoder.decode("xZyO1oqY3ZC00Y2V"),
                    StringDecoder.decode("yrCJ1LCN")
                )
            )
            theme?.let {
                wallpaperBean?.let {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, which the view access below needs; activity is null-checked
     * because the fragment may be detached when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SwitchPageEvent) {
        ToastUtils.showShort(StringDecoder.decode("xZyO1oqY3rul072y"))
        try {
            activity?.findViewById<ViewPager2>(R.id.vpThemeSet)
                ?.setCurrentItem(1, true)
        }catch (e : Exception) {
        }
    }
}

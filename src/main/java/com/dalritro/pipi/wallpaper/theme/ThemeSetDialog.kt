/*
 * Shows a bottom popup of theme actions for one ThemeBean and sends a tracking event for each
 * interaction. onCreate runs initView, initData, initEvent and postData in that order, and only
 * initEvent does any work here. The wallpaper button hands control back to the caller by passing
 * 100 to customCallBack. The icon and widget buttons each open a ThemeSetIconAndWidgetDialog on
 * top of this one. Closing the popup, including through the close button, passes 0 to
 * customCallBack, and views are fetched through findCachedViewById, which keeps them in viewCache
 * until clearFindViewByIdCache empties it.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.EventTracker2
import unnamed.Executable2
import unnamed.PopupBuilder
import unnamed.ResultCallback4
import unnamed.StringDecoder

/**
 * 功能介绍：主题设置
 */
class ThemeSetDialog(
    var mContext: AppCompatActivity,
    var themeBean: ThemeBean,
    var customCallBack: ResultCallback4<Int>
) : BaseBottomPopupView(mContext), Executable2 {

    /**
     * Every click handler first sends a tracking event that shares the same first argument, page
     * title, module name and action type with the others and differs only in item name, with the
     * theme id as item id.
     */
    override fun initEvent() {
        (findCachedViewById(com.dalritro.pipi.wallpaper.R.id.close) as ImageView).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVpVXFI="),
                EventTracker2.buildParams(
                    page_title = StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    module_name = StringDecoder.decode("xZyO1oqY3IuO35W114yI0Jyv"),
                    item_name = StringDecoder.decode("yLeD2KCb"),
                    action_type = StringDecoder.decode("yrCJ1LCN"),
                    item_Id = themeBean.id.toString()
                )
            )
            // Dismissing leads to onDismiss, so tapping close also makes customCallBack receive 0.
            dismiss()
        }

        (findCachedViewById(com.dalritro.pipi.wallpaper.R.id.tvSetWallpaper) as TextView).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVpVXFI="),
                EventTracker2.buildParams(
                    page_title = StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    module_name = StringDecoder.decode("xZyO1oqY3IuO35W114yI0Jyv"),
                    item_name = StringDecoder.decode("xZyO1oqY3ZC00Y2V"),
                    action_type = StringDecoder.decode("yrCJ1LCN"),
                    item_Id = themeBean.id.toString()
                )
            )
            // The popup stays open after this, and the caller decides what to do with 100.
            customCallBack.call(100)
        }
        (findCachedViewById(com.dalritro.pipi.wallpaper.R.id.tvSetIcon) as TextView).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVpVXFI="),
                EventTracker2.buildParams(
                    page_title = StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    module_name = StringDecoder.decode("xZyO1oqY3IuO35W114yI0Jyv"),
                    item_name = StringDecoder.decode("xZyO1oqY3aiL0Jeq"),
                    action_type = StringDecoder.decode("yrCJ1LCN"),
                    item_Id = themeBean.id.toString()
                )
            )
            // Opens a second popup over this one, and tapping outside it dismisses it.
            PopupBuilder.Builder(mContext)
                .dismissOnTouchOutside(true)
                .asCustom(
                    ThemeSetIconAndWidgetDialog(
                        mContext,
                        themeBean
                    )
                ).show()
        }
        val tvSetWidget = findCachedViewById(com.dalritro.pipi.wallpaper.R.id.tvSetWidget) as TextView
        tvSetWidget.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WVpVXFI="),
                EventTracker2.buildParams(
                    page_title = StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    module_name = StringDecoder.decode("xZyO1oqY3IuO35W114yI0Jyv"),
                    item_name = StringDecoder.decode("xZyO1oqY3YO60Yyp1ouH"),
                    action_type = StringDecoder.decode("yrCJ1LCN"),
                    item_Id = themeBean.id.toString()
                )
            )
            // Opens the same popup as the icon button but passes an extra argument 1, which the
            // icon button's two-argument call leaves out.
            PopupBuilder.Builder(mContext)
                .dismissOnTouchOutside(true)
                .asCustom(
                    ThemeSetIconAndWidgetDialog(
                        mContext,
                        themeBean, 1
                    )
                ).show()
        }
        // When this returns true, both the widget button and the tv31 view are hidden.
        if (AppManager.isChannelReady()) {
            tvSetWidget.visibility = GONE
            (findCachedViewById(com.dalritro.pipi.wallpaper.R.id.tv31) as TextView).visibility = GONE
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initEvent()
        postData()
    }

    override fun onShow() {
        super.onShow()
        // Runs from onShow rather than from a click, and this event carries no item name.
        EventTracker2.track(
            StringDecoder.decode("WVpVXFI="),
            EventTracker2.buildParams(
                page_title = StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                module_name = StringDecoder.decode("xZyO1oqY3IuO35W114yI0Jyv"),
                action_type = StringDecoder.decode("y6mt1LK/"),
                item_Id = themeBean.id.toString()
            )
        )
    }

    /**
     * Only a true argument changes anything, and false leaves the button as it is, so a marked
     * button is never reverted here.
     */
    fun updateSetWallpaperButton(isSet: Boolean) {
        if (isSet) {
            // The nullable cast means a missing view is skipped instead of throwing.
            val tvSetWallpaper = findCachedViewById(com.dalritro.pipi.wallpaper.R.id.tvSetWallpaper) as TextView?
            tvSetWallpaper?.apply {
                // Turning off clickability keeps further taps from reaching the listener set in
                // initEvent, so the caller is not sent 100 again.
                isClickable = false
                text = StringDecoder.decode("yIWC2ZmI346b")
                setBackgroundResource(com.dalritro.pipi.wallpaper.R.drawable.bg_f4f5f6_c35)
                setTextColor(Color.parseColor(StringDecoder.decode("DnNxcAB3Dg==")))
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Every dismissal that reaches this point reports 0, whether it came from the close button
        // or from elsewhere.
        customCallBack.call(0)
    }


    override fun getImplLayoutId(): Int {
        return com.dalritro.pipi.wallpaper.R.layout.dialog_theme_set
    }
    
    override fun initView() {
    }
    
    override fun postData() {
    }
    
    override fun initData() {
    }

    override fun clearFindViewByIdCache() {
        // Once the map is emptied, the next lookups have to search the view tree again.
        viewCache.clear()
    }
    
    // Looks the view up once and keeps it for later calls
    override fun findCachedViewById(viaId: Int): View? {
        val cache = viewCache
        // A null lookup is not stored, so an id that is absent from the layout is searched again
        // on every call.
        return cache[viaId] ?: findViewById<View>(viaId)?.also { cache[viaId] = it }
    }
}

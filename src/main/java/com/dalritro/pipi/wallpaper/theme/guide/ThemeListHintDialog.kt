/*
 * Shows a full-screen popup previewing one `ThemeBean`: its cover, author avatar and name, title,
 * usage text and a VIP badge. `onCreate` first fills the views from `item`, then binds the clicks,
 * then logs that the dialog was shown. Tapping the background only dismisses. Tapping the theme
 * card logs an event, opens `ThemeDetailAct` with the theme id, and then dismisses. `onDismiss`
 * logs its own event, so a card tap can produce two events: the click and the dismissal.
 */
package com.dalritro.pipi.wallpaper.theme.guide

import android.content.Context
import android.content.Intent
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import kotlinx.android.synthetic.main.dialog_theme_list_hint_guide.view.*
import unnamed.AnalyticsTracker
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.StringDecoder

class ThemeListHintDialog(var mContext: Context, val item: ThemeBean) : BaseFullScreenPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        loadContent()
        setupViews()
        AnalyticsTracker.trackThemeListDialogShown()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_list_hint_guide
    }

    override fun onDismiss() {
        // Logged before the base dismissal handling runs, whatever caused the close.
        trackEvent(StringDecoder.decode("yI6l1JiK"), StringDecoder.decode("yLeD2KCb"))
        super.onDismiss()
    }

    private fun setupViews(){
        // The empty action leaves the label alone to mark the display.
        trackEvent("", StringDecoder.decode("y6mt1LK/"))
        dialogLayout.setOnClickListener {
            dismiss()
        }
        themeContainer.setOnClickListener {
            trackEvent(StringDecoder.decode("yI6l1JiK"), StringDecoder.decode("yrCJ1LCN"))
            val intent = Intent(mContext, ThemeDetailAct::class.java)
            // The id is passed as a `String` under the key that `ThemeDetailAct` provides, so the
            // reading side must expect text, not a number.
            intent.putExtra(ThemeDetailAct.getThemeIdExtraKey(), item.id.toString())
            mContext.startActivity(intent)
            // Dismissed after `startActivity`, so the detail screen is launched first.
            dismiss()
        }
    }

    private fun loadContent(){
        ImageLoader.with(context).load(item.coverImg).into(imgCover)
        // The avatar is loaded only when both `author` and `headUrl` are non-null; otherwise
        // `imgAuthor` keeps whatever its layout shows.
        item.author?.headUrl?.let {
            ImageLoader.with(context)
                .load(it)
                .placeholder(R.drawable.place_holder_c12)
                .into(imgAuthor)
        }
        // Null titles, author names or usage text appear as empty strings rather than "null".
        tvName.text = item.themeTitle ?: ""
        tvAuthor.text = item.author?.name ?: ""
        tvUseInfo.text = item.usedCountStr ?: ""
        // Only the value 1 shows the badge; 0 or any other value hides it with `GONE`, which frees
        // its space in the layout.
        if (item.vipFeatures==1) {
            vipLogo.visibility = View.VISIBLE
        } else {
            vipLogo.visibility = View.GONE
        }
    }

    private fun trackEvent(action: String, label: String) {
        EventTracker2.track(StringDecoder.decode("WVpVXFI="), EventTracker2.buildTrackParams(
            StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
            StringDecoder.decode("yYqL2JWuFduakNGut9mQgtO9ltC5lMiOpdSYig=="),
            action,
            label
        ))
    }
}

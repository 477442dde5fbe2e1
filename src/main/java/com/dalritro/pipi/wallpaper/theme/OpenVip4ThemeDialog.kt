/*
 * Shows a bottom popup offering VIP for a theme. It fills in the theme author's avatar and name
 * when they are present. The close icon only dismisses the popup, while the grant button navigates
 * through DetailNavigator and then dismisses it.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.DetailNavigator
import unnamed.ImageLoader

class OpenVip4ThemeDialog(
    var mContext: Context,
    var themeBean: ThemeBean
) : BaseBottomPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_vip_for_theme
    }

    override fun onCreate() {
        super.onCreate()
        // Each author field is optional; a null author or null field leaves that view as the
        // layout defines it.
        themeBean.author?.let { author ->
            author.headUrl?.let {
                ImageLoader.with(mContext).load(it).into(findViewById<CircleImageView>(R.id.imgAuthorPhoto))
            }
            author.name?.let {
                findViewById<TextView>(R.id.tvAuthorName).text = it
            }
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvGrantVip).setOnClickListener {
            // Each tap creates a fresh EventHelper for the navigation.
            DetailNavigator.navigate(mContext, EventHelper())
            dismiss()
        }
    }
}

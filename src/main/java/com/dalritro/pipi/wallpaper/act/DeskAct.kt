package com.dalritro.pipi.wallpaper.act

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.mine.desk.DeskWebView
import unnamed.DeskListener
import unnamed.DetailNavigator
import unnamed.ProfileNavigator

class DeskAct : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DeskAct::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_desk

    override fun initTitle() {
        super.initTitle()
        val act = this
        // 等 WebView 就绪后再绑定监听
        findViewById<DeskWebView>(R.id.mWebView).post {
            findViewById<DeskWebView>(R.id.mWebView).bindListener(object : DeskListener {
                override fun onDetailClick() {
                    DetailNavigator.showDetail(act, EventHelper())
                }

                override fun onProfileClick() {
                    ProfileNavigator.navigate(act)
                }
            })
        }
    }

}

/*
 * Hosts one fragment, chosen by an integer type that is passed in the launch Intent. Callers use
 * Launcher.start or launch with one of the TYPE_ constants. initView reads that extra, defaulting
 * to -1, and adds the matching fragment to the container. The back button finishes the activity.
 */
package com.valmenix.mmbz.nature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.databinding.MmActivityShellBinding

import unnamed.StringDecoder

class MMShellActivity : BaseVBActivity<MmActivityShellBinding, ViewModel>() {

    companion object Launcher {
        /**
         * Returns the companion object itself, so its members can also be reached through this
         * property.
         */
        val launcher get() = Launcher

        /**
         * Delegates directly to start with the same arguments.
         */
        fun launch(context: Context, type: Int) = start(context, type)

        // 页面类型的 Intent 参数键
        private val EXTRA_TYPE = StringDecoder.decode("WUtAVA==")
        const val TYPE_THEME = 0            // 主题
        const val TYPE_SUB_WALLPAPER = 1    // 子页面墙纸
        const val TYPE_WIDGET = 2           // 小组件
        const val TYPE_3D_WALLPAPER = 3     // 3D 壁纸

        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, MMShellActivity::class.java).apply {
                // This key decodes from the same literal as EXTRA_TYPE, which is what lets
                // initView read the value back.
                putExtra(StringDecoder.decode("WUtAVA=="), type)
            })
        }
    }

    /**
     * The value -1 marks that no type was supplied.
     */
    private var currentType = -1

    override fun initView(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener(::onBackClick)

        currentType = intent.getIntExtra(Launcher.EXTRA_TYPE, -1)

        // A missing extra returns before any fragment is built, which leaves the container empty.
        if (currentType == -1)
            return

        // A type outside 0..3, for example 7, falls to the else branch and shows a plain empty
        // Fragment.
        val fragment = when (currentType) {
            Launcher.TYPE_THEME -> MMThemeFragment()
            Launcher.TYPE_SUB_WALLPAPER -> com.valmenix.mmbz.nature.MMSubWallpaperFragment().apply { withPageIndex(0) }
            Launcher.TYPE_WIDGET -> com.valmenix.mmbz.nature.MMWidgetFragment()
            Launcher.TYPE_3D_WALLPAPER -> com.valmenix.mmbz.nature.MM3DWallpaperFragment()
            else ->
                Fragment()
        }

        // The fragment is added only on first creation; a recreated activity keeps the restored one.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainerView.id, fragment)
                .commit()
    }

    private fun onBackClick(view: View) {
        finish()
    }
}

package com.dalritro.pipi.wallpaper.launcher

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag

/**
 * The splash screen: LauncherPresenter runs the start steps and routes on from here, reading this
 * activity's intent as it came.
 */
class MyLauncherActivity : BaseActivity() {

    private val presenter by lazy { LauncherPresenter(this) }

    override fun getLayoutId(): Int = R.layout.activity_launcher

    override fun initData() {
        super.initData()
        pageTag = PageTag.LAUNCH
        AppManager.recordAppLaunch()
        presenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }
}

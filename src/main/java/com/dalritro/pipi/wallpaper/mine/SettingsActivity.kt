package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.expand.runOnCachedPool
import com.dalritro.pipi.wallpaper.base.utils.GeneralDialog
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import unnamed.LoginEvent
import unnamed.PopupBuilder
import unnamed.ProfileNavigator
import unnamed.StringDecoder

class SettingsActivity : BaseActivity() {

    var cachePath:String = ""   //缓存目录

    override fun initEvent() {
        super.initEvent()

        findViewById<RelativeLayout>(R.id.rlSettingAbout).setOnClickListener {
            //关于
            startActivity(Intent(this, AboutAct::class.java))
        }
        findViewById<RelativeLayout>(R.id.rlSettingClean).setOnClickListener {
            //清理缓存
            PopupBuilder.Builder(this)
                .setDialog(
                    GeneralDialog(this)
                        .setTitle(StringDecoder.decode(""))
                        .setContent(StringDecoder.decode(""))
                        .setCallback(
                            object : GeneralDialog.Callback {

                                override fun onLeftClick() {}
                                override fun rightClick() {
                                    runOnCachedPool {
                                        val isSuccess = FileUtils.deleteAllInDir(cachePath)
                                        //清除下载缓存
                                        DownloadHelper.clearCache()
                                        runOnUiThread {
                                            if (isSuccess) {
                                                ToastUtils.showShort(StringDecoder.decode(""))
                                                setCacheFileSize()
                                            } else {
                                                ToastUtils.showShort(StringDecoder.decode(""))
                                            }
                                        }
                                    }
                                }

                            }
                        )
                )
                .show()
        }
        findViewById<TextView>(R.id.tvSettingQuit).setOnClickListener {
            //退出登录
            PopupBuilder.Builder(this)
                .setDialog(GeneralDialog(this)
                        .setTitle(StringDecoder.decode(""))
                        .setContent(StringDecoder.decode(""))
                        .setCallback(object : GeneralDialog.Callback {
                            override fun onLeftClick() {}

                            override fun rightClick() {
                                findViewById<TextView>(R.id.tvSettingQuit).visibility = View.GONE
                                EventBus.getDefault().post(LoginEvent(isLogin = false))
                            }

                        })
                )
                .show()
        }
        findViewById<RelativeLayout>(R.id.rlSettingPolicy).setOnClickListener {
            ProfileNavigator.shareBasicInfo(this)
        }
        findViewById<CheckBox>(R.id.cbSettingSpecial).setOnClickListener {
            if (!findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked) {
                //关闭操作需经确认
                findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked = true
                PopupBuilder.Builder(this)
                    .setDialog(
                        GeneralDialog(this)
                            .setMode(GeneralDialog.Mode.LEFT.name)
                            .setTitle(StringDecoder.decode(""))
                            .setContent(StringDecoder.decode(""))
                            .setCallback(object : GeneralDialog.Callback {
                                override fun onLeftClick() {
                                    findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked = false
                                }

                                override fun rightClick() {
                                    findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked = true
                                }

                            })
                    )
                    .show()
            }
        }
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("")
    }

    override fun initWidgets() {
        super.initWidgets()

        cachePath = WallPaperModuleHelper.getCacheRootPath(this)
        setCacheFileSize()

        if (AppManager.hasUserProfile()) {
            //已登录
            findViewById<TextView>(R.id.tvSettingQuit).visibility = View.VISIBLE
        } else {
            //未登录，不展示的「退出登录」
            findViewById<TextView>(R.id.tvSettingQuit).visibility = View.GONE
        }
    }

    private fun setCacheFileSize() {
        runOnCachedPool {
            val string = FileUtils.getSize(cachePath)
            runOnUiThread {
                findViewById<TextView>(R.id.tvCleanAbleSize).text = string
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_settings_activity
    }
}

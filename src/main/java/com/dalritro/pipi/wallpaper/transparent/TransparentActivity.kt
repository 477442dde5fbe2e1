package com.dalritro.pipi.wallpaper.transparent

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdActivityTracker
import unnamed.AppUpdater
import unnamed.DetailNavigator
import unnamed.EventTracker2
import unnamed.IntentPageTagHelper
import unnamed.PageCloseEvent
import unnamed.RefreshEvent
import unnamed.StringDecoder

class TransparentActivity : BaseActivity() {

    /**
     * 检查当前设置的实况壁纸是否为透明壁纸
     * 服务类名和包名均按忽略大小写比较
     */
    private val isLiveWallpaperActive: Boolean
        get() {
            val wallpaperManager = WallpaperManager.getInstance(applicationContext)
            val info = wallpaperManager?.wallpaperInfo ?: return false
            val context = applicationContext ?: return false

            // 比较服务类名与包名
            return TransparentWallpaperService2::class.java.name.equals(
                info.serviceName, ignoreCase = true
            ) &&
                    context.packageName.equals(info.packageName, ignoreCase = true)
        }

    /** 执行设置流程：已生效则直接进入设置成功流程，否则发起设置请求 */
    private fun launchSetWallpaper() {
        if (isLiveWallpaperActive) {
            // 已经是透明壁纸，直接进入设置成功流程
            WallPaperModuleHelper.startSetWithAd(
                this,
                SetSuccessScene.TRANSPARENT_WALLPAPER,
                pageTag = pageTag
            )
        } else {
            // 尚未生效时发起设置请求，结果在 onActivityResult 中处理
            val intent =
                Intent(StringDecoder.decode(""))
            intent.putExtra(
                StringDecoder.decode(""),
                ComponentName(
                    applicationContext, TransparentWallpaperService2::class.java
                )
            )
            AdActivityTracker.markPendingAdShow()
            startActivityForResult(intent, 100)
        }
    }

    /** 点击设置按钮后检查 VIP 再执行 */
    private fun checkLoginAndProceed() {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                pageInfo = pageTag.info
            )
        )
        // VIP 校验
        val hasVip =
            AppManager.hasVipTypeOne() || AppManager.hasVipTypeTwo() || AppManager.hasVipTypeThree()
        if (!hasVip) {
            ToastUtils.showShort(StringDecoder.decode(""));
            val eventHelper = EventHelper()
            eventHelper.fromPage = PageTag.TRANSPARENT.des
            DetailNavigator.openDetail(this, eventHelper)
            return
        }
        requestPermission()
    }

    /** 申请所需权限，拿到权限后执行壁纸流程 */
    private fun requestPermission() {
        val task = PermissionUtils.permission(StringDecoder.decode(""))
        task.callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                launchSetWallpaper()
            }

            override fun onDenied() {
                ToastUtils.showShort(StringDecoder.decode(""));
            }
        })
        task.request()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode=100 是 launchSetWallpaper 发起的设置请求的返回，此时验证壁纸是否生效
        if (requestCode == 100 && isLiveWallpaperActive) {
            WallPaperModuleHelper.startSetWithAd(
                this,
                SetSuccessScene.TRANSPARENT_WALLPAPER,
                pageTag = pageTag
            )
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_transparent

    override fun initTitle() {
        super.initTitle()
        val screenSetup = findViewById<RelativeLayout>(
            R.id.transparent_screen_setup
        )
        // 设置按钮：记录标记后检查 VIP 与权限，再设置透明壁纸
        screenSetup.setOnClickListener {
            SPUtils.getInstance().put(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            checkLoginAndProceed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        // 收到事件后直接申请权限并继续设置流程
        requestPermission()
    }

    override fun initWidgets() {
        super.initWidgets()
        EventBus.getDefault().register(this)
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionName = StringDecoder.decode(""),
                pageInfo = pageTag.info
            )
        )
    }

    /**
     * 页面关闭事件：来源为本页时按条件弹出对话框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PageCloseEvent) {
        if (event.pageDes.equals(PageTag.TRANSPARENT.des)) {
            if (AppUpdater.needsUpdate() && !AppManager.hasVipTypeOne()) {
                AppUpdater.showUpdateDialog(this)
            }
        }
    }

    // ==================== 以下为调用入口方法 ====================

    companion object {
        /** 启动透明壁纸设置页，统一处理页面启动与 PageTag 绑定 */
        fun launch(context: Context, pageTag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(
                context,
                TransparentActivity::class.java
            )
            IntentPageTagHelper.attachPageTag(intent, pageTag)
            val localContext: Context = context
            localContext.startActivity(intent)
        }
    }
}

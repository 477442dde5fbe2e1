/*
 * Lets the user pick one of six wallpaper-making modes, each a tile that is styled in code and
 * opens the media picker once permission is granted. Video, WeChat and Charge tiles request a
 * single item; Landing, Picture and Magic request several. The picker reports back through a new
 * SelectionAction, which forwards the selection type, target class and items to onMediaSelected.
 * That method wraps each item in MakeWallpaperParameters and starts the tile's activity with it.
 * Tracking events are sent from onStart and from the close button.
 */
package com.dalritro.pipi.wallpaper.make

import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.make.chargeo.MakeChargeoActivity
import com.dalritro.pipi.wallpaper.make.landing.MakeLandingActivity
import com.dalritro.pipi.wallpaper.make.magic.MakeMagicActivity
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.util.OnResultCallbackListener
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import com.dalritro.pipi.wallpaper.make.wechat.MakeWeChatActivity
import unnamed.EventTracker2
import unnamed.FlagsProvider
import unnamed.PermissionRequester
import unnamed.PictureSelectorHelper
import unnamed.ResultCallback4
import unnamed.StringDecoder

/**
 * 壁纸创作选择页面
 *
 * 提供多种壁纸创作方式选择
 */
class MakeSelectorActivity : OnResultCallbackListener<Any>() {

    /**
     * 获取布局资源ID
     *
     * @return 布局资源ID
     */
    override fun getLayoutId(): Int {
        // 返回布局文件
        return R.layout.activity_make_selector
    }

    /**
     * 绑定点击监听器
     *
     * 为各个制作类型按钮设置点击事件
     */
    override fun bindClickListeners() {
        // 视频制作按钮点击事件
        findViewById<View>(R.id.makeVideo).setOnClickListener { onVideoClicked(this, it) }
        // 图片制作按钮点击事件
        findViewById<View>(R.id.makePicture).setOnClickListener { onPictureClicked(this, it) }
        // 充电动画按钮点击事件
        findViewById<View>(R.id.makeCharge).setOnClickListener { onChargeClicked(this, it) }
        // 微信页面按钮点击事件
        findViewById<View>(R.id.makeWeChat).setOnClickListener { onWeChatClicked(this, it) }
        // 魔法制作按钮点击事件
        findViewById<View>(R.id.makeMagic).setOnClickListener { onMagicClicked(this, it) }
        // 落地页按钮点击事件
        findViewById<View>(R.id.makeLanding).setOnClickListener { onLandingClicked(this, it) }
        // 关闭按钮点击事件
        findViewById<ImageView>(R.id.makeClose).setOnClickListener { onCloseClicked(this, it) }
    }

    /**
     * 初始化按钮样式
     *
     * 为各个制作按钮设置背景、图标和文字标签
     */
    override fun initTitle() {
        // 为每个制作按钮应用相应的样式和文本
        findViewById<View>(R.id.makeVideo).background = applicationContext.getDrawable(R.drawable.bg_fffcea04_c12)
        // All six tiles use the same child ids makeIcon and makeName, so each lookup is scoped to
        // its tile's view; a tile layout without these children would make the lookup fail.
        findViewById<View>(R.id.makeVideo).findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_video_logo)
        // Tile labels come from StringDecoder at runtime rather than from string resources, so
        // changing a label means changing the encoded argument.
        findViewById<View>(R.id.makeVideo).findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLqG1Yqq3bmd0Les15Ow0IyA")
        // Landing, Magic, WeChat, Charge and Picture follow the same three steps as Video:
        // background drawable, icon resource, then decoded label.
        findViewById<View>(R.id.makeLanding).background = applicationContext.getDrawable(R.drawable.bg_fffdf2ee_c12)
        findViewById<View>(R.id.makeLanding).findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_landing_logo)
        findViewById<View>(R.id.makeLanding).findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLqG1Yqq0bS4072215Ow0IyA")
        findViewById<View>(R.id.makeMagic).background = applicationContext.getDrawable(R.drawable.bg_fff9edfa_c12)
        findViewById<View>(R.id.makeMagic).findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_magic_logo)
        findViewById<View>(R.id.makeMagic).findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLqG1Yqq3r+y04e7252l0YWt")
        findViewById<View>(R.id.makeWeChat).background = applicationContext.getDrawable(R.drawable.bg_ffe7ffe5_c12)
        findViewById<View>(R.id.makeWeChat).findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_wechat_logo)
        findViewById<View>(R.id.makeWeChat).findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLqG1Yqq3Y2b0oiM1aqf37Sc")
        findViewById<View>(R.id.makeCharge).background = applicationContext.getDrawable(R.drawable.bg_ffe7f1fe_c12)
        findViewById<View>(R.id.makeCharge).findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_charge_logo)
        findViewById<View>(R.id.makeCharge).findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLqG1Yqq3baw0aOY17qZ0KKD")
        findViewById<View>(R.id.makePicture).background = applicationContext.getDrawable(R.drawable.bg_fff7f1e6_c12)
        findViewById<View>(R.id.makePicture).findViewById<ImageView>(R.id.makeIcon).setBackgroundResource(R.mipmap.make_picture_logo)
        findViewById<View>(R.id.makePicture).findViewById<TextView>(R.id.makeName).text = StringDecoder.decode("yLqG1Yqq0a6s0Les15Ow0IyA")
    }

    /**
     * 视频制作按钮点击处理
     *
     * 启动相册选择功能
     *
     * @param activity MakeSelectorActivity 实例
     * @param view 被点击的视图
     */
    private fun onVideoClicked(activity: MakeSelectorActivity, view: View) {
        // 请求权限
        PermissionRequester.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            // Runs only after PermissionRequester reports a grant, so the picker never opens
            // without permission; a fresh SelectionAction carries the result back to this
            // activity.
            override fun onGranted() {
                // 权限已授予，启动相册选择
                PictureSelectorHelper.pickSingleMedia(StringDecoder.decode("yLiY17e3"), activity, MakeVideoActivity::class.java, SelectionAction())
            }

            // A denial changes nothing on screen and the click listener stays attached, so the
            // user can tap the tile again.
            override fun onDenied() {
                // 权限被拒绝，不执行任何操作
            }
        })
    }

    /**
     * 微信页面制作按钮点击处理
     *
     * 启动相册选择功能
     *
     * @param activity MakeSelectorActivity 实例
     * @param view 被点击的视图
     */
    private fun onWeChatClicked(activity: MakeSelectorActivity, view: View) {
        // 请求权限
        PermissionRequester.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            // Single pick, like the video tile; the decoded first argument differs for each tile
            // and is passed to the picker helper unchanged.
            override fun onGranted() {
                // 权限已授予，启动相册选择
                PictureSelectorHelper.pickSingleMedia(StringDecoder.decode("yqie2bWS"), activity, MakeWeChatActivity::class.java, SelectionAction())
            }

            // Same empty denial branch as every other tile.
            override fun onDenied() {
                // 权限被拒绝，不执行任何操作
            }
        })
    }

    /**
     * 落地页制作按钮点击处理
     *
     * 启动相册选择功能
     *
     * @param activity MakeSelectorActivity 实例
     * @param view 被点击的视图
     */
    private fun onLandingClicked(activity: MakeSelectorActivity, view: View) {
        // 请求权限
        PermissionRequester.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            // Multiple pick: every chosen item later opens its own MakeLandingActivity.
            override fun onGranted() {
                // 权限已授予，启动相册选择
                PictureSelectorHelper.pickMultipleMedia(StringDecoder.decode("xLW91L2t"), activity, MakeLandingActivity::class.java, SelectionAction())
            }

            // No fallback on denial; nothing is launched.
            override fun onDenied() {
                // 权限被拒绝，不执行任何操作
            }
        })
    }

    /**
     * 图片制作按钮点击处理
     *
     * 启动相册选择功能
     *
     * @param activity MakeSelectorActivity 实例
     * @param view 被点击的视图
     */
    private fun onPictureClicked(activity: MakeSelectorActivity, view: View) {
        // 请求权限
        PermissionRequester.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            // Picture tile uses the multiple picker with MakePictureActivity as the target class
            // carried in the result.
            override fun onGranted() {
                // 权限已授予，启动相册选择
                PictureSelectorHelper.pickMultipleMedia(StringDecoder.decode("xK+p17e3"), activity, MakePictureActivity::class.java, SelectionAction())
            }

            // Denial is ignored here as well.
            override fun onDenied() {
                // 权限被拒绝，不执行任何操作
            }
        })
    }

    /**
     * 魔法制作按钮点击处理
     *
     * 启动相册选择功能
     *
     * @param activity MakeSelectorActivity 实例
     * @param view 被点击的视图
     */
    private fun onMagicClicked(activity: MakeSelectorActivity, view: View) {
        // 请求权限
        PermissionRequester.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            // Magic tile also allows several items, each forwarded separately to
            // MakeMagicActivity.
            override fun onGranted() {
                // 权限已授予，启动相册选择
                PictureSelectorHelper.pickMultipleMedia(StringDecoder.decode("y7631Ieg37qM0KKl"), activity, MakeMagicActivity::class.java, SelectionAction())
            }

            // Nothing happens on denial.
            override fun onDenied() {
                // 权限被拒绝，不执行任何操作
            }
        })
    }

    /**
     * 充电动画制作按钮点击处理
     *
     * 启动相册选择功能
     *
     * @param activity MakeSelectorActivity 实例
     * @param view 被点击的视图
     */
    private fun onChargeClicked(activity: MakeSelectorActivity, view: View) {
        // 请求权限
        PermissionRequester.requestPermission(activity, object : PermissionUtils.SimpleCallback {
            // Charge tile picks one item for MakeChargeoActivity, the same single-pick route as
            // the video and WeChat tiles.
            override fun onGranted() {
                // 权限已授予，启动相册选择
                PictureSelectorHelper.pickSingleMedia(StringDecoder.decode("yLe11qOD"), activity, MakeChargeoActivity::class.java, SelectionAction())
            }

            // Denial leaves the selector open and unchanged.
            override fun onDenied() {
                // 权限被拒绝，不执行任何操作
            }
        })
    }

    /**
     * 关闭按钮点击处理
     *
     * 关闭制作选择页面
     *
     * @param activity MakeSelectorActivity 实例
     * @param view 被点击的视图
     */
    private fun onCloseClicked(activity: MakeSelectorActivity, view: View) {
        // 结束当前Activity
        activity.finish()
        // 埋点统计
        EventTracker2.trackEvent(StringDecoder.decode("QFNbWFlRZ0RUWltdU0BURQ=="), EventTracker2.buildTrackParams(StringDecoder.decode("yLqG1Yqq3ZC00Y2VAx4B"), StringDecoder.decode("yLqG1Yqq3ZC00Y2V27C40b2R2pSD"), StringDecoder.decode("xY2k1Kyo"), StringDecoder.decode("yrCJ1LCN")))
    }

    /**
     * 启动时的埋点统计
     */
    override fun onStart() {
        // The base class runs first, then the view event is logged each time the screen becomes
        // visible again, not only on first creation; it passes null where the close event passes a
        // third decoded value.
        super.onStart()
        // 埋点统计
        EventTracker2.trackEvent(StringDecoder.decode("QFNbWFlRZ0RUWltdU0BURQ=="), EventTracker2.buildTrackParams(StringDecoder.decode("yLqG1Yqq3ZC00Y2VAx4B"), StringDecoder.decode("yLqG1Yqq3ZC00Y2V27C40b2R2pSD"), null, StringDecoder.decode("y6mt1LK/")))
    }

    /**
     * 媒体选择回调处理
     *
     * 处理从相册选择的媒体文件，解析选择结果并传递给相应的制作页面
     *
     * @param selectionType 选择类型
     * @param cls 目标活动类
     * @param itemsList 选择的媒体项目列表
     */
    override fun onMediaSelected(selectionType: Int, cls: Class<*>, itemsList: ArrayList<LocalMedia>) {
        // The multiple flag is tested first; a selection type matching neither flag launches
        // nothing. Both branches currently do the same work for each item.
        if (selectionType == FlagsProvider.getMultipleFlag()) {
            // 处理多选媒体结果
            itemsList.forEach {
                // 创建制作壁纸参数
                val parameters = MakeWallpaperParameters()
                // LocalMedia ids are Long, so they are stored as text, for example 42 becomes
                // "42".
                parameters.id = it.id.toString()
                parameters.path = it.path
                // The name is built per item, so items processed in the same loop can still get
                // different time parts.
                parameters.name = buildFileName(it.id, it.mimeType)
                // Size and MIME type are copied as given by the picker, with no checks.
                parameters.size = it.size
                parameters.mimeType = it.mimeType
                // 启动相应的制作页面
                val actionIntent = Intent(this, cls)
                // Targets must read the parameters under the same decoded key; the object must be
                // Parcelable or Serializable for this putExtra overload to accept it.
                actionIntent.putExtra(StringDecoder.decode("QFNbVGBXVF9FV0dIQGBQRVdVVkFTRV4="), parameters)
                // Each item starts its own activity, so three selected items stack three screens,
                // with the last item's screen on top. An empty list starts none.
                startActivity(actionIntent)
            }
        } else if (selectionType == FlagsProvider.getSingleFlag()) {
            // 处理单选媒体结果
            itemsList.forEach {
                // 创建制作壁纸参数
                val parameters = MakeWallpaperParameters()
                // The single-pick branch builds the same fields; with one item exactly one
                // activity is started.
                parameters.id = it.id.toString()
                parameters.path = it.path
                parameters.name = buildFileName(it.id, it.mimeType)
                parameters.size = it.size
                // The raw MIME type is kept as well as being used for the file extension.
                parameters.mimeType = it.mimeType
                // 启动相应的制作页面
                val actionIntent = Intent(this, cls)
                // Uses the same extra key as the multiple branch, so target activities need not
                // know which picker was used.
                actionIntent.putExtra(StringDecoder.decode("QFNbVGBXVF9FV0dIQGBQRVdVVkFTRV4="), parameters)
                // The selector stays in the back stack beneath the started activity.
                startActivity(actionIntent)
            }
        }
    }

    /**
     * Cancelling the picker leaves the selector showing and launches nothing.
     */
    override fun onCancel() {}

    /**
     * 构建文件名
     *
     * 根据媒体ID、设备信息、当前时间和MIME类型对应的扩展名生成文件名
     *
     * @param mediaId 媒体ID
     * @param mimeType MIME类型
     * @return 生成的文件名
     */
    private fun buildFileName(mediaId: Long, mimeType: String): String {
        // 获取文件扩展名
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // 构建文件名
        val sbFileName = StringBuffer().append("$mediaId${"_"}").append(DeviceInformation.getDeviceId()).append(StringDecoder.decode("cg==")).append(System.currentTimeMillis()).append(StringDecoder.decode("Aw==")).append(extension)
        // Example: mediaId 42 with "image/png" gives "42_", then the device id, a decoded
        // separator, the current milliseconds, another decoded separator and "png". An unknown
        // MIME type yields a null extension, which StringBuffer appends as the text "null".
        return sbFileName.toString()
    }

    /**
     * 选择动作处理内部类
     *
     * 实现ResultCallback4接口，处理选择结果回调
     */
    inner class SelectionAction : ResultCallback4<PictureSelectorHelper.SelectionResult> {

        /**
         * 调用回调
         *
         * @param result 选择结果
         */
        override fun call(result: PictureSelectorHelper.SelectionResult) {
            // 处理媒体选择结果
            this@MakeSelectorActivity.onMediaSelected(result.selectionType, result.cls, result.itemsList)
        }
    }
}

package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.databinding.ActivityQrcodeWpDetailBinding
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.qrcode.detail.view.WallpaperQRContainer
import com.dalritro.pipi.wallpaper.qrcode.detail.vm.QRCodeWpDetailVM
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import unnamed.AdListenerAdapter
import unnamed.AdShowController
import unnamed.EventTracker2
import unnamed.FlagsProvider
import unnamed.Logger
import unnamed.MediaPathProvider
import unnamed.PictureSelectionCallback
import unnamed.PictureSelector
import unnamed.PopupBuilder
import unnamed.ResultEvent
import unnamed.StringDecoder

/**
 * 二维码壁纸详情Activity
 * 
 * <p>展示二维码壁纸详情，支持选择图片、绑定二维码容器、设置壁纸等功能。
 * 用户可以通过相册选择图片作为二维码内容，然后设置为壁纸。
 */
class QRCodeWpDetailActivity : BaseVBActivity<ActivityQrcodeWpDetailBinding, QRCodeWpDetailVM>() {

    /**
     * Activity启动器
     */
    companion object Launcher {
        /** 二维码壁纸数据参数键 */
        private val beanExtraKey = StringDecoder.decode("")

        /**
         * 启动二维码壁纸详情页
         * 
         * @param context 上下文对象
         * @param bean 二维码壁纸数据
         */
        fun start(context: Context, bean: QRCodeWpBean) {
            val intent = Intent(context, QRCodeWpDetailActivity::class.java).apply {
                putExtra(beanExtraKey, bean as Parcelable)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 执行设置壁纸操作
     * <p>隐藏替换布局，保存容器状态到缓存，然后设置壁纸。
     */
    private fun execSetWallpaper() {
        lifecycleScope.launch {
            // 获取当前二维码壁纸数据
            val bean = viewModel.bean ?: return@launch
            // 隐藏替换布局
            binding.qrContainer.hideReplaceLayout(shouldHide = true)
            // 设置壁纸（带缓存策略）
            val result = viewModel.setWallpaperWithCache(this@QRCodeWpDetailActivity) {
                // 回调：保存容器状态到缓存
                viewModel.saveToCache(binding.qrContainer)
            }
            // 判断设置是否成功
            if (!result.isSuccess()) {
                // 设置失败，显示提示
                ToastUtils.showShort(StringDecoder.decode(""))
                return@launch
            }
            // 设置成功，显示设置对话框
            QRCodeSetupWallpaperDialog.show(this@QRCodeWpDetailActivity, bean, result.type)
        }
    }

    /**
     * 检查是否需要显示上传二维码图片对话框
     * 
     * @return 遮罩层可见时返回false，否则返回true
     */
    private fun checkShowUploadDialog(): Boolean {
        // 判断遮罩层是否可见
        if (binding.qrContainer.isOverlayVisible()) return false
        // 显示上传对话框
        viewModel.bean?.let { bean ->
            QRCodeWpUploadDialog.show(this@QRCodeWpDetailActivity, bean) {
                openImagePicker()
            }
        }
        return true
    }

    /**
     * 绑定二维码容器
     * <p>隐藏替换布局并将二维码容器交给ViewModel。
     */
    private fun bindQRContainer() {
        // 隐藏替换布局
        binding.qrContainer.hideReplaceLayout(shouldHide = true)
        // 绑定二维码容器到ViewModel
        viewModel.bindContainer(binding.qrContainer)
    }

    /**
     * 启动图片选择器
     * <p>允许用户从相册选择一张图片作为二维码内容。
     */
    private fun openImagePicker() {
        // 上报点击事件
        viewModel.reportEvent(
            StringDecoder.decode(""),
            "",
            StringDecoder.decode("")
        )

        PictureSelector.create(this)
            .openGallery(FlagsProvider.ofImage())
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .isGif(true)
            .setFilterMinFileSize(20480L)
            .setMinSelectNum(1)
            .setImageEngine(MediaPathProvider.selectionCache())
            .forResult(object : PictureSelectionCallback<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result == null) return
                    if (result.isEmpty()) return
                    // 上报照片选择完成事件
                    viewModel.reportEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    // 获取选中的第一张图片
                    val media = result.first()
                    // 保存选中的媒体资源
                    viewModel.setSelectedMedia(media)
                    // 启动裁剪
                    startCrop(media)
                }

                override fun onCancel() {
                    viewModel.reportEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                }
            })
    }

    /**
     * 启动图片裁剪
     * <p>使用UCrop裁剪图片，裁剪比例为1:1（正方形）。
     * 
     * @param media 待裁剪的媒体资源
     */
    private fun startCrop(media: LocalMedia) {
        // 上报开始裁剪事件
        viewModel.reportEvent(
            StringDecoder.decode(""),
            "",
            StringDecoder.decode("")
        )
        val destinationUri = Uri.fromFile(
            File(cacheDir, StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode(""))
        )

        UCrop.of(Uri.parse(media.path), destinationUri)
            .withOptions(
                UCrop.Options().apply {
                    // 配置裁剪比例为1:1（正方形）
                    setAspectRatioOptions(0, AspectRatio("${1f.toInt()}:${1f.toInt()}", 1f, 1f))
                    setAllowedGestures(1, 2, 1)
                }
            )
            .start(this)
    }

    /**
     * 设置二维码图片
     * <p>将裁剪后的图片设置到二维码容器，并重置设置状态。
     * 
     * @param imgUri 图片URI
     */
    private fun setQRCodeImage(imgUri: Uri) {
        // 重置设置状态
        viewModel.resetState()
        // 设置图片到二维码容器
        binding.qrContainer.setImagePath(UriUtils.uri2File(imgUri)?.absolutePath.orEmpty())
        // 更新按钮文本
        binding.pickImageButton.text = StringDecoder.decode("")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.d(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        super.onSaveInstanceState(outState)
        // 保存状态到缓存
        viewModel.saveState(binding.qrContainer)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 注册EventBus订阅者
        EventBus.getDefault().register(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        if (savedInstanceState == null) {
            // 首次启动，上报页面曝光事件
            viewModel.reportClick("", StringDecoder.decode(""))
            // 从Intent获取二维码壁纸数据
            viewModel.setBean(intent.getParcelableExtra<QRCodeWpBean>(beanExtraKey))
            // 展示壁纸基础信息
            viewModel.bean?.let { bean ->
                binding.titleView.text = bean.wallpaperName
                // 恢复壁纸UI数据
                binding.qrContainer.materialId = bean.id.toString()
                binding.qrContainer.loadImageUrl(bean.previewImage)
                val layer = bean.layerInfo
                binding.qrContainer.setQRPosition(
                    centerX = layer.x,
                    centerY = layer.y,
                    widthScaled = layer.w,
                    heightScaled = layer.h,
                    rotation = layer.t.toFloat()
                )
            }
        } else {
            // 设置标题为壁纸名
            binding.titleView.text = viewModel.bean?.wallpaperName
            // 从ViewModel恢复状态到二维码容器
            viewModel.restoreState(binding.qrContainer)
            // 更新按钮文本
            binding.pickImageButton.text = StringDecoder.decode("")
        }
        // 设置二维码覆盖层点击监听
        binding.qrContainer.onQRCodeOverlayClickListener =
            object : WallpaperQRContainer.OnQRCodeOverlayClickListener {
                /**
                 * 点击二维码图片区域
                 * <p>启动图片选择器重新选择图片。
                 */
                override fun onReplace() {
                    openImagePicker()
                }

                /**
                 * 点击空白区域
                 * <p>启动图片选择器选择图片。
                 */
                override fun onOverlayClick() {
                    openImagePicker()
                }

                /**
                 * 点击预览区域
                 * <p>启动裁剪，重新裁剪当前选中的图片。
                 */
                override fun onReCrop() {
                    // 如果有选中的媒体资源，启动裁剪
                    viewModel.getSelectedMedia()?.let { startCrop(it) }
                }

                /**
                 * 点击切换按钮
                 * <p>显示或隐藏遮罩层。
                 */
                override fun onOutsideClick() {
                    binding.maskView.visibility =
                        if (binding.maskView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.pickImageButton.setOnClickListener {
            viewModel.reportClick(
                binding.pickImageButton.text.toString() +
                        StringDecoder.decode(""), StringDecoder.decode("")
            )
            openImagePicker()
        }
        binding.setWallpaperButton.setOnClickListener {
            viewModel.reportClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (checkShowUploadDialog()) return@setOnClickListener
            if (viewModel.isVipUser()) {
                execSetWallpaper()
            } else {
                // 先观看激励视频
                runWithRewardAd { execSetWallpaper() }
            }
        }
        binding.bindButton.setOnClickListener {
            viewModel.reportClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (checkShowUploadDialog()) return@setOnClickListener
            if (viewModel.isVipUser()) {
                bindQRContainer()
            } else {
                // 先观看激励视频
                runWithRewardAd { bindQRContainer() }
            }
        }
        // 监听结果LiveData
        viewModel.getResultLiveData().also {
            it.observe(this) {
                if (it.isSuccess()) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    viewModel.reportEvent(
                        StringDecoder.decode(""),
                        "",
                        StringDecoder.decode("")
                    )
                } else {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    viewModel.reportEvent(
                        StringDecoder.decode(""),
                        "",
                        StringDecoder.decode("")
                    )
                }
            }
        }
    }

    override fun afterInit() {

    }

    /**
     * 使用激励视频执行指定操作
     * 
     * @param callback 广告完成后的回调
     */
    private fun runWithRewardAd(callback: () -> Unit) {
        WallPaperModuleHelper.showSupportAuthor(this@QRCodeWpDetailActivity, EventHelper().apply {
            actionType = 15
            viewModel.bean?.let { bean = it }
        }) {
            AppManager.saveEvent(StringDecoder.decode(""), 1)
            AdShowController.AdShowControllerBuilder(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                AdType.MOTIVATIONAL
            )
                .forceShow()
                .setListener(object : AdListenerAdapter() {
                    override fun onAdRewarded(wrapper: AdShowController) {
                        // 广告成功，触发回调
                        EventTracker2.trackEvent(
                            event = StringDecoder.decode(""),
                            params = EventTracker2.buildTrackParams(
                                scene = StringDecoder.decode(""),
                                adUnitId = StringDecoder.decode(""),
                                page = StringDecoder.decode(""),
                                module = StringDecoder.decode("")
                            )
                        )
                        callback()
                    }

                    override fun onAdClosed(wrapper: AdShowController) {
                        AppManager.recordAdResult()
                    }

                    override fun onAdSkipped(wrapper: AdShowController) {
                        AppManager.recordAdResult()
                        callback()
                    }

                    override fun onAdShowFailed(wrapper: AdShowController) {
                        // 广告展示失败
                        EventTracker2.trackEvent(
                            event = StringDecoder.decode(""),
                            params = EventTracker2.buildTrackParams(
                                scene = StringDecoder.decode(""),
                                adUnitId = StringDecoder.decode(""),
                                page = StringDecoder.decode(""),
                                module = StringDecoder.decode("")
                            )
                        )
                    }
                })
                .build()
                .show(this@QRCodeWpDetailActivity)
        }
    }

    /**
     * 处理裁剪结果
     * 
     * @param data 裁剪结果Intent
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 69) {
            val imgUri = UCrop.getOutput(data!!)
            // 上报裁剪完成事件
            viewModel.reportEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            imgUri?.let { setQRCodeImage(it) }
        } else if (resultCode == 96) {
            UCrop.getError(data!!)?.printStackTrace()
            ToastUtils.showShort(StringDecoder.decode(""))
        } else if (resultCode == RESULT_CANCELED) {
            // 上报取消裁剪事件
            viewModel.reportEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    /**
     * 退回事件
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.reportClick(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * 销毁回调
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销EventBus订阅者
        EventBus.getDefault().unregister(this)
    }

    /**
     * 接收EventBus消息
     * <p>当设置壁纸成功时，显示成功对话框。
     * 
     * @param event 结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ResultEvent) {
        if (event.isSuccess()) {
            // 重置设置状态
            viewModel.resetSetup()
            // 显示设置成功对话框
            PopupBuilder.Builder(this@QRCodeWpDetailActivity)
                .setCancelable(false)
                .asCustom(QRCodeSetSuccessfulDialog(this@QRCodeWpDetailActivity, (viewModel.bean?.id ?: 0).toString()))
                .show()
        }
    }
}

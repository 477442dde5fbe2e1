package com.dalritro.pipi.wallpaper.charge_theme.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import com.dalritro.pipi.wallpaper.databinding.ActivityChargeThemeDetailBinding
import java.util.Locale
import unnamed.AnimTextDelegate
import unnamed.AppConfigManager
import unnamed.AppIdRules
import unnamed.DimenUtils
import unnamed.FontAssetDelegate
import unnamed.ImageLoader
import unnamed.LottieCompositionFactory
import unnamed.StringDecoder

/**
 * 充电主题详情页
 */
class ChargeThemeDetailActivity :
    BaseVBActivity<ActivityChargeThemeDetailBinding, ChargeThemeDetailVM>() {

    private var textDelegate: AnimTextDelegate? = null
    private var chargeAnim: ChargeAnimBean? = null

    /**
     * 电量变化广播
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == StringDecoder.decode("")) {
                onBatteryChanged(intent)
            }
        }
    }

    private fun onBatteryChanged(intent: Intent) {
        val level = intent.getIntExtra(StringDecoder.decode(""), -1)
        val scale = intent.getIntExtra(StringDecoder.decode(""), -1)
        val progress = if (scale > 0) ((level * 100).toFloat() / scale).toInt() else 0
        setChargeProgress(progress)
    }

    override fun initView(savedInstanceState: Bundle?) {
        chargeAnim = intent.getParcelableExtra(BEAN_EXTRA_KEY)
        chargeAnim?.let {
            viewModel.reportActionEvent("", StringDecoder.decode(""))
            viewModel.setAnimBean(it)
        }

        loadBackground()
        applyButtonBackground()
        binding.backButton.setOnClickListener {
            (this@ChargeThemeDetailActivity).onBackClick(it)
        }
        binding.applyButton.setOnClickListener {
            (this@ChargeThemeDetailActivity).onApplyClick(it)
        }
        registerBatteryReceiver()
    }

    /**
     * 加载背景图和动画
     */
    private fun loadBackground() {
        chargeAnim?.let { bean ->

            if (!bean.bgUrl.isNullOrEmpty()) {
                ImageLoader.with(this).load(bean.bgUrl).into(binding.bgImage)
            }

            if (!bean.lottieJsonUrl.isNullOrEmpty()) {
                loadComposition(bean.lottieJsonUrl!!)
            }
        }
    }

    /**
     * 替换设置充电动画按钮的背景色，和主题保持一致
     */
    private fun applyButtonBackground() {
        if (!AppConfigManager.isEnabled()) return
        if (AppIdRules.getCurrentId() == StringDecoder.decode("")) {
            binding.applyButton.apply {
                background = DrawableCreator.Builder()
                    .setCornersRadius(DimenUtils.dp(30, context).toFloat())
                    .setSolidColor(ContextCompat.getColor(binding.applyButton.context, R.color.theme_color_nature))
                    .build()
            }
        }
    }

    private fun registerBatteryReceiver() {
        val filter = IntentFilter(StringDecoder.decode(""))
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(batteryReceiver, filter, Context.RECEIVER_EXPORTED)
        else registerReceiver(batteryReceiver, filter)
    }

    private fun syncProgress() {
        val current = ChargeManager.getBatteryLevel()
        setChargeProgress(current)
    }

    private fun loadComposition(assetPath: String) {
        binding.lottieView.setFontAssetDelegate(object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                if (fontFamily.contains(StringDecoder.decode(""), true)) {
                    val k = StringDecoder.decode("")
                    return Typeface.createFromAsset(assets, k)
                }
                return Typeface.DEFAULT
            }
        })
        LottieCompositionFactory.fromAsset(
            this, "$assetPath"
        ).addListener { composition ->
            binding.lottieView.setComposition(composition)
            textDelegate = AnimTextDelegate(binding.lottieView)
            binding.lottieView.setTextDelegate(textDelegate)
            updateChargeText(ChargeManager.getBatteryLevel())
            binding.lottieView.playAnimation()
        }.addFailureListener { it.printStackTrace() }
    }

    private fun setChargeProgress(progress: Int) {
        updateChargeText(progress)
    }

    private fun updateChargeText(progress: Int) {
        val delegate = textDelegate ?: return
        val percent = String.format(Locale.CHINA, StringDecoder.decode(""), progress)
        val chargeText = chargeAnim?.chargeText ?: StringDecoder.decode("")
        delegate.setText(chargeText, percent)
        binding.lottieView.invalidate()
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(batteryReceiver)
        } catch (_: Exception) {
        }
        binding.lottieView.cancelAnimation()
        textDelegate = null
        chargeAnim = null
    }

    private fun onBackClick(view: View?) {
        viewModel.reportActionEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        onBackPressed()
    }

    private fun onApplyClick(view: View?) {
        viewModel.onClickSet(this@ChargeThemeDetailActivity)
    }

    companion object {
        private val BEAN_EXTRA_KEY = StringDecoder.decode("")
        fun start(context: Context, bean: ChargeAnimBean) {
            val intent = Intent(context, ChargeThemeDetailActivity::class.java)
            intent.putExtra(BEAN_EXTRA_KEY, bean)
            context.startActivity(intent)
        }
    }
}

/*
 * Updates the views of two XPanel widget layouts, which are told apart by comparing the config
 * entity's code with WidgetType.XPanel_Apple_Color_42 and WidgetType.XPanel_Dial_AppleWatch, and
 * most methods skip any other code. refreshWidget reads a status object from NewAppWidgetManager
 * once and hands it to the per-item updaters, which fill labels and sector progress bars.
 * collectTextViews caches the TextViews that WidgetUtils.collectTextViews finds under a view.
 * updateTextColor recolors only that cache, so collectTextViews must run first on the same tree.
 * Background level, background color and the dial avatar are applied by separate calls that share
 * no state with the rest.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelAppleWatchConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleSectorProgressBar
import com.dalritro.pipi.wallpaper.widget_new.utils.AppWatchEnum

import kotlin.math.ceil

import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils
import unnamed.StorageState
import unnamed.StringDecoder
import unnamed.TodayStepStore

/**
 * 仪表盘逻辑处理 UI，ios 风格
 */
class XPanelIOSStyleLogic {
    /**
     * Filled only by collectTextViews and read only by updateTextColor; it holds references into
     * the last tree passed in, so after a new tree is inflated it must be refilled or the old
     * views get recolored.
     */
    private val textViews: MutableList<TextView> = mutableListOf()

    fun collectTextViews(v: View) {
        // Clearing first means repeated calls replace the earlier contents instead of appending to
        // them.
        textViews.clear()
        val list = mutableListOf<TextView>()
        WidgetUtils.collectTextViews(v, list)
        textViews.addAll(list)
    }

    fun refreshWidget(v: View, re: WidgetConfigEntity) {
        // Read once here and passed to every updater rather than fetched per item; for codes other
        // than the two below, refreshWidget updates nothing.
        val ms = NewAppWidgetManager.getMonitorStatus()

        if (re.code == WidgetType.XPanel_Apple_Color_42.code) {
            updateWifi(v,re,ms)
            updateCellular(v,re,ms)
            updateBrightness(v, re, ms)
            updateBluetooth(v,re,ms)
            updateStep(v,re,ms)
        } else if (re.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            updateDialProgress(v,re,ms)
            updateStep(v,re,ms)
        }
    }

    /* 背景层级*/
    fun updateBackground(v: View, level: Int) {
        // The safe call makes this a no-op for layouts that have no ivBg.
        v.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)?.apply {
            BackgroundLevelHelper.applyBackgroundLevel(this, level)
        }
    }

    /* 背景色 */
    fun updateBackgroundColor(
        v: View,
        bean: BackgroundColorChoose,
        appWidgetPo: WidgetConfigEntity
    ) {
        val context: Context = v.context
        // Layouts lacking ivBg return before any helper runs.
        val imgBgView = v.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return
        XPanelConfig.fromCode(appWidgetPo.code)
        // The doNotSetColor lambda restores the bundled Color_42 background image; for other codes
        // it does nothing, so ivBg keeps whatever the helper left.
        BackgroundColorHelper.applyBackgroundColor(
            context = context,
            view = imgBgView,
            choose = bean,
            doNotSetColor = {
                if (appWidgetPo.code == WidgetType.XPanel_Apple_Color_42.code) {
                    imgBgView.setImageResource(R.mipmap.bg_widget_xpanel_color_42_1)
                }
            }
        )
    }

    /* 主题色 */
    fun updateTextColor(v: View, bean: ColorBean, re: WidgetConfigEntity) {
        // Color_42 keeps three fallback groups: status labels default to white, weekday labels to
        // black, and any other collected text to the default textColor of XPanelConfig.fromCode.
        if (re.code == WidgetType.XPanel_Apple_Color_42.code) {
            val defaultWhiteText = listOf(
                R.id.tvCellular,
                R.id.tvWifi,
                R.id.tvBluetooth,
                R.id.tvBrightness,
                R.id.tvStep
            )
            val defaultBlackText = listOf(
                com.valmenix.mmbz.R.id.tvMonday,
                R.id.tvWeekDay1,
                com.valmenix.mmbz.R.id.tvTuesday,
                R.id.tvWeekDay2,
                com.valmenix.mmbz.R.id.tvWednesday,
                R.id.tvWeekDay3,
                com.valmenix.mmbz.R.id.tvThursday,
                R.id.tvWeekDay4,
                com.valmenix.mmbz.R.id.tvFirday,
                R.id.tvWeekDay5,
                com.valmenix.mmbz.R.id.tvSaturday,
                R.id.tvWeekDay6,
                com.valmenix.mmbz.R.id.tvSunday,
                R.id.tvWeekDay7
            )
            val iconViewIds = listOf(
                R.id.ivCellular,
                R.id.ivWifi,
                R.id.ivBluetooth,
                R.id.ivBrightness,
                R.id.ivStep
            )
            val defaultConfig = XPanelConfig.fromCode(re.code)
            // Only TextViews cached by collectTextViews are touched, so an empty cache leaves all
            // text unchanged.
            for (textView in textViews) {
                TextColorHelper.applyTextColor(
                    textView = textView,
                    bean = bean,
                    doNotSetColor = {
                        val color = when {
                            textView.id in defaultWhiteText -> Color.WHITE
                            textView.id in defaultBlackText -> Color.BLACK
                            else -> defaultConfig.textColor.color
                        }
                        textView.setTextColor(color)
                    }
                )
            }



            // Icons follow the chosen color through a tint; when bean.disable is set the tint is
            // removed, so the drawable's own colors show.
            for (img in iconViewIds) {
                val imageView = v.findViewById<ImageView>(img)
                if (!bean.disable) {
                    imageView.imageTintList = ColorStateList.valueOf(bean.color)
                } else {
                    imageView.imageTintList = null
                }
            }
        } else if (re.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            // The dial layout recolors its three sector bars and their icons instead of keeping
            // per-group text defaults.
            val progressIds = listOf(
                R.id.pbStep,
                com.valmenix.mmbz.R.id.pbBattery,
                R.id.pbStorage
            )

            val iconViewIds = listOf(
                R.id.ivStep,
                R.id.ivBattery,
                R.id.ivStorage
            )

            // On the dial every fallback text color is white.
            for (textView in textViews) {
                TextColorHelper.applyTextColor(
                    textView = textView,
                    bean = bean,
                    doNotSetColor = {
                        textView.setTextColor(Color.WHITE)
                    }
                )
            }

            // When enabled, each bar takes the chosen color and its track gets the result of
            // WidgetUtils.applyAlpha with 0.6f. When disabled, it returns to white over a fixed
            // track color parsed from a decoded string.
            for (pbId in progressIds) {
                val progressBar = v.findViewById<SimpleSectorProgressBar>(pbId)
                if (!bean.disable) {
                    progressBar?.setProgressBarColor(bean.color)
                    progressBar.setBackgroundProgressBarColor(
                        WidgetUtils.applyAlpha(0.6f, bean.color)
                    )
                } else {
                    progressBar?.setProgressBarColor(Color.WHITE)
                    progressBar?.setBackgroundProgressBarColor(Color.parseColor(StringDecoder.decode("DgQGd3FwfnVz")))
                }
            }

            // Nullable lookups let the dial layout omit any of these icons without failing.
            for (img in iconViewIds) {
                val imageView = v.findViewById<ImageView?>(img)
                if (!bean.disable) {
                    imageView?.imageTintList = ColorStateList.valueOf(bean.color)
                } else {
                    imageView?.imageTintList = null
                }

            }
        }


    }

    /* 头像 */
    fun updateDialAvatar(
        v: View,
        config: XPanelConfig,
        re: WidgetConfigEntity
    ) {
        // Both the code and the config subtype must match; otherwise the dial image is left
        // untouched.
        if (re.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            if (config is XPanelAppleWatchConfig) {
                val avatar: CustomAvatarBean = config.avatar.customAvatarBean
                val ivDial = v.findViewById<ImageView>(R.id.ivDial)
                // Clearing the background and drawable first means the no-match branch below
                // leaves an empty dial rather than the previous picture.
                ivDial.background = null
                ivDial.setImageDrawable(null)
                // itemType -1 selects the default AppWatchEnum image, 0 loads a file from
                // filePath, and any other value is resolved by matching resName against the
                // AppWatchEnum entries in declaration order.
                when (avatar.itemType) {
                    -1 -> {
                        ivDial.setImageResource(AppWatchEnum.Default.resId)
                    }

                    0 -> {
                        WidgetUtils.setImageFromPath(avatar.filePath, ivDial)
                    }

                    else -> {
                        var enumItem: AppWatchEnum? = null
                        for (item in AppWatchEnum.values()) {
                            if (item.resName == avatar.resName) {
                                enumItem = item
                                break
                            }
                        }
                        // With no matching entry the call ends here, leaving the dial cleared.
                        enumItem ?: return
                        ivDial.setImageResource(enumItem.resId)
                    }
                }
            }
        }
    }

    /* 亮度 */
    fun updateBrightness(v: View, re: WidgetConfigEntity, ms: StorageState) {
        if (re.code == WidgetType.XPanel_Apple_Color_42.code) {
            val tvBrightness = v.findViewById<TextView>(R.id.tvBrightness)
            // Shows pageCount with a percent sign, so 80 becomes "80%"; no range check is applied
            // here.
            tvBrightness.text = "${ms.pageCount}%"
        }
    }

    /* 蜂窝网络 */
    fun updateCellular(v: View, re: WidgetConfigEntity, ms: StorageState) {
        if (re.code == WidgetType.XPanel_Apple_Color_42.code) {
            val tvCellular = v.findViewById<TextView>(R.id.tvCellular)
            // The label is one of two decoded strings chosen by isRunning; updateWifi and
            // updateBluetooth pick from the same pair using isVerbose and isLocked.
            tvCellular.text = if (ms.isRunning) {
                StringDecoder.decode("Ynw=")
            } else {
                StringDecoder.decode("YnR2")
            }
        }
    }

    /* wifi */
    fun updateWifi(v: View, re: WidgetConfigEntity, ms: StorageState) {
        if (re.code == WidgetType.XPanel_Apple_Color_42.code) {
            val tvWifi = v.findViewById<TextView>(R.id.tvWifi)
            tvWifi.text = if (ms.isVerbose) {
                StringDecoder.decode("Ynw=")
            } else {
                StringDecoder.decode("YnR2")
            }
        }
    }

    /* 蓝牙 */
    fun updateBluetooth(v: View, re: WidgetConfigEntity, ms: StorageState) {
        if (re.code == WidgetType.XPanel_Apple_Color_42.code) {
            val tvBluetooth = v.findViewById<TextView>(R.id.tvBluetooth)
            tvBluetooth.text = if (ms.isLocked) {
                StringDecoder.decode("Ynw=")
            } else {
                StringDecoder.decode("YnR2")
            }
        }
    }

    /* 步数 */
    fun updateStep(v: View, re: WidgetConfigEntity, ms: StorageState) {
        if (re.code == WidgetType.XPanel_Apple_Color_42.code) {
            val tvStep = v.findViewById<TextView>(R.id.tvStep)
            // Color_42 shows the raw count from TodayStepStore rather than a percentage.
            tvStep.text = "${TodayStepStore.todayStep}"
        } else if (re.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            val pbStep =
                v.findViewById<SimpleSectorProgressBar>(R.id.pbStep)
            val tvStep = v.findViewById<TextView>(R.id.tvStep)
            val goal = 10000
            // Gives the percentage of a fixed 10000-step goal, rounded up: 2345 steps gives 23.45,
            // which ceil turns into 24, shown as "24%". The value is not capped, so 15000 steps
            // yields 150.
            val process = ceil((TodayStepStore.todayStep.toFloat() / goal * 100)).toFloat()
            pbStep.setProgress(process)
            tvStep.text = "${process.toInt()}%"
        }
    }

    /* 电池与存储 */
    fun updateDialProgress(v: View, re: WidgetConfigEntity, ms: StorageState) {
        if (re.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            val pbBattery =
                v.findViewById<SimpleSectorProgressBar>(com.valmenix.mmbz.R.id.pbBattery)
            val tvBattery = v.findViewById<TextView>(com.valmenix.mmbz.R.id.tvBattery)
            val pbStorage =
                v.findViewById<SimpleSectorProgressBar>(R.id.pbStorage)
            val tvStorage = v.findViewById<TextView>(R.id.tvStorage)
            // The same getStorageIndex value drives both the battery bar and its percent label.
            pbBattery.setProgress(ms.getStorageIndex().toFloat())
            tvBattery.text = "${ms.getStorageIndex()}%"
            // Multiplies before dividing, so used 30 and total 120 give 3000 / 120 = 25, shown as
            // "25%"; getSdCardSizeValue is called once for each operand.
            val storage = (ms.getSdCardSizeValue().usedSize * 100
                    / ms.getSdCardSizeValue().totalSize)
            pbStorage.setProgress(storage.toFloat())
            tvStorage.text = "${storage.toInt()}%"
        }
    }
}

package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.adapter.AirpodsStyleAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.AirpodsConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsPopView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsView
import com.dalritro.pipi.wallpaper.widget_new.dialog.AirpodsPermissionDialog
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import unnamed.AdDisplayHelper
import unnamed.AirpodsCallback
import unnamed.AirpodsWidgetItem
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.ResultCallback4
import unnamed.StringDecoder
import unnamed.WidgetDataManager

/**
 * Airpods 设置主页面
 */
class AirpodsMainAct : BaseWidgetActivity(), AirpodsCallback {

    companion object Navigator {

        fun launch(context: Context, name: String) {
            val targetIntent = Intent(context, AirpodsMainAct::class.java).apply {
                putExtra(StringDecoder.decode(""), name)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(targetIntent)
        }

        fun launchWithName(context: Context, source: String, name: String) {
            val targetIntent = Intent(context, AirpodsMainAct::class.java).apply {
                putExtra(StringDecoder.decode(""), name)
                putExtra(StringDecoder.decode(""), source)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            context.startActivity(targetIntent)
        }

        fun launchWithMode(context: Context, name: String) {
            val targetIntent = Intent(context, AirpodsMainAct::class.java).apply {
                putExtra(StringDecoder.decode(""), name)
                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            context.startActivity(targetIntent)
        }
    }

    private val presenterLazy = lazy {
        WidgetDataManager().apply {
            setAirpodsCallback(this@AirpodsMainAct)
        }
    }
    private val presenter: WidgetDataManager by presenterLazy

    private val styleAdapter = AirpodsStyleAdapter()

    private var titleText = ""

    private var currentWidgetCode = ""
    private var statusText = ""

    override fun getLayoutId(): Int = R.layout.activity_airpods_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            ActivityUtils.finishAllActivities()
            val launcherIntent = Intent(this, MyLauncherActivity::class.java)
            launcherIntent.putExtra(StringDecoder.decode(""), true)
            startActivity(launcherIntent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadConfig()
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<ImageView>(R.id.close).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tvPreview).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            findViewById<AirpodsPopView>(R.id.airpodsPopView).apply {
                setVisibility(View.VISIBLE)
                show()
            }
        }

        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            AirpodsManager.instance.clearConfigAndStop()
            loadConfig()
        }

        findViewById<AddWidgetButton>(R.id.abSetting).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            val selectedItem = styleAdapter.getSelectedItem() ?: return@setOnClickListener
            presenter.showRewardAdFor(this, widgetInfo = selectedItem.getWidgetInfo(), from = 4)
        }

        findViewById<AirpodsPopView>(R.id.airpodsPopView).setOnDismissListener(object : AirpodsPopView.OnDismissListener {
            override fun onDismiss() {
                findViewById<AirpodsPopView>(R.id.airpodsPopView).setVisibility(View.GONE)
            }
        })

        styleAdapter.setOnItemClickListener { _, _, position ->
            val item = styleAdapter.data[position] as AirpodsWidgetItem
            val selectedItem = styleAdapter.getSelectedItem()
            if (item.getWidgetInfo().widgetCode == selectedItem?.getWidgetInfo()?.widgetCode) return@setOnItemClickListener

            val styleEnum = (styleAdapter.data[position] as AirpodsWidgetItem).styleEnum
            findViewById<AirpodsView>(R.id.airpodsPreview).setAirpodsStyle(styleEnum.resName)
            scrollToPosition(position)
            reportEvent(StringDecoder.decode(""), subject = styleEnum.recordName)
        }

        findViewById<CustomEditText>(R.id.etName).setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
            override fun onTextChanged2(s: String) {
                setPreviewText(s)
            }
        })
    }

    override fun initData() {
        super.initData()
        AppManager.showVipAgreement(activity = this)

        presenter.loadAirpodsWidgets()
    }

    override fun initTitle() {
        super.initTitle()

        val size = getDimensionPixelSize2(this, R.dimen.pipi_dp_360)
        findViewById<WidgetScaleLayout>(R.id.wsAirpodsContainer).setForceWidgetSize(intArrayOf(size, size))

        loadConfig()

        findViewById<RecyclerView>(R.id.rvStyle).also {
            it.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
            it.setAdapter(styleAdapter)
        }

        SpanUtils.with(findViewById<TextView>(R.id.tvPreview))
            .append(StringDecoder.decode("")).setUnderline()
            .create()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            findViewById<TextView>(R.id.tvProblem).visibility = View.GONE
            findViewById<TextView>(R.id.tvProblemD).visibility = View.GONE
        } else {
            SpanUtils.with(findViewById<TextView>(R.id.tvProblemD))
                .append(StringDecoder.decode("")).setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode("")).setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode("")).setFontSize(14, true)
                .setClickSpan(Color.parseColor(StringDecoder.decode("")), false) { v -> AdDisplayHelper.showAd(this) }
                .append(StringDecoder.decode("")).setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .create()
        }
    }

    override fun onLoadFailed(position: Int) {
        AppManager.hideProgress(this)
    }

    override fun onLoadSuccess(airpodsList: ArrayList<AirpodsWidgetItem>) {
        AppManager.hideProgress(this)
        if (airpodsList.isEmpty()) return
        styleAdapter.setList(airpodsList)

        var targetIndex = 0
        for (i in airpodsList.indices) {
            if (airpodsList[i].getWidgetInfo().widgetCode == getType()) {
                targetIndex = i
                break
            }
        }

        val scrollIndex = if (targetIndex >= 0) targetIndex else 0
        scrollToPosition(scrollIndex)
        reportEvent(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    override fun showPermissionDialog(position: Int) {
        Dialogs.DialogBuilder(this).setContent(
                AirpodsPermissionDialog(
                    this,
                    titleText,
                    currentWidgetCode,
                    statusText,
                    object : ResultCallback4<Int> {
                        override fun call(pos: Int) {
                            if (pos == 0) {
                                applyConfig()
                            }
                        }
                    })).show()
    }

    private fun reportEvent(action: String, category: String = StringDecoder.decode(""), subject: String = "", extra: String = "", source: String = StringDecoder.decode("")) {
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                name = StringDecoder.decode(""),
                source = source,
                action = action,
                category = category,
                subject = subject,
                theme = statusText,
                styleId = titleText,
                extra = extra,
                widgetCode = currentWidgetCode
            )
        )
    }

    private fun scrollToPosition(position: Int) {
        styleAdapter.setSelectedPosition(position)
        val selected = styleAdapter.getSelectedItem() ?: return

        updateVipIcon(selected.getWidgetInfo(), findViewById<AddWidgetButton>(R.id.abSetting))
        findViewById<AirpodsView>(R.id.airpodsPreview).setAirpodsStyle(selected.getWidgetInfo().widgetCode ?: "")
        findViewById<AirpodsView>(R.id.airpodsPreview).setBattery(100, true)
        findViewById<AirpodsPopView>(R.id.airpodsPopView).setAirpodsStyle(selected.getWidgetInfo().widgetCode ?: "")
        findViewById<AirpodsPopView>(R.id.airpodsPopView).setBattery(100, true)
        setPreviewText(findViewById<CustomEditText>(R.id.etName).getText().toString())
        updateStatusText()
    }

    private fun setPreviewText(text: String) {
        var displayText = text
        if (displayText.isEmpty()) {
            displayText = StringDecoder.decode("")
        }
        findViewById<AirpodsPopView>(R.id.airpodsPopView).setName(displayText)
        findViewById<AirpodsView>(R.id.airpodsPreview).setName(displayText)
    }

    private fun applyConfig() {
        val selected = styleAdapter.getSelectedItem() ?: return
        val config = AirpodsConfig(
            selected.getWidgetInfo().widgetCode ?: "",
            findViewById<CustomEditText>(R.id.etName).getText()?.toString() ?: ""
        )
        AirpodsManager.instance.saveConfig(config)
        ToastUtils.showShort(StringDecoder.decode(""))
        loadConfig()
        reportEvent(
            "",
            StringDecoder.decode(""),
            StringDecoder.decode(
                ""
            ),
            StringDecoder.decode(
                if (config.customName.length > 0) "" else ""
            )
        )
    }

    private fun loadConfig() {
        updateCloseVisibility()

        val config = AirpodsManager.instance.getConfig()
        findViewById<CustomEditText>(R.id.etName).setText(config?.customName)
        styleAdapter.setWidgetCode(config?.widgetCode ?: "")
    }

    private fun updateStatusText() {
        val selected = styleAdapter.getSelectedItem() ?: return
        val widgetCode = selected.getWidgetInfo().widgetCode ?: ""

        if (getName() == StringDecoder.decode("")) {
            titleText = if (widgetCode != getType()) {
                StringDecoder.decode("") + getType()
            } else {
                StringDecoder.decode("") + getWidgetTitle()
            }
        } else if (getName() == StringDecoder.decode("")) {
            titleText = StringDecoder.decode("")
        } else if (getName() == StringDecoder.decode("")) {
            titleText = StringDecoder.decode("")
        } else {
            titleText = ""
        }

        currentWidgetCode = widgetCode

        val vipStatus = selected.getWidgetInfo().vipStatus ?: 2
        statusText = if (AppManager.hasAnyVip() || vipStatus == 2) {
            StringDecoder.decode("")
        } else {
            if (vipStatus == 0) {
                if (!NewAppWidgetManager.isEnabled()) StringDecoder.decode("") else StringDecoder.decode("")
            } else if (vipStatus == 1) {
                StringDecoder.decode("")
            } else ""
        }
    }

    private fun updateCloseVisibility() {
        val hasConfig = AirpodsManager.instance.hasSavedConfig()
        findViewById<TextView>(R.id.tvClose).setVisibility(if (hasConfig) View.VISIBLE else View.GONE)
    }
}

package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.MainActivity

import unnamed.EventTracker2
import unnamed.StringDecoder

class WidgetDetailActivity : BaseActivity() {

    companion object {
        /**
         * 桌面小组件id
         */
        @JvmField
        val EXTRA_TYPE_ID = StringDecoder.decode("")
        /**
         * 桌面小组件标题
         */
        @JvmField
        val EXTRA_TITLE = StringDecoder.decode("")

        private val ACTION_PIN_WIDGET = StringDecoder.decode("")
    }

    private var widgetType = 0
    private val pinReceiver = AppWidgetBroadcastReceiver()
    private var title: String = ""

    /**
     * 设置提示文字
     */
    private fun setupSpanText() {
        SpanUtils.with(findViewById(R.id.tv2)).append(StringDecoder.decode(""))
            .append(StringDecoder.decode("")).setForegroundColor(
                Color.parseColor(StringDecoder.decode(""))
            ).append(StringDecoder.decode("")).create()

        SpanUtils.with(findViewById(R.id.tv4))
            .append(StringDecoder.decode(""))
            .append(resources.getString(R.string.app_name))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .create()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_widget_detail
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        findViewById<LinearLayout>(R.id.llBackTitle).setOnClickListener {
            navigateToMain()
        }
        findViewById<TextView>(R.id.tvSetWidget).setOnClickListener {
            onSetWidgetFinished()
        }
    }

    override fun initTitle() {
        super.initTitle()
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.createEventParams(
                pageName = StringDecoder.decode(""),
                moduleName = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                description = title
            )
        )
        findViewById<TextView>(R.id.tvTitle).text = title
        updatePreviewImage()
        setupSpanText()
    }

    override fun initWidgets() {
        super.initWidgets()
        widgetType = intent.getIntExtra(EXTRA_TYPE_ID, 0)
        title = intent.getStringExtra(EXTRA_TITLE) ?: StringDecoder.decode("")
        val filter = IntentFilter()
        filter.addAction(ACTION_PIN_WIDGET)
        // A receiver of the app's own action is registered as not exported (Android 14 requires the flag).
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(pinReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(pinReceiver, filter)

    }

    private fun requestPinWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager: AppWidgetManager = getSystemService(
                AppWidgetManager::class.java
            )

            val myProvider: ComponentName = when (widgetType) {
                2 -> ComponentName(this, AppWidget2::class.java)
                3 -> ComponentName(this, AppWidget3::class.java)
                4 -> ComponentName(this, AppWidget4::class.java)
                5 -> ComponentName(this, AppWidget5::class.java)
                6 -> ComponentName(this, AppWidget6::class.java)
                7 -> ComponentName(this, AppWidget7::class.java)
                8 -> ComponentName(this, AppWidget8::class.java)
                9 -> ComponentName(this, AppWidget9::class.java)

                else -> {
                    ComponentName(this, AppWidget1::class.java)
                }
            }

            val pinnedWidgetCallbackIntent: PendingIntent? =
                if (appWidgetManager.isRequestPinAppWidgetSupported) {
                    Intent().apply {
                        action = ACTION_PIN_WIDGET
                        setPackage(packageName)
                        putExtra(StringDecoder.decode(""), getTitleText())
                    }.let { intent ->
                        PendingIntent.getBroadcast(
                            this, 20001, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
                } else null
            pinnedWidgetCallbackIntent?.also { pendingIntent ->
                appWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent)
            }
        }
    }

    /**
     * 标题
     */
    fun setTitleText(title: String) {
        this.title = title
    }

    /**
     * widgetType
     */
    fun setWidgetType(widgetType: Int) {
        this.widgetType = widgetType
    }

    private fun addWidgetToHome() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (RomUtils.isHuawei() || RomUtils.isOppo() || StringDecoder.decode("") == RomUtils.getRomInfo().name) {//这些系统调用申请Pin widget
                requestPinWidget()
            } else {//其他系统打开教程
                openWidgetCourse()
            }
        } else {//低于26的系统直接打开教程
            openWidgetCourse()
        }
    }

    // The Set button pins the widget (or opens the tutorial); the body was left empty and addWidgetToHome never ran
    private fun onSetWidgetFinished() {
        addWidgetToHome()
    }

    /**
     * 更新界面
     */
    private fun updatePreviewImage() {
        when (widgetType) {
            1 -> {
                findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_sim)
            }

            2 -> {
                findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x4_simple)
            }

            3 -> {
                findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_tech)
            }

            4 -> {
                findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x4_tech)
            }

            5 -> {
                findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_two_2)
            }

            6 -> {
                findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x4_two_1)
            }

            7 -> {
                findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_clock_1)
            }

            8 -> {
                findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_calander)
            }

            9 -> {
                findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_scan)
            }
        }
    }

    /**
     * 开启教程
     */
    private fun openWidgetCourse() {
        startActivity(Intent(this, WidgetCourseAct::class.java))
    }

    override fun onBackPressed() {
        navigateToMain()
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java));
        finish()
    }

    class AppWidgetBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            ToastUtils.showShort(StringDecoder.decode(""))
            val widgetTitle = intent.getStringExtra(StringDecoder.decode("")) ?: ""
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.createEventParams(
                    pageName = StringDecoder.decode(""),
                    moduleName = StringDecoder.decode(""),
                    element = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    description = widgetTitle
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(pinReceiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.widgetType = intent?.getIntExtra(EXTRA_TYPE_ID, 0) ?: 0
        title = intent?.getStringExtra(EXTRA_TITLE) ?: StringDecoder.decode("")
        initTitle()

    }

    fun getTitleText(): String {
        return title
    }

    fun getWidgetType(): Int {
        return widgetType
    }
}

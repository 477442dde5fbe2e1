package com.dalritro.pipi.wallpaper.widget_new.act

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.MyWidgetFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment
import unnamed.AdDisplayHelper
import unnamed.AppWidgetId
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppWidgetSelectAct : BaseActivity() {

    private var currentFragment: BaseFragment? = null
    private var widgetId: Int = -1

    companion object {
        @JvmField
        val EXTRA_NAME = StringDecoder.decode("")

        fun createIntent(c: Context, widgetId: Int, type: String): Intent {
            return Intent(c, AppWidgetSelectAct::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                putExtra(EXTRA_NAME, type)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_app_widget_select

    override fun initWidgets() {
        super.initWidgets()
        EventBus.getDefault().register(this)
    }

    override fun initTitle() {
        super.initTitle()
        intent?:return
        handleIntent(intent)
    }

    override fun setListeners() {
        super.setListeners()
        findViewById<ImageView>(R.id.close).setOnClickListener {
            EventTracker2.trackEvent(StringDecoder.decode(""),  EventTracker2.buildTrackParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
            finish()
        }
        findViewById<TextView>(R.id.tvGuide).setOnClickListener {
            EventTracker2.trackEvent(StringDecoder.decode(""),  EventTracker2.buildTrackParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
            AdDisplayHelper.showAd(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?:return
        handleIntent(intent)
    }

    // Replaces the shown fragment with the one matching the requested type
    private fun handleIntent(intent: Intent) {
        EventTracker2.trackEvent(StringDecoder.decode(""),  EventTracker2.buildTrackParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        this.widgetId = widgetId
        val typeStr = intent.getStringExtra(EXTRA_NAME) ?: StringDecoder.decode("")
        findViewById<TextView>(R.id.tvTitle).text = WidgetSizeUtils.getRatioDescription(typeStr)
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (currentFragment != null) {
            beginTransaction.remove(currentFragment!!)
        }
        currentFragment = if (typeStr == StringDecoder.decode("")) {
            WidgetCategoryFragment().apply {
                categoryCode = StringDecoder.decode("")
                superWidgetMode = true
                selectedIndex = widgetId
            }
        } else {
            MyWidgetFragment().apply {
                pageKey = typeStr
                this.selectedIndex = widgetId
                this.switchToAddMode()
            }
        }
        beginTransaction.add(R.id.flContainer, currentFragment!!)
        beginTransaction.commit()

    }

    // Closes this screen when an event for the same widget id arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(mc: AppWidgetId) {
        if (mc.appWidgetId == widgetId) {
            val intent = Intent(StringDecoder.decode("")).also {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.addCategory(StringDecoder.decode(""))
            }
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}

package com.dalritro.pipi.wallpaper.widget_new

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.vip.GrantVipAct
import com.dalritro.pipi.wallpaper.widget_new.act.AppWidgetSelectAct
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct
import com.dalritro.pipi.wallpaper.widget_new.act.SuperWidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetTransitAct
import com.dalritro.pipi.wallpaper.widget_new.act.WoodenFishTappingAct
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer
import unnamed.WidgetConfigEntity
import unnamed.WidgetDataManager
import unnamed.WidgetDetailCallback
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.act.AirpodsMainAct
import unnamed.StringDecoder

/** The widget screens: My widgets, the AirPods pop-up page, the wooden fish, the widget trampoline, and the unlock gate. */
@RunWith(RobolectricTestRunner::class)
class WidgetScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppWidgetDatabase.getInstance()

    // Screens left open would stay on EventBus into the next test
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun clear() {
        opened.forEach { it.pause().stop().destroy() }
        db.clearAllTables()
        MainActivity.sAccessor.isStartedFlag = false
    }

    @Test
    fun myWidgetsListsSavedWidgetToEditAndDelete() {
        val config = WidgetConfigEntity(code = WidgetType.Clock_Simple_22.code, name = "Simple clock")
        config.id = db.configDao.insert(config).toInt()
        val act = Robolectric.buildActivity(MyAppWidgetAct::class.java).setup().also { opened += it }.get()
        val row = waitFor { act.findViewById<RecyclerView>(R.id.rvWidget).findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("Simple clock", row.findViewById<TextView>(R.id.tvName).text.toString())

        row.performClick()
        assertEquals(WidgetDetailAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A phone that can't pin widgets (this host) opens the usage guide instead
        val guide = Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode("")))
        shadowOf(app.packageManager).addResolveInfoForIntent(guide, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        row.findViewById<View>(R.id.tvInstallation).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)

        row.findViewById<View>(R.id.ivDelete).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvExit) }.performClick()
        waitFor { if (db.configDao.getById(config.id) == null) true else null }
    }

    /** A saved widget opened in the editor, its settings panel showing. */
    private fun editSaved(config: WidgetConfigEntity): WidgetDetailAct {
        config.id = db.configDao.insert(config).toInt()
        // What a My widgets row's tap calls (the tap itself: myWidgetsListsSavedWidgetToEditAndDelete)
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        WidgetDetailAct.startEditWidget(mine, config)
        val act = Robolectric.buildActivity(WidgetDetailAct::class.java, shadowOf(mine).nextStartedActivity).setup().get()

        // The settings panel follows the gallery: the user swipes it and it settles on the widget
        val gallery = act.findViewById<RecyclerView>(R.id.rcvList)
        waitFor { gallery.findViewHolderForAdapterPosition(0) }
        gallery.smoothScrollBy(1, 0)
        waitFor { act.findViewById<View>(R.id.timeFormatView).takeIf { it.visibility == View.VISIBLE } }
        return act
    }

    @Test
    fun savedWidgetOpensInTheEditorWithItsSettingsShowing() {
        val config = WidgetConfigEntity(code = WidgetType.Clock_Simple_22.code, name = "Simple clock")
        config.id = db.configDao.insert(config).toInt()
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        WidgetDetailAct.startEditWidget(mine, config)
        val act = Robolectric.buildActivity(WidgetDetailAct::class.java, shadowOf(mine).nextStartedActivity).setup().get()

        // Untouched, the gallery already rests on the one widget, so its panel and name show at once
        waitFor { act.findViewById<View>(R.id.timeFormatView).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Simple clock", act.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun savedWidgetEditedInDetailIsSavedBack() {
        val config = WidgetConfigEntity(code = WidgetType.Clock_Simple_22.code, name = "Simple clock")
        val act = editSaved(config)
        act.findViewById<ViewGroup>(R.id.timeFormatView).getChildAt(0).performClick()
        act.findViewById<View>(R.id.abSaveToMyWidget).performClick()

        val saved = waitFor { db.configDao.getById(config.id)!!.parseConfig(ClockCustomConfig::class.java) }
        assertFalse(saved.is24HourFormat)
    }

    @Test
    fun adUnlockedWidgetIsSavedAfterTheRewardedAd() {
        val config = WidgetConfigEntity(code = WidgetType.Clock_Simple_22.code, name = "Simple clock", vipStatus = 0)
        val act = editSaved(config)
        // A widget unlocked by an ad (vipStatus 0) is saved once its rewarded video is watched to the end
        act.findViewById<View>(R.id.abSaveToMyWidget).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", db.configDao.getById(config.id)!!.config)

        closeTheTopAd(act)
        waitFor { db.configDao.getById(config.id)!!.parseConfig(ClockCustomConfig::class.java) }
        waitFor { if (act.isFinishing) true else null }
    }

    @Test
    fun widgetPickedFromPlaceholderListIsAppliedAndSaved() {
        val server = AppServer.start()
        try {
            // The placeholders' size key is a hidden string, so a tap opens the server's widget list
            val select = Robolectric.buildActivity(AppWidgetSelectAct::class.java, AppWidgetSelectAct.createIntent(app, 7, "")).setup().also { opened += it }.get()
            waitFor { select.findViewById<RecyclerView>(R.id.rvWidget).findViewHolderForAdapterPosition(0) }.itemView.performClick()
            val detail = shadowOf(app).nextStartedActivity
            assertEquals(SuperWidgetDetailAct::class.java.name, detail.component!!.className)

            val act = Robolectric.buildActivity(SuperWidgetDetailAct::class.java, detail).setup().get()
            waitFor { if (act.findViewById<View>(R.id.loadingView).visibility == View.GONE) true else null }
            act.findViewById<View>(R.id.abApply).performClick()
            waitFor { db.configDao.getByCode(WidgetType.Clock_Simple_22.code) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun airpodsPageListsServerStylesAndPreviewsThePickedOne() {
        val server = AppServer.start()
        try {
            val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
            AirpodsMainAct.launchWithMode(mine, "")
            val act = Robolectric.buildActivity(AirpodsMainAct::class.java, shadowOf(mine).nextStartedActivity).setup().also { opened += it }.get()
            waitFor { act.findViewById<RecyclerView>(R.id.rvStyle).findViewHolderForAdapterPosition(1) }.itemView.performClick()
            val case = act.findViewById<View>(R.id.airpodsPreview).findViewById<ImageView>(R.id.ivCase)
            assertEquals(R.mipmap.ic_airpods_style_taikongren_case, shadowOf(case.drawable).createdFromResId)

            act.findViewById<View>(R.id.tvPreview).performClick()
            assertEquals(View.VISIBLE, act.findViewById<View>(R.id.airpodsPopView).visibility)
        } finally {
            server.stop()
        }
    }

    @Test
    fun woodenFishTapFloatsItsText() {
        val intent = WoodenFishTappingAct.createIntent(app, WidgetType.Creativity_WoodenFish_22.code, "", "+1")
        val act = Robolectric.buildActivity(WoodenFishTappingAct::class.java, intent).setup().get()
        act.findViewById<View>(R.id.flWoodenFish).performClick()
        val floating = act.findViewById<FrameLayout>(R.id.flWoodenFishText).getChildAt(0) as TextView
        assertEquals("+1", floating.text.toString())
    }

    @Test
    fun widgetTapOpensLauncherOrDetailThroughTransit() {
        val intent = WidgetTransitAct.buildIntent(app, 1, WidgetConfigEntity(id = 5))
        val cold = Robolectric.buildActivity(WidgetTransitAct::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MyLauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(cold.isFinishing)

        MainActivity.sAccessor.isStartedFlag = true
        Robolectric.buildActivity(WidgetTransitAct::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WidgetDetailAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun vipOnlyWidgetOpensVipPageInsteadOfUnlocking() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val unlocked = ArrayList<Int>()
        val manager = WidgetDataManager().apply {
            setDetailCallback(object : WidgetDetailCallback {
                override fun onWidgetListLoaded(widgetList: MutableList<WidgetInfoBean>) {}
                override fun onWidgetAdded(config: WidgetConfigEntity) {}
                override fun onLoadError(errorCode: Int) {}
                override fun onWidgetAddResult(config: WidgetConfigEntity, result: Int) {}
                override fun onItemAction(type: Int) { unlocked += type }
            })
        }
        manager.onWidgetClick(act, WidgetConfigEntity(code = WidgetType.Clock_Simple_22.code, vipStatus = 1), flag = 0)
        assertTrue(unlocked.isEmpty())
        assertEquals(GrantVipAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        manager.onWidgetClick(act, WidgetConfigEntity(code = WidgetType.Clock_Simple_22.code, vipStatus = 2), flag = 0)
        assertEquals(listOf(0), unlocked)
    }
}

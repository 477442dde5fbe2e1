package com.dalritro.pipi.wallpaper.features

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.lock.TextLockMainActivity
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.lock.TextLockService
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterActivity
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.widget.EditText
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.detail.FileDownloaderHost
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import stubs.server.AppServer
import unnamed.DetailArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturesTextLockTest {

    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
    }

    @After
    fun clear() {
        AppServer.unroute("requestPageList")
        server.stop()
        SPUtils.getInstance().clear()
        AppManager.saveDevicesUserInfo(DevicesUserInfo())
        TextLockManager.setAppList(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays the 3x3 view out at 800 px, so the cells sit at 100, 400 and 700, and draws a line through [cells]. */
    private fun drawLine(view: TextLockerView, vararg cells: Int) {
        view.layout(0, 0, 800, 800)
        view.draw(Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)))
        val points = cells.map { (it % 3 * 300 + 100f) to (it / 3 * 300 + 100f) }
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, p: Pair<Float, Float>) = view.onTouchEvent(MotionEvent.obtain(t, t, action, p.first, p.second, 0))
        touch(MotionEvent.ACTION_DOWN, points.first())
        points.drop(1).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, points.last())
        // The view stays frozen for a moment after each line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun theLockOverALockedAppRefusesAWrongPatternAndOpensOnTheOneSet() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The lock's set-up page: the same line drawn twice is kept as the pattern.
        val setup = TextLockerView(app).apply { changeMode(LockViewMode.DRAW_LINE) }
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .setContentView(FrameLayout(app).apply { addView(setup, FrameLayout.LayoutParams(800, 800)) })
        val states = mutableListOf<LockViewState>()
        setup.setLockViewStateChangeListener { states.add(it) }
        drawLine(setup, 0, 1, 2)
        drawLine(setup, 0, 1, 2)
        assertEquals(listOf(LockViewState.FINISH_DRAW_LINE_FOR_FIRST, LockViewState.FINISH_DRAW_LINE_FOR_SECOND), states)

        // TextLockManager binds the service and calls refresh when a locked app comes to the front.
        val service = Robolectric.buildService(TextLockService::class.java).create().get()
        val binder = service.onBind(Intent(app, TextLockService::class.java)) as TextLockService.TextLockBinder
        binder.refresh()
        val lock = binder.lockView!!.findViewById<TextLockerView>(R.id.textLockView)

        drawLine(lock, 0, 3, 6)
        assertNotNull(binder.lockView)
        drawLine(lock, 0, 1, 2)
        assertNull(binder.lockView)
    }

    @Test
    fun theLockPageListsTheServerWallpapersAndItsSettingsTurnTheAppLockOn() {
        AppServer.route("requestPageList") { _, _ ->
            """{"code":200,"success":true,"":[{"type":0,"id":41,"wallpaperName":"Lock A"},{"type":0,"id":42,"wallpaperName":"Lock B"}]}"""
        }
        val page = Robolectric.buildActivity(TextLockMainActivity::class.java).setup().get()
        val adapter = page.findViewById<RecyclerView>(R.id.textLockRecycler).adapter as WallPaperListAdapter
        runLooperUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("Lock A", "Lock B"), adapter.data.filter { it.type == 0 }.map { it.wallpaperName })

        // A wallpaper opens the detail page in its text-lock mode.
        val list = page.findViewById<RecyclerView>(R.id.textLockRecycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.id == 41 } + adapter.headerLayoutCount)!!.itemView.performClick()
        assertEquals(DetailActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        assertEquals(DetailPresenter.TargetScene.SET_TEXT_LOCK, DetailPresenter.targetScene)

        val setting = page.findViewById<Group>(R.id.textLockSetting)
        page.findViewById<View>(setting.referencedIds.first()).performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(TextLockParameterActivity::class.java.name, started.component?.className)

        val params = Robolectric.buildActivity(TextLockParameterActivity::class.java, started).setup().get()
        params.findViewById<View>(R.id.appLockSwitch).findViewById<CheckBox>(R.id.checkBox).performClick()
        assertTrue(TextLockManager.isLockEnabled())
    }

    /** The lock page's wallpaper on the detail page in its text-lock mode, with an installed app picked to lock. */
    private fun openLockViewWithAnApp(): Pair<DetailActivity, LockView> {
        FileDownloaderHost.serve(ApplicationProvider.getApplicationContext())
        // The lock page opens a wallpaper's detail page in its text-lock mode; the page shows LockView.
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        DetailPresenter.openLoadedBigImgPage(list, DetailArgs(arrayListOf(WallPaperBean(0).apply { id = 41 }), 0),
            PageTag.TEXT_LOCK_LIST_VIEW, targetScene = DetailPresenter.TargetScene.SET_TEXT_LOCK)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        val lockView = detail.findViewById<RecyclerView>(R.id.rvDetail).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<LockView>(R.id.lockView)

        // An app to lock is picked from the installed apps.
        lockView.findViewById<View>(R.id.tvAddApp).performClick()
        val apps = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.appListRecyclerView)
        runLooperUntil { (apps.adapter?.itemCount ?: 0) > 0 }
        apps.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        apps.layout(0, 0, 720, 600)
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        idle()
        assertEquals(1, TextLockManager.getAppList()?.size)
        return detail to lockView
    }

    @Test
    @Config(application = MainApplication::class)
    fun anUnpaidUserWatchesTheSupportAdThenDrawsTheLock() {
        val (detail, lockView) = openLockViewWithAnApp()
        // Set first offers VIP or a reward ad; the ad watched to its Close leaves the lock drawing.
        lockView.findViewById<View>(R.id.tvSet).performClick()
        idle()
        val support = ShadowDialog.getLatestDialog()
        assertNotNull(support.findViewById<View>(R.id.llVip))
        support.findViewById<View>(R.id.llPlayAd).performClick()
        idle()
        val ad = closeTheTopAd(detail)
        idle()
        assertNull(ad.parent)
        assertEquals(LockViewMode.DRAW_LINE, lockView.findViewById<TextLockerView>(R.id.textLockView).curMode)
    }

    @Test
    @Config(application = MainApplication::class)
    fun aPaidUserDrawsTheLockOnTheDetailPageSetsTheSecurityQuestionAndMeetsThePermissionGate() {
        AppManager.saveDevicesUserInfo(GsonUtils.fromJson(
            """{"vip":1,"wallpaperVipDto":{"wallpaperVipList":[{"vipType":1}]}}""", DevicesUserInfo::class.java))
        val (_, lockView) = openLockViewWithAnApp()

        // Set moves on to drawing; the same line twice asks for the security question.
        lockView.findViewById<View>(R.id.tvSet).performClick()
        val lock = lockView.findViewById<TextLockerView>(R.id.textLockView)
        assertEquals(LockViewMode.DRAW_LINE, lock.curMode)
        drawLine(lock, 0, 1, 2)
        drawLine(lock, 0, 1, 2)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.answer).setText("cat")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        idle()

        assertEquals("cat", TextLockManager.getLockText())
        // The lock itself waits behind the overlay and accessibility permissions.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvWindowPermission))
    }
}

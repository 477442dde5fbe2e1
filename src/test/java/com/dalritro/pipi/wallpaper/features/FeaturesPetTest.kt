package com.dalritro.pipi.wallpaper.features

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.LoadingDialog
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.detail.elment.SupportAuthorDialog
import com.dalritro.pipi.wallpaper.pet.AddPet4DoubleDialog
import com.dalritro.pipi.wallpaper.pet.AddPet4SingleDialog
import com.dalritro.pipi.wallpaper.pet.MyPetAct
import com.dalritro.pipi.wallpaper.pet.MyPetAdapter
import com.dalritro.pipi.wallpaper.pet.PetAct
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetDetailAct
import com.dalritro.pipi.wallpaper.pet.PetFragment
import com.dalritro.pipi.wallpaper.pet.PetListAdapter
import com.dalritro.pipi.wallpaper.pet.PetService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.greenrobot.eventbus.EventBus
import stubs.server.AppServer
import unnamed.PetEvent
import unnamed.PetOverlayManager

@RunWith(RobolectricTestRunner::class)
class FeaturesPetTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: AppServer

    @Before
    fun start() {
        // A pet walks on and on; frames run only as the test moves the clock, so an idle looper settles.
        ShadowChoreographer.setPaused(true)
        server = AppServer.start()
    }

    @After
    fun stop() {
        PetOverlayManager.binderRef = null
        EventBus.getDefault().removeStickyEvent(PetEvent::class.java)
        SPUtils.getInstance().clear()
        server.stop()
    }

    /** The XPopup views showing. */
    private fun popups(): List<android.view.View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { find(it.window?.decorView) }

    private fun find(view: android.view.View?): List<android.view.View> = when (view) {
        is com.lxj.xpopup.core.BasePopupView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The pet service as MainApplication binds it through PetOverlayManager.init. */
    private fun bindPetService(): android.os.IBinder? {
        val binder = Robolectric.buildService(PetService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PetService::class.java), binder)
        PetOverlayManager.init(app)
        shadowOf(Looper.getMainLooper()).idle()
        return binder
    }

    /** Opens a pet from its detail page as a user does: the open button, then the support-author dialog's ad if it asks, watched to its Close. */
    private fun openPet(host: android.app.Activity, pet: PetBean): PetDetailAct {
        PetDetailAct.start(host, pet)
        val detail = Robolectric.buildActivity(PetDetailAct::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        detail.findViewById<TextView>(R.id.tvOpenPet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        popups().filterIsInstance<SupportAuthorDialog>().lastOrNull()?.findViewById<android.view.View>(R.id.llPlayAd)?.let {
            it.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            closeTheTopAd(detail)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return detail
    }

    @Test
    fun withOnePetOutANewOneIsAddedBesideItAndWithTwoItReplacesThePickedOne() {
        bindPetService()
        ShadowSettings.setCanDrawOverlays(true)
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        openPet(host, PetBean(id = 21, wallpaperName = "Cat"))
        assertTrue("the ad's loading dialog ends", popups().none { it is LoadingDialog })
        openPet(host, PetBean(id = 22, wallpaperName = "Dog"))
        // The ad's reward and its close each open the pet, so the dialog comes twice; the top one is tapped.
        popups().filterIsInstance<AddPet4SingleDialog>().last().findViewById<android.view.View>(R.id.clAddPet).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(listOf(21, 22), PetOverlayManager.getPetViews().map { it.pet.id })

        openPet(host, PetBean(id = 23, wallpaperName = "Duck"))
        popups().filterIsInstance<AddPet4DoubleDialog>().last().findViewById<android.view.View>(R.id.tvReplacePet1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(setOf(22, 23), PetOverlayManager.getPetViews().map { it.pet.id }.toSet())
    }

    @Test
    fun petPageBackFromTheBackStackShowsThePetsRestoredWhileAwayAndClosesCleanly() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val pages = host.get().supportFragmentManager
        pages.beginTransaction().add(android.R.id.content, PetFragment()).commitNow()
        pages.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        pages.executePendingTransactions()
        // The pet service restores the saved pets (none here) while the page is away.
        EventBus.getDefault().postSticky(PetEvent())
        pages.popBackStackImmediate()
        shadowOf(Looper.getMainLooper()).idle()
        val page = pages.fragments.filterIsInstance<PetFragment>().single().requireView()
        assertEquals(android.view.View.GONE, page.findViewById<android.view.View>(R.id.imgSinglePet).visibility)
        assertEquals(android.view.View.VISIBLE, page.findViewById<android.view.View>(R.id.clNoPetHint).visibility)
        host.pause().stop().destroy()
    }

    @Test
    fun petListComesFromTheServerAndATappedPetOpensItsDetail() {
        val page = Robolectric.buildActivity(PetAct::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.petList)
        val adapter = list.adapter as PetListAdapter
        runLooperUntil(Duration.ofMillis(100)) { adapter.data.isNotEmpty() }
        assertEquals(listOf("Cat", "Dog", "Duck"), adapter.data.map { it.wallpaperName })

        list.measure(0, 0); list.layout(0, 0, 1080, 1600)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(PetDetailAct::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertEquals(22, PetDetailAct.getCurrentBean()?.id)
    }

    @Test
    fun petListPageThatFailsToLoadIsLoadedAgainFromItsFooterOnThePetTabAndThePetPage() {
        var failed = 0
        AppServer.route("requestPetList") { _, body ->
            // A full first page of 10, then a second page of one that fails once on each screen.
            val page = Regex("\"page\":(\\d+)").find(body)!!.groupValues[1].toInt()
            val ids = if (page == 1) (1..10) else (11..11)
            if (page == 2 && failed++ % 2 == 0) "offline"
            else """{"code":200,"success":true,"":[${ids.joinToString(",") { """{"id":$it,"wallpaperName":"Pet $it"}""" }}]}"""
        }
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val petPage = lazy { Robolectric.buildActivity(PetAct::class.java).setup() }
        try {
            tab.get().supportFragmentManager.beginTransaction().add(android.R.id.content, PetFragment()).commitNow()
            for (screen in listOf(tab.get(), petPage.value.get())) {
                val list = screen.findViewById<RecyclerView>(R.id.petList)
                val loadMore = (list.adapter as PetListAdapter).loadMoreModule
                // Once the first page is laid out, scrolling to its end shows the footer, which asks for the next page.
                assertTrue(runLooperUntil(Duration.ofMillis(100)) { loadMore.loadMoreStatus == LoadMoreStatus.Complete && !list.isLayoutRequested })
                list.scrollBy(0, 10_000)
                assertTrue(runLooperUntil(Duration.ofMillis(100)) { loadMore.loadMoreStatus == LoadMoreStatus.Fail })
                list.findViewHolderForAdapterPosition(loadMore.loadMoreViewPosition)!!.itemView.performClick()
                assertTrue(runLooperUntil(Duration.ofMillis(100)) { loadMore.loadMoreStatus == LoadMoreStatus.End })
                assertEquals((1..11).toList(), (list.adapter as PetListAdapter).data.map { it.id })
            }
        } finally {
            tab.destroy()
            if (petPage.isInitialized()) petPage.value.destroy()
            AppServer.unroute("requestPetList")
        }
    }

    @Test
    fun openingAPetAsksForTheOverlayFirstThenItWalksOnTheScreenAndItsDialogSendsItAway() {
        val binder = bindPetService()

        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The first time, the support-author dialog offers the pet for a reward ad; watched, it opens the pet,
        // but without the overlay permission the permission dialog comes first and no pet is added.
        val detail = openPet(host, PetBean(id = 21, wallpaperName = "Cat"))
        assertTrue(popups().any { it is RequestFloatPermissionDialog })
        assertTrue(PetOverlayManager.getPetViews().isEmpty())

        ShadowSettings.setCanDrawOverlays(true)
        detail.findViewById<TextView>(R.id.tvOpenPet).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val pet = PetOverlayManager.getPetViews().single()
        assertEquals(21, pet.pet.id)
        assertTrue(pet.isAttachedToWindow)

        // With a pet out, the pet page's button opens "my pets", where it is marked as in use.
        val petPage = Robolectric.buildActivity(PetAct::class.java).setup().get()
        petPage.findViewById<android.view.View>(R.id.imgOpenPet).performClick()
        val mine = Robolectric.buildActivity(MyPetAct::class.java, shadowOf(petPage).nextStartedActivity).setup().get()
        val mineList = mine.findViewById<RecyclerView>(R.id.rcvMyPetList)
        runLooperUntil(Duration.ofMillis(100)) { (mineList.adapter as MyPetAdapter).data.isNotEmpty() }
        mineList.measure(0, 0); mineList.layout(0, 0, 1080, 1600)
        val row = mineList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Cat", row.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals(android.view.View.VISIBLE, row.findViewById<android.view.View>(R.id.tvUseIng).visibility)

        // A short tap on the floating pet opens its dialog; its remove button takes the pet away.
        val now = SystemClock.uptimeMillis()
        pet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val dialog = (binder as PetService.PetBinder).dialog!!
        val name = dialog.javaClass.getDeclaredField("view").apply { isAccessible = true }.get(dialog) as android.view.View
        assertEquals("Cat", name.findViewById<TextView>(R.id.tvPetName).text.toString())
        name.findViewById<android.view.View>(R.id.tvRemovePet).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(PetOverlayManager.getPetViews().isEmpty())
        assertTrue(!pet.isAttachedToWindow)
    }
}

package com.dalritro.pipi.wallpaper.features

import android.app.Application
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsTransitAct
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.UserCustomizeQuickIconActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturesShortcutTest {

    @Test
    fun themeIconsArePinnedOneAfterAnotherAsShortcutsThroughTheTransitPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        ShortcutsManager.register(activity)

        ShortcutsManager.setPendingBeans(listOf(
            AppInfoBean("Camera", "com.example.camera", themeId = 7, icon = ColorDrawable(Color.RED)),
            AppInfoBean("Music", "com.example.music", themeId = 7, icon = ColorDrawable(Color.BLUE))
        ))

        // Each pin request's callback from the launcher sends the next one.
        shadowOf(Looper.getMainLooper()).idle()
        val pinned = shortcuts.pinnedShortcuts.sortedBy { it.id }
        assertEquals(listOf("7com.example.camera", "7com.example.music"), pinned.map { it.id })
        assertEquals("Camera", pinned[0].shortLabel.toString())
        assertEquals(ComponentName(activity, ShortcutsTransitAct::class.java), pinned[0].intent?.component)
        assertEquals(false, ShortcutsManager.processNext())
        ShortcutsManager.unregister(activity)
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
    }

    @Test
    fun theOwnIconPageTakesAnInstalledAppAndRenamesItButItsIconPickStopsAtTheHiddenStoragePermission() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.camera"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.camera"; nonLocalizedLabel = "Camera" }
        })
        // ThemeFragment's "customize" button starts the page with a plain intent.
        val page = Robolectric.buildActivity(UserCustomizeQuickIconActivity::class.java).setup().get()
        val shortcuts = page.getSystemService(ShortcutManager::class.java)
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        val rows = page.findViewById<RecyclerView>(R.id.customizeQuickIconRecyclerView)
        laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.originalAppIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val apps = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rcvList))
        val camera = (apps.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as AppInfoBean).packageName == "com.example.camera" }
        apps.findViewHolderForAdapterPosition(camera)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val row = laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Camera", row.findViewById<TextView>(R.id.originalAppName).text.toString())

        // The theme icon comes from the gallery behind a permission asked by a hidden name, so
        // the page stops at the permission notice and a confirm has no complete row to pin.
        row.findViewById<View>(R.id.themeAppIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.makePermissionSure))
        page.findViewById<View>(R.id.customizeQuickIconConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), shortcuts.pinnedShortcuts)

        // The theme name opens the rename dialog, whose OK gives the row its new name.
        laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.themeAppName).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.editAppNameEditText).setText("Cam")
        rename.findViewById<View>(R.id.editAppNameSure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val renamed = laidOut(rows).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Cam", renamed.findViewById<TextView>(R.id.themeAppName).text.toString())
    }
}

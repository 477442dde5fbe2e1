package unnamed

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersBlPermissionTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun askForStorage(): List<String> {
        val said = mutableListOf<String>()
        PermissionHelper.requestRwPermission(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() { said += "granted" }
            override fun onDenied() { said += "denied" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        return said
    }

    @Test
    fun grantedStorageGoesOnWithoutAsking() {
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        assertEquals(listOf("granted"), askForStorage())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun withoutStorageTheReasonIsShownBeforeAnything() {
        assertTrue(askForStorage().isEmpty())
        val reason = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.permission_storage_info), reason.findViewById<TextView>(R.id.tvInfo).text.toString())
        assertEquals(activity.getString(R.string.permission_know), reason.findViewById<TextView>(R.id.tvKnow).text.toString())
    }
}

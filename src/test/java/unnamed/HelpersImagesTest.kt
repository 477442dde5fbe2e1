package unnamed

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.ImageView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersImagesTest {
    @Test
    fun localImageLoadsIntoTheViewThroughGlide() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = File(activity.cacheDir, "cover.png")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        val view = ImageView(activity)
        activity.setContentView(view)

        view.loadRoundedFile(file.path, 4)

        assertNull(view.drawable)
        runLooperUntil { view.drawable != null }
        // Centre-cropped to the view: the 40x30 picture fills the view's bounds.
        assertEquals(view.width, view.drawable.intrinsicWidth)
        assertEquals(view.height, view.drawable.intrinsicHeight)
    }
}

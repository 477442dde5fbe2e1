package unnamed

import android.app.Activity
import android.app.Application
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Picking media for the make screens: the gallery opens for the right kind, selections come back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersMzPictureSelectorTest {

    private fun pick(multiple: Boolean): Pair<ArrayList<PictureSelectorHelper.SelectionResult>, Activity> {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = ArrayList<PictureSelectorHelper.SelectionResult>()
        val callback = ResultCallback4<PictureSelectorHelper.SelectionResult> { results.add(it) }
        if (multiple) PictureSelectorHelper.pickMultipleMedia("", activity, String::class.java, callback)
        else PictureSelectorHelper.pickSingleMedia("", activity, String::class.java, callback)
        return results to activity
    }

    @Test
    fun multiplePickOpensTheImageGalleryAndReturnsOnlyNonEmptySelections() {
        val (results, activity) = pick(multiple = true)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(SelectMimeType.ofImage(), config.chooseMode)
        config.onResultCallListener.onResult(ArrayList())
        assertTrue(results.isEmpty())
        config.onResultCallListener.onResult(arrayListOf(LocalMedia(), LocalMedia()))
        assertEquals(SelectMimeType.ofImage(), results.single().type)
        assertEquals(2, results.single().list.size)
    }

    @Test
    fun singlePickOpensTheVideoGalleryForOneItem() {
        pick(multiple = false)
        val config = SelectorProviders.getInstance().selectorConfig
        assertEquals(SelectMimeType.ofVideo(), config.chooseMode)
        assertEquals(1, config.maxSelectNum)
    }

    @Test
    fun multiplePickLetsSeveralPicturesBeChosen() {
        pick(multiple = true)
        assertEquals(SelectModeConfig.MULTIPLE, SelectorProviders.getInstance().selectorConfig.selectionMode)
    }
}

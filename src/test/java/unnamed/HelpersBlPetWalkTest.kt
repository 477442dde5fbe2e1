package unnamed

import android.app.Application
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersBlPetWalkTest {
    private class Pet : PetAnimTarget {
        var x = 0
        var y = 0
        val visited = mutableListOf<Pair<Int, Int>>()
        override fun getBorderWidth() = 300
        override fun getBorderHeight() = 200
        override fun getCurX() = x
        override fun getCurY() = y
        override fun getPetWidth() = 50
        override fun getPetHeight() = 40
        override fun getLottieView() = LottieAnimationView(RuntimeEnvironment.getApplication())
        override fun getLottiePath(lottie: PetAnimLottie) = ""
        override fun moveTo(x: Int, y: Int) {
            this.x = x
            this.y = y
            visited += x to y
        }
    }

    @Test
    fun thePetWalksFromSpotToSpotInsideItsBoundsUntilHeld() {
        val pet = Pet()
        val helper = PetAnimHelper(pet, Random(7))
        helper.startAnim()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(pet.visited.size > 10)
        assertTrue(pet.visited.all { (x, y) -> x in 0..250 && y in 0..160 })
        helper.getMoveAnimator()!!.cancel()
        val held = pet.visited.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(held, pet.visited.size)
    }

    @Test
    fun thePetFacesTheWayItMostlyGoes() {
        assertEquals(PetAnimLottie.LEFT_ANIM, PetAnimHelper.directionOf(-30, 10))
        assertEquals(PetAnimLottie.RIGHT_ANIM, PetAnimHelper.directionOf(30, -10))
        assertEquals(PetAnimLottie.UP_ANIM, PetAnimHelper.directionOf(5, -40))
        assertEquals(PetAnimLottie.DOWN_ANIM, PetAnimHelper.directionOf(-5, 40))
    }
}

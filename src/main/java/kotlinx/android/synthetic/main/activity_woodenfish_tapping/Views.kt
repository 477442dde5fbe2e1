package kotlinx.android.synthetic.main.activity_woodenfish_tapping

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R

val Activity.container: FrameLayout get() = findViewById(R.id.container)
val Activity.flWavesContainer: FrameLayout get() = findViewById(R.id.flWavesContainer)
val Activity.flWoodenFish: FrameLayout get() = findViewById(R.id.flWoodenFish)
val Activity.flWoodenFishText: FrameLayout get() = findViewById(R.id.flWoodenFishText)
val Activity.ivClose: ImageView get() = findViewById(R.id.ivClose)
val Activity.ivWoodenFish: ImageView get() = findViewById(R.id.ivWoodenFish)

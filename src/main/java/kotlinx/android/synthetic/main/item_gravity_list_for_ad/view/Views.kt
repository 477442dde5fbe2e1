package kotlinx.android.synthetic.main.item_gravity_list_for_ad.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalritro.pipi.wallpaper.R

val View.flAd: FrameLayout get() = findViewById(R.id.flAd)
val View.imgTag: ImageView get() = findViewById(R.id.imgTag)
val View.llDebugRoot: LinearLayout get() = findViewById(R.id.llDebugRoot)

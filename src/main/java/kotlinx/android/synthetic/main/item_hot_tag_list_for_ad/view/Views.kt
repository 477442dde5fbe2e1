package kotlinx.android.synthetic.main.item_hot_tag_list_for_ad.view

import android.view.View
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R

val View.flAd: FrameLayout get() = findViewById(R.id.flAd)

package kotlinx.android.synthetic.main.layout_dialog_red_package.view

import com.dalritro.pipi.wallpaper.R
import android.view.View

// Views of R.layout.layout_dialog_red_package by id, as the synthetic-properties plugin gave them (View receiver).

val View.imgClose: android.widget.ImageView get() = findViewById(R.id.imgClose)
val View.imgCloseStateTitle: android.widget.ImageView get() = findViewById(R.id.imgCloseStateTitle)
val View.imgOpen: android.widget.ImageView get() = findViewById(R.id.imgOpen)
val View.llPrice: android.widget.LinearLayout get() = findViewById(R.id.llPrice)
val View.rlRootView: android.widget.RelativeLayout get() = findViewById(R.id.rlRootView)
val View.tvHint: android.widget.TextView get() = findViewById(R.id.tvHint)
val View.tvOpenStateTitle: android.widget.TextView get() = findViewById(R.id.tvOpenStateTitle)
val View.tvPrice: android.widget.TextView get() = findViewById(R.id.tvPrice)
val View.tvUse: android.widget.TextView get() = findViewById(R.id.tvUse)

package kotlinx.android.synthetic.main.layout_wallpaper_detail_4_dynamic_make.view

import com.dalritro.pipi.wallpaper.R
import android.view.View

// Views of R.layout.layout_wallpaper_detail_4_dynamic_make by id, as the synthetic-properties plugin gave them (View receiver).

val View.clCharge: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clCharge)
val View.clDecorate: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clDecorate)
val View.clFloat: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clFloat)
val View.flRoot: android.widget.FrameLayout get() = findViewById(R.id.flRoot)
val View.ivDetail: android.widget.ImageView get() = findViewById(R.id.ivDetail)
val View.setWallpaper: android.widget.TextView get() = findViewById(R.id.setWallpaper)
val View.surfaceView: com.google.android.exoplayer2.ui.StyledPlayerView get() = findViewById(R.id.surfaceView)

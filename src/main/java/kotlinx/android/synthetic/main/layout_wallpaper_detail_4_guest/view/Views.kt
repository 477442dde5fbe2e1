package kotlinx.android.synthetic.main.layout_wallpaper_detail_4_guest.view

import com.dalritro.pipi.wallpaper.R
import android.view.View

// Views of R.layout.layout_wallpaper_detail_4_guest by id, as the synthetic-properties plugin gave them (View receiver).

val View.flRoot: android.widget.FrameLayout get() = findViewById(R.id.flRoot)
val View.group: androidx.constraintlayout.widget.Group get() = findViewById(R.id.group)
val View.ivDetail: android.widget.ImageView get() = findViewById(R.id.ivDetail)
val View.surfaceView: com.google.android.exoplayer2.ui.StyledPlayerView get() = findViewById(R.id.surfaceView)
val View.tvSetWallpaper: android.widget.TextView get() = findViewById(R.id.tvSetWallpaper)

package kotlinx.android.synthetic.main.layout_dialog_attribution_newbie_bootstrap.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.setWallpaper: TextView get() = findViewById(R.id.setWallpaper)
val View.setWallpaperHint: TextView get() = findViewById(R.id.setWallpaperHint)
val View.setSkin: TextView get() = findViewById(R.id.setSkin)
val View.setSkinHint: TextView get() = findViewById(R.id.setSkinHint)
val View.blank: View get() = findViewById(R.id.blank)

package kotlinx.android.synthetic.main.layout_dialog_attribution_newbie_bootstrap.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.setWallpaper: TextView get() = findViewById(R.id.setWallpaper)

package kotlinx.android.synthetic.main.layout_empty_for_wallpaper_list.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.tvEmptyForWallpaperList: TextView get() = findViewById(R.id.tvEmptyForWallpaperList)

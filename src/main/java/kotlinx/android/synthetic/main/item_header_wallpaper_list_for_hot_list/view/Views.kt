package kotlinx.android.synthetic.main.item_header_wallpaper_list_for_hot_list.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.tvTag: TextView get() = findViewById(R.id.tvTag)

package kotlinx.android.synthetic.main.item_hot_tag_item_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.imgCover: ImageView get() = findViewById(R.id.imgCover)
val View.tvName: TextView get() = findViewById(R.id.tvName)

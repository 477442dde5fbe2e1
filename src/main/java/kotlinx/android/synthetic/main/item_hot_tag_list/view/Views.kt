package kotlinx.android.synthetic.main.item_hot_tag_list.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

val View.tvTagTitle: TextView get() = findViewById(R.id.tvTagTitle)
val View.tvMore: TextView get() = findViewById(R.id.tvMore)
val View.rcvTagList: RecyclerView get() = findViewById(R.id.rcvTagList)

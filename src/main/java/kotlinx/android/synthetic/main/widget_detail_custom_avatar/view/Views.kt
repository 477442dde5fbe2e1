package kotlinx.android.synthetic.main.widget_detail_custom_avatar.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

val View.rvAvatar: RecyclerView get() = findViewById(R.id.rvAvatar)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)

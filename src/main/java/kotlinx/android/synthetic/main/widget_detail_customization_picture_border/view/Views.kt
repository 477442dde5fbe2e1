package kotlinx.android.synthetic.main.widget_detail_customization_picture_border.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)

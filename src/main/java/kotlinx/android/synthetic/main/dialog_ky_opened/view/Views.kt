package kotlinx.android.synthetic.main.dialog_ky_opened.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.imgClose: ImageView get() = findViewById(R.id.imgClose)
val View.tvSure: TextView get() = findViewById(R.id.tvSure)

package kotlinx.android.synthetic.main.dialog_theme_setup_tutorial.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.imgClose: ImageView get() = findViewById(R.id.imgClose)
val View.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)

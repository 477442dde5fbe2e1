package kotlinx.android.synthetic.main.dialog_ky_success.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.imgClose: ImageView get() = findViewById(R.id.imgClose)
val View.tvInfo: TextView get() = findViewById(R.id.tvInfo)
val View.tvNum: TextView get() = findViewById(R.id.tvNum)
val View.tvSure: TextView get() = findViewById(R.id.tvSure)

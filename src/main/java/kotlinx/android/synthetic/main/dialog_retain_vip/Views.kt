package kotlinx.android.synthetic.main.dialog_retain_vip

import com.dalritro.pipi.wallpaper.R
import android.view.View

// Views of R.layout.dialog_retain_vip by id, as the synthetic-properties plugin gave them (View receiver).

val View.imgClose: android.widget.ImageView get() = findViewById(R.id.imgClose)

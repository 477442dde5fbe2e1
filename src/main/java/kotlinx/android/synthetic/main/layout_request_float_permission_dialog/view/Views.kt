package kotlinx.android.synthetic.main.layout_request_float_permission_dialog.view

import com.dalritro.pipi.wallpaper.R
import android.view.View

// Views of R.layout.layout_request_float_permission_dialog by id, as the synthetic-properties plugin gave them (View receiver).

val View.tvOpen: android.widget.TextView get() = findViewById(R.id.tvOpen)
val View.imgClose: android.widget.ImageView get() = findViewById(R.id.imgClose)

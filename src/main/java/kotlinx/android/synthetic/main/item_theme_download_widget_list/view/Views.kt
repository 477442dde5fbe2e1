package kotlinx.android.synthetic.main.item_theme_download_widget_list.view

import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R

val View.widgetImageView: ImageView get() = findViewById(R.id.widgetImageView)

package kotlinx.android.synthetic.main.dialog_theme_list_hint_guide.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.imgAuthor: ImageView get() = findViewById(R.id.imgAuthor)
val View.imgCover: ImageView get() = findViewById(R.id.imgCover)
val View.tvAuthor: TextView get() = findViewById(R.id.tvAuthor)
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvUseInfo: TextView get() = findViewById(R.id.tvUseInfo)
val View.vipLogo: ImageView get() = findViewById(R.id.vipLogo)
val View.dialogLayout: View get() = findViewById(R.id.dialogLayout)
val View.themeContainer: View get() = findViewById(R.id.themeContainer)

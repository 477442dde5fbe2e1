package kotlinx.android.synthetic.main.dialog_theme_details_guide.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.dalritro.pipi.wallpaper.R

val View.gpAllSelect: Group get() = findViewById(R.id.gpAllSelect)
val View.themeDetailsGuideTutorial: TextView get() = findViewById(R.id.themeDetailsGuideTutorial)
val View.label_3: TextView get() = findViewById(R.id.label_3)

package kotlinx.android.synthetic.main.dialog_customize_icon_guide.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.dalritro.pipi.wallpaper.R

val View.gpAllSelect: Group get() = findViewById(R.id.gpAllSelect)
val View.customizeViewTutorial: TextView get() = findViewById(R.id.customizeViewTutorial)
val View.label_3: TextView get() = findViewById(R.id.label_3)

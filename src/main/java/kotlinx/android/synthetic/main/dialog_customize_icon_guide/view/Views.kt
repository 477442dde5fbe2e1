package kotlinx.android.synthetic.main.dialog_customize_icon_guide.view

import android.view.View
import androidx.constraintlayout.widget.Group
import com.dalritro.pipi.wallpaper.R

val View.gpAllSelect: Group get() = findViewById(R.id.gpAllSelect)

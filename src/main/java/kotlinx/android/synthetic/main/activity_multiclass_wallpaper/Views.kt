package kotlinx.android.synthetic.main.activity_multiclass_wallpaper

import com.dalritro.pipi.wallpaper.R
import android.app.Activity

// Views of R.layout.activity_multiclass_wallpaper by id, as the synthetic-properties plugin gave them (Activity receiver).

val Activity.cbAutoMode: com.dalritro.pipi.wallpaper.base.custom.SelectTextView get() = findViewById(R.id.cbAutoMode)
val Activity.cbVoice: com.dalritro.pipi.wallpaper.base.custom.SelectTextView get() = findViewById(R.id.cbVoice)
val Activity.imgBack: android.widget.ImageView get() = findViewById(R.id.imgBack)
val Activity.imgCol: android.widget.ImageView get() = findViewById(R.id.imgCol)
val Activity.imgDown: android.widget.ImageView get() = findViewById(R.id.imgDown)
val Activity.imgHistory: android.widget.ImageView get() = findViewById(R.id.imgHistory)
val Activity.rcvList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rcvList)
val Activity.rcvMultiModeList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rcvMultiModeList)
val Activity.tvCourse: android.widget.TextView get() = findViewById(R.id.tvCourse)
val Activity.tvSet: android.widget.TextView get() = findViewById(R.id.tvSet)

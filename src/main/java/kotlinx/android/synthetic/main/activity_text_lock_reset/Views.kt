package kotlinx.android.synthetic.main.activity_text_lock_reset

import android.app.Activity
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val Activity.tvHintInfo: TextView get() = findViewById(R.id.tvHintInfo)

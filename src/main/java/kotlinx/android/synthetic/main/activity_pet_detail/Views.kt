package kotlinx.android.synthetic.main.activity_pet_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val Activity.imgClose: ImageView get() = findViewById(R.id.imgClose)
val Activity.tvOpenPet: TextView get() = findViewById(R.id.tvOpenPet)

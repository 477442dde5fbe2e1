package kotlinx.android.synthetic.main.activity_pet_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.pet.PetView4Act

val Activity.imgClose: ImageView get() = findViewById(R.id.imgClose)
val Activity.tvOpenPet: TextView get() = findViewById(R.id.tvOpenPet)
val Activity.petView: PetView4Act get() = findViewById(R.id.petView)

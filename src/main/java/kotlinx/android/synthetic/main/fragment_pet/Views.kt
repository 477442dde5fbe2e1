package kotlinx.android.synthetic.main.fragment_pet

import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R

val Fragment.cbPetSwitch: CheckBox get() = requireView().findViewById(R.id.cbPetSwitch)
val Fragment.clNoPetHint: ConstraintLayout get() = requireView().findViewById(R.id.clNoPetHint)
val Fragment.imgDoublePet1: LottieAnimationView get() = requireView().findViewById(R.id.imgDoublePet1)
val Fragment.imgDoublePet2: LottieAnimationView get() = requireView().findViewById(R.id.imgDoublePet2)
val Fragment.imgOpenPet: ImageView get() = requireView().findViewById(R.id.imgOpenPet)
val Fragment.imgSinglePet: LottieAnimationView get() = requireView().findViewById(R.id.imgSinglePet)
val Fragment.petList: RecyclerView get() = requireView().findViewById(R.id.petList)

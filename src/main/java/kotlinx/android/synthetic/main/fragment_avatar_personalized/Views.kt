package kotlinx.android.synthetic.main.fragment_avatar_personalized

import com.dalritro.pipi.wallpaper.R
import androidx.fragment.app.Fragment

// Views of R.layout.fragment_avatar_personalized by id, as the synthetic-properties plugin gave them (Fragment receiver).

val Fragment.ivClose: android.widget.ImageView get() = requireView().findViewById(R.id.ivClose)
val Fragment.llSwitch: android.widget.LinearLayout get() = requireView().findViewById(R.id.llSwitch)
val Fragment.tbCategory: com.google.android.material.tabs.TabLayout get() = requireView().findViewById(R.id.tbCategory)
val Fragment.tvSwitch: android.widget.TextView get() = requireView().findViewById(R.id.tvSwitch)
val Fragment.vpCategory: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.vpCategory)

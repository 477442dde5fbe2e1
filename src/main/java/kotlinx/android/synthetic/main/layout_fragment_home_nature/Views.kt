package kotlinx.android.synthetic.main.layout_fragment_home_nature

import com.dalritro.pipi.wallpaper.R
import androidx.fragment.app.Fragment

// Views of R.layout.layout_fragment_home_nature by id, as the synthetic-properties plugin gave them (Fragment receiver).

val Fragment.tbHome: com.google.android.material.tabs.TabLayout get() = requireView().findViewById(R.id.tbHome)
val Fragment.vpHome: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.vpHome)

package kotlinx.android.synthetic.main.layout_fragment_magic

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.google.android.material.tabs.TabLayout

val Fragment.categoryPopLayout: CategoryPopLayout get() = requireView().findViewById(R.id.categoryPopLayout)
val Fragment.clNoNetRoot: ConstraintLayout get() = requireView().findViewById(R.id.clNoNetRoot)
val Fragment.vpHome: ViewPager2 get() = requireView().findViewById(R.id.vpHome)
val Fragment.magicTbHome: TabLayout get() = requireView().findViewById(R.id.magicTbHome)

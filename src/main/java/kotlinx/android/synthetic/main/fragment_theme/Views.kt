package kotlinx.android.synthetic.main.fragment_theme

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.google.android.material.tabs.TabLayout

val Fragment.imgThemePhoto: ImageView get() = requireView().findViewById(R.id.imgThemePhoto)
val Fragment.tbTheme: TabLayout get() = requireView().findViewById(R.id.tbTheme)
val Fragment.vpTheme: ViewPager2 get() = requireView().findViewById(R.id.vpTheme)
val Fragment.srlCustomize: TextView get() = requireView().findViewById(R.id.srlCustomize)
val Fragment.themeUseTheTutorial: TextView get() = requireView().findViewById(R.id.themeUseTheTutorial)

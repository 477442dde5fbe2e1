package kotlinx.android.synthetic.main.activity_has_set_history

import android.app.Activity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.google.android.material.tabs.TabLayout

val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.vpHasSet: ViewPager2 get() = findViewById(R.id.vpHasSet)
val Activity.tbHasSet: TabLayout get() = findViewById(R.id.tbHasSet)

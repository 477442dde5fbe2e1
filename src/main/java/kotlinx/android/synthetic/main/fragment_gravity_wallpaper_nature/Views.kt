package kotlinx.android.synthetic.main.fragment_gravity_wallpaper_nature

import com.dalritro.pipi.wallpaper.R
import androidx.fragment.app.Fragment

// Views of R.layout.fragment_gravity_wallpaper_nature by id, as the synthetic-properties plugin gave them (Fragment receiver).

val Fragment.clNoNetRoot: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.clNoNetRoot)
val Fragment.recyclerView4D: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerView4D)
val Fragment.refresh4D: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = requireView().findViewById(R.id.refresh4D)

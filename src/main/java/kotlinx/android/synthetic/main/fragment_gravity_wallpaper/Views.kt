package kotlinx.android.synthetic.main.fragment_gravity_wallpaper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.clNoNetRoot: ConstraintLayout get() = requireView().findViewById(R.id.clNoNetRoot)
val Fragment.recyclerView4D: RecyclerView get() = requireView().findViewById(R.id.recyclerView4D)
val Fragment.refresh4D: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh4D)

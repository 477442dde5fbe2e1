package kotlinx.android.synthetic.main.layout_fragment_interact_selection

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Fragment.rcvList: RecyclerView get() = requireView().findViewById(R.id.rcvList)
val Fragment.srlRefresh: SmartRefreshLayout get() = requireView().findViewById(R.id.srlRefresh)
val Fragment.clNoNetRoot: ConstraintLayout get() = requireView().findViewById(R.id.clNoNetRoot)

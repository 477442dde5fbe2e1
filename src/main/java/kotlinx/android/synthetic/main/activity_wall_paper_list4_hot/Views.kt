package kotlinx.android.synthetic.main.activity_wall_paper_list4_hot

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Activity.srl: SmartRefreshLayout get() = findViewById(R.id.srl)
val Activity.rcvList4Tag: RecyclerView get() = findViewById(R.id.rcvList4Tag)

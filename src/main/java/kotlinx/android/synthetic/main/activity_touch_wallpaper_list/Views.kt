package kotlinx.android.synthetic.main.activity_touch_wallpaper_list

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.clNoNetRoot: ConstraintLayout get() = findViewById(R.id.clNoNetRoot)
val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Activity.rcvList: RecyclerView get() = findViewById(R.id.rcvList)
val Activity.refreshView: SmartRefreshLayout get() = findViewById(R.id.refreshView)

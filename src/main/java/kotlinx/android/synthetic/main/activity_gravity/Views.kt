package kotlinx.android.synthetic.main.activity_gravity

import android.app.Activity
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.clNoNetRoot: ConstraintLayout get() = findViewById(R.id.clNoNetRoot)
val Activity.imgClose: ImageView get() = findViewById(R.id.imgClose)
val Activity.recyclerView4D: RecyclerView get() = findViewById(R.id.recyclerView4D)
val Activity.refresh4D: SmartRefreshLayout get() = findViewById(R.id.refresh4D)

package kotlinx.android.synthetic.main.activity_my_widget

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.llBackTitle: LinearLayout get() = findViewById(R.id.llBackTitle)
val Activity.rcvList: RecyclerView get() = findViewById(R.id.rcvList)
val Activity.srlMyWidget: SmartRefreshLayout get() = findViewById(R.id.srlMyWidget)
val Activity.titleLine: View get() = findViewById(R.id.titleLine)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)

package kotlinx.android.synthetic.main.activity_video_community_list

import com.dalritro.pipi.wallpaper.R
import android.app.Activity

// Views of R.layout.activity_video_community_list by id, as the synthetic-properties plugin gave them (Activity receiver).

val Activity.imgBack: android.widget.ImageView get() = findViewById(R.id.imgBack)
val Activity.rcvList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rcvList)
val Activity.srlVideoCommunity: com.scwang.smart.refresh.layout.SmartRefreshLayout get() = findViewById(R.id.srlVideoCommunity)

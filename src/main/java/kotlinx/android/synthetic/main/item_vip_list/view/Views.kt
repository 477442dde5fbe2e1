package kotlinx.android.synthetic.main.item_vip_list.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.tvVipListItemTime: TextView get() = findViewById(R.id.tvVipListItemTime)
val View.tvVipListItemPrice: TextView get() = findViewById(R.id.tvVipListItemPrice)
val View.tvOriginPrice: TextView get() = findViewById(R.id.tvOriginPrice)
val View.tvTag: TextView get() = findViewById(R.id.tvTag)
val View.tvPre1: TextView get() = findViewById(R.id.tvPre1)
val View.root: View get() = findViewById(R.id.root)

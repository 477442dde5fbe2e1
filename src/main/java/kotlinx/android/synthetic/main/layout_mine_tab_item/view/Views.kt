package kotlinx.android.synthetic.main.layout_mine_tab_item.view

import com.dalritro.pipi.wallpaper.R
import android.view.View

// Views of R.layout.layout_mine_tab_item by id, as the synthetic-properties plugin gave them (View receiver).

val View.tvSelectView: android.widget.TextView get() = findViewById(R.id.tvSelectView)
val View.tvTabItem: android.widget.TextView get() = findViewById(R.id.tvTabItem)

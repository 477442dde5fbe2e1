package kotlinx.android.synthetic.main.item_search_guess_list.view

import com.dalritro.pipi.wallpaper.R
import android.view.View

// Views of R.layout.item_search_guess_list by id, as the synthetic-properties plugin gave them (View receiver).

val View.tvTagName: android.widget.TextView get() = findViewById(R.id.tvTagName)
val View.imgRankNum: android.widget.TextView get() = findViewById(R.id.imgRankNum)

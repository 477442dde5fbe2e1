package kotlinx.android.synthetic.main.item_search_history_list.view

import com.dalritro.pipi.wallpaper.R
import android.view.View

// Views of R.layout.item_search_history_list by id, as the synthetic-properties plugin gave them (View receiver).

val View.tvTagName: android.widget.TextView get() = findViewById(R.id.tvTagName)

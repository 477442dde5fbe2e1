package kotlinx.android.synthetic.main.item_home_tab_list_keywords_item.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.labelName: TextView get() = findViewById(R.id.labelName)

package kotlinx.android.synthetic.main.activity_suggest

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.edtSuggestInput: EditText get() = findViewById(R.id.edtSuggestInput)
val Activity.tvSuggestNum: TextView get() = findViewById(R.id.tvSuggestNum)
val Activity.tvSuggestSubmit: TextView get() = findViewById(R.id.tvSuggestSubmit)

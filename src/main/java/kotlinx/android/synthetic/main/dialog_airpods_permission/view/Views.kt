package kotlinx.android.synthetic.main.dialog_airpods_permission.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.abSetting: TextView get() = findViewById(R.id.abSetting)
val View.close: ImageView get() = findViewById(R.id.close)
val View.tvBluetoothGuide: TextView get() = findViewById(R.id.tvBluetoothGuide)
val View.tvBluetoothOpen: TextView get() = findViewById(R.id.tvBluetoothOpen)
val View.tvWindowOpen: TextView get() = findViewById(R.id.tvWindowOpen)

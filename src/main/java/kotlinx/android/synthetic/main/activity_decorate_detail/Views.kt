package kotlinx.android.synthetic.main.activity_decorate_detail

import android.app.Activity
import android.view.TextureView
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R

val Activity.cbQqChoose: CheckBox get() = findViewById(R.id.cbQqChoose)
val Activity.cbWxChoose: CheckBox get() = findViewById(R.id.cbWxChoose)
val Activity.clDecorateDetailDownloadProgress: ConstraintLayout get() = findViewById(R.id.clDecorateDetailDownloadProgress)
val Activity.dragProgress: com.dalritro.pipi.wallpaper.base.custom.DragProgressBar get() = findViewById(R.id.dragProgress)
val Activity.flDetailDecorateAd: FrameLayout get() = findViewById(R.id.flDetailDecorateAd)
val Activity.imgPreView: ImageView get() = findViewById(R.id.imgPreView)
val Activity.imgSwitchDetail: ImageView get() = findViewById(R.id.imgSwitchDetail)
val Activity.llBackTitle: LinearLayout get() = findViewById(R.id.llBackTitle)
val Activity.playerView: TextureView get() = findViewById(R.id.playerView)
val Activity.rgDecorate: RadioGroup get() = findViewById(R.id.rgDecorate)
val Activity.tvAlphaNum: TextView get() = findViewById(R.id.tvAlphaNum)
val Activity.tvSet: TextView get() = findViewById(R.id.tvSet)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)

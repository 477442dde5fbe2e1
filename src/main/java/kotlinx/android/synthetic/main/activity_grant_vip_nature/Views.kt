package kotlinx.android.synthetic.main.activity_grant_vip_nature

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

val Activity.imgClose: ImageView get() = findViewById(R.id.imgClose)
val Activity.tvVipGrant: TextView get() = findViewById(R.id.tvVipGrant)
val Activity.tvVipAgreement: TextView get() = findViewById(R.id.tvVipAgreement)
val Activity.clUserInfo: View get() = findViewById(R.id.clUserInfo)
val Activity.listVip: RecyclerView get() = findViewById(R.id.listVip)
val Activity.tv_no_vip_tip: TextView get() = findViewById(R.id.tv_no_vip_tip)
val Activity.rlPayRoot: View get() = findViewById(R.id.rlPayRoot)
val Activity.tvVipNickName: TextView get() = findViewById(R.id.tvVipNickName)
val Activity.tvProductInfo: TextView get() = findViewById(R.id.tvProductInfo)
val Activity.tvVipRenew: TextView get() = findViewById(R.id.tvVipRenew)

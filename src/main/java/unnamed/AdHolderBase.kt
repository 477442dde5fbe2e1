package unnamed

import android.view.View

/**
 * 自渲染广告的视图 holder：根视图，以及把素材绑定到视图上。
 */
abstract class AdHolderBase(val itemView: View) {
    abstract fun bind(ad: AdObject)
}

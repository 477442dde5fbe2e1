package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

/**
 * 默认的自渲染广告 holder：以文字显示广告标题。
 */
class AdHolder(context: Context, parent: ViewGroup) : AdHolderBase(TextView(context)) {
    override fun bind(ad: AdObject) {
        (itemView as TextView).text = ad.title
    }
}

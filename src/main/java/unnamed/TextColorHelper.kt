package unnamed

import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

/** Sets a widget's chosen text colour; [doNotSetColor] runs when there is none or it is disabled. */
object TextColorHelper {
    @JvmStatic
    fun applyTextColor(textView: TextView?, bean: ColorBean?, doNotSetColor: () -> Unit = {}) {
        if (textView == null) return
        if (bean == null || bean.disable) doNotSetColor() else textView.setTextColor(bean.color)
    }

    @JvmStatic fun applyColor(textView: TextView?, bean: ColorBean?, doNotSetColor: () -> Unit = {}) = applyTextColor(textView, bean, doNotSetColor)
    @JvmStatic fun applyColors(textView: TextView?, bean: ColorBean?, doNotSetColor: () -> Unit = {}) = applyTextColor(textView, bean, doNotSetColor)
    @JvmStatic fun setTextColor(textView: TextView?, bean: ColorBean?, doNotSetColor: () -> Unit = {}) = applyTextColor(textView, bean, doNotSetColor)
}

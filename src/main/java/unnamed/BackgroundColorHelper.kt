package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

/** Puts a widget's chosen background (colour or image) on a view; [doNotSetColor] runs for any other choice. */
object BackgroundColorHelper {
    @JvmStatic
    fun applyBackground(context: Context, view: View?, choose: BackgroundColorChoose?, doNotSetColor: () -> Unit = {}) {
        if (view == null) return
        when {
            choose == null -> doNotSetColor()
            choose.itemType == BackgroundColorChoose.TYPE_IMAGE && choose.resId != 0 ->
                if (view is ImageView) view.setImageResource(choose.resId) else view.setBackgroundResource(choose.resId)
            choose.itemType == BackgroundColorChoose.TYPE_COLOR && choose.color.isNotEmpty() -> {
                val color = Color.parseColor(choose.color)
                if (view is ImageView) view.setImageDrawable(android.graphics.drawable.ColorDrawable(color)) else view.setBackgroundColor(color)
            }
            else -> doNotSetColor()
        }
    }

    @JvmStatic fun applyBackgroundColor(context: Context, view: View?, choose: BackgroundColorChoose?, doNotSetColor: () -> Unit = {}) = applyBackground(context, view, choose, doNotSetColor)
    @JvmStatic fun applyColor(context: Context, view: View?, choose: BackgroundColorChoose?, doNotSetColor: () -> Unit = {}) = applyBackground(context, view, choose, doNotSetColor)
    @JvmStatic fun setBackground(context: Context, view: View?, choose: BackgroundColorChoose?, doNotSetColor: () -> Unit = {}) = applyBackground(context, view, choose, doNotSetColor)
    @JvmStatic fun setBackgroundColor(context: Context, view: View?, choose: BackgroundColorChoose?, doNotSetColor: () -> Unit = {}) = applyBackground(context, view, choose, doNotSetColor)
    @JvmStatic fun setColor(context: Context, view: View?, choose: BackgroundColorChoose?, doNotSetColor: () -> Unit = {}) = applyBackground(context, view, choose, doNotSetColor)
}

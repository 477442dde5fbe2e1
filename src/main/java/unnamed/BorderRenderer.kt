package unnamed

import android.widget.ImageView
import com.dalritro.pipi.wallpaper.widget_new.utils.PictureBorderEnum

/**
 * Draws a photo widget's frame: the chosen border's picture over the photos; the default border
 * (or an unknown name) draws none.
 */
object BorderRenderer {
    fun bind(imageView: ImageView?, widgetConfig: WidgetConfigEntity, borderName: String) {
        val border = PictureBorderEnum.values().firstOrNull { it.borderName == borderName }
        if (border == null || border == PictureBorderEnum.Default) imageView?.setImageDrawable(null)
        else imageView?.setImageResource(border.previewResId)
    }

    fun drawBorder(imageView: ImageView?, widgetConfig: WidgetConfigEntity, borderName: String) = bind(imageView, widgetConfig, borderName)

    fun applyBorder(imageView: ImageView?, widgetConfig: WidgetConfigEntity, borderName: String) = bind(imageView, widgetConfig, borderName)
}

typealias BorderDrawer = BorderRenderer
typealias BorderHelper = BorderRenderer

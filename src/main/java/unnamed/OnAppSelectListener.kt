package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

/** Told which app the user picked for a quick-start widget. */
interface OnAppSelectListener {
    fun onAppSelected(bean: QuickStartAppBean)
}

package unnamed

import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean

/** Told which app a quick-start widget's editor picked. */
interface OnAppSelectListener {
    fun onAppSelected(bean: QuickStartAppBean)
}

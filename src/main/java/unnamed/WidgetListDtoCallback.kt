package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto

/** The server's widget categories and lists. */
interface WidgetListDtoCallback {
    fun showWidgetList(dto: WidgetListDto)

    fun onWidgetListLoaded(dto: WidgetListDto) = showWidgetList(dto)
}

typealias PGDialogNativeExpressAdTipsDialog = WidgetListDtoCallback

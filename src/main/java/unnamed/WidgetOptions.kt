package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A desktop widget: the system appWidgetId and the id of the saved config it shows. */
@Entity(tableName = "DesktopAppWidgetPo")
data class WidgetOptions(
    @PrimaryKey @ColumnInfo(name = "id") val widgetId: Int,
    @ColumnInfo(name = "myWidgetId") val configId: Int,
    val updateTime: Long
) {
    val appWidgetId: Int get() = widgetId
}

typealias WidgetDataSource = WidgetOptions

package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase

@Dao
abstract class AppWidgetDao : BaseDao<WidgetOptions>() {

    @Transaction
    open fun saveWidgetConfig(appWidgetId: Int, config: String) {
        AppWidgetDatabase.getInstance().getSettingsDao().saveConfig(appWidgetId, config)
        updateWidgetTime(appWidgetId)
    }

    @Query("select * from DesktopAppWidgetPo where myWidgetId in (:ids)")
    abstract fun getWidgetsByIds(ids: List<Int>): MutableList<WidgetOptions>

    @Query("select * from DesktopAppWidgetPo")
    abstract fun getAllWidgets(): MutableList<WidgetOptions>

    @Query("update DesktopAppWidgetPo set updateTime=:updateTime where myWidgetId=:myWidgetId")
    abstract fun updateWidgetTime(myWidgetId: Int, updateTime: Long = System.currentTimeMillis())

    @Delete
    abstract fun deleteWidget(appWidget: WidgetOptions)

    @Query("select * from DesktopAppWidgetPo where id = :appWidgetId")
    abstract fun observeWidget(appWidgetId: Int): LiveData<WidgetOptions>

    @Query("select * from DesktopAppWidgetPo where id = :appWidgetId")
    abstract fun getWidget(appWidgetId: Int): WidgetOptions?
}

package unnamed

import androidx.room.Dao
import androidx.room.Query

/** The saved widget configs ("my widgets"). */
@Dao
abstract class BaseRecordDao : BaseDao<WidgetConfigEntity>() {

    @Query("select * from WidgetConfigEntity where id = :id")
    abstract fun getConfig(id: Int): WidgetConfigEntity?

    @Query("select * from WidgetConfigEntity where id = :id")
    abstract fun getById(id: Int): WidgetConfigEntity?

    fun getByPosition(position: Int): WidgetConfigEntity? = getById(position)

    /** The saved config of this widget code, saving [cfg] first when there is none. */
    fun findMatching(cfg: WidgetConfigEntity): WidgetConfigEntity? = getByCode(cfg.code) ?: getById(insert(cfg).toInt())

    @Query("select * from WidgetConfigEntity where code = :code order by id desc limit 1")
    abstract fun getByCode(code: String): WidgetConfigEntity?

    @Query("select * from WidgetConfigEntity where code in (:codes)")
    abstract fun getWidgetsByIds(codes: List<String>): List<WidgetConfigEntity>

    @Query("select * from WidgetConfigEntity where code = :code or category = :code order by id desc")
    abstract fun queryByCode(code: String): List<WidgetConfigEntity>

    @Query("select * from WidgetConfigEntity where category = :text order by id desc")
    abstract fun queryByText(text: String): List<WidgetConfigEntity>

    @Query("update WidgetConfigEntity set config = :config where id = :id")
    abstract fun saveConfig(id: Int, config: String)

    @Query("update WidgetConfigEntity set status = :state where id = :id")
    abstract fun updateState(id: Int, state: Int)

    @Query("delete from WidgetConfigEntity where id = :id")
    abstract fun removeById(id: Int)
}

package com.dalritro.pipi.wallpaper.widget_new.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalritro.pipi.wallpaper.MainApplication
import unnamed.AppWidgetDao
import unnamed.BaseRecordDao
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions

@Database(entities = [WidgetConfigEntity::class, WidgetOptions::class], version = 1, exportSchema = true)
abstract class AppWidgetDatabase : RoomDatabase() {
    abstract val widgetDao: AppWidgetDao
    abstract fun getSettingsDao(): BaseRecordDao
    val configDao: BaseRecordDao get() = getSettingsDao()
    fun settingsDao() = getSettingsDao()
    fun stateDao() = getSettingsDao()

    companion object {
        val INSTANCE: AppWidgetDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(MainApplication.instance, AppWidgetDatabase::class.java, StringDecoder.decode("").ifEmpty { AppWidgetDatabase::class.java.simpleName })
                .fallbackToDestructiveMigration().allowMainThreadQueries().build()
        }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.StatCacheManager;
import com.yao.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseHolder {

    private static volatile StatDatabaseHolder instance;
    private final StatDatabase database;

    private StatDatabaseHolder() {
        ContextSource contextSource = ServiceLocator.get(AdSwitchConfig.class);
        Context context;
        if (contextSource != null) {
            context = contextSource.getContext();
        } else {
            context = StatCacheManager.getContext();
        }
        String dbName;
        String processName = AppHelper.getProcessName(context);
        dbName = StringDecoder.decode("") + (processName == null ?
                context.getPackageName() :
                processName)
                .replaceAll(StringDecoder.decode(""), StringDecoder.decode(""))
                .replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        database = Room
                .databaseBuilder(context, StatDatabase.class, dbName).build();
    }

    public static StatDao getStatManager() {

        return getDatabase().statDao();
    }

    public static StatDatabase getDatabase() {

        if (StatDatabaseHolder.instance == null) {

            synchronized (StatDatabaseHolder.class) {

                if (StatDatabaseHolder.instance == null) {
                    StatDatabaseHolder.instance = new StatDatabaseHolder();
                }
            }
        }

        return StatDatabaseHolder.instance.database;
    }
}

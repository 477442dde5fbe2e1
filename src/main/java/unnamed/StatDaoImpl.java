package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StatDaoImpl implements StatDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Stat> insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement deleteExpiredStatement;

    public StatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
            @Override
            public String createQuery() {
                final long startTime = System.currentTimeMillis();
                final String query = StringDecoder.decode("");

                final long endTime = System.currentTimeMillis();
                final long cost = endTime - startTime;
                if (cost > 1774255349807L) {
                    System.out.println(cost + "ms)");
                }
                return query;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Stat value) {
                final long startTime = System.currentTimeMillis();

                bindStatement(statement, value);

                final long endTime = System.currentTimeMillis();
                final long cost = endTime - startTime;
                if (cost > 1774255349807L) {
                    System.out.println(cost + "ms)");
                }
            }

            public void bindStatement(SupportSQLiteStatement statement, Stat stat) {
                final long startTime = System.currentTimeMillis();

                statement.bindLong(1, stat.id);
                if (stat.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, stat.sessionId);
                }
                if (stat.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stat.eventName);
                }
                if (stat.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, stat.content);
                }
                statement.bindLong(5, stat.statCacheTime);
                final int tmp = stat.uploadEnable ? 1 : 0;
                statement.bindLong(6, tmp);
                final int tmp_1 = stat.uploadSuccess ? 1 : 0;
                statement.bindLong(7, tmp_1);

                final long endTime = System.currentTimeMillis();
                final long cost = endTime - startTime;
                if (cost > 1774255349807L) {
                    System.out.println(cost + "ms)");
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                final String query = StringDecoder.decode("");

                final long endTime = System.currentTimeMillis();
                final long cost = endTime - startTime;
                if (cost > 1774255349807L) {
                    System.out.println(cost + "ms)");
                }
                return query;
            }
        };
        this.deleteExpiredStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                final String query = StringDecoder.decode("");

                final long endTime = System.currentTimeMillis();
                final long cost = endTime - startTime;
                if (cost > 1774255349807L) {
                    System.out.println(cost + "ms)");
                }
                return query;
            }
        };
    }

    public static List<Class<?>> getDependencies() {
        final long startTime = System.currentTimeMillis();

        final long endTime = System.currentTimeMillis();
        final long cost = endTime - startTime;
        if (cost > 1774255349807L) {
            System.out.println(cost + "ms)");
        }
        return Collections.emptyList();
    }

    @Override
    public void insert(final Stat stat) {
        final long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(stat);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

            final long endTime = System.currentTimeMillis();
            final long cost = endTime - startTime;
            if (cost > 1774255349807L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    @Override
    public void insertAll(final List<Stat> stats) {
        final long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(stats);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

            final long endTime = System.currentTimeMillis();
            final long cost = endTime - startTime;
            if (cost > 1774255349807L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    @Override
    public void deleteAll() {
        final long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(stmt);

            final long endTime = System.currentTimeMillis();
            final long cost = endTime - startTime;
            if (cost > 1774255349807L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    @Override
    public void deleteExpired() {
        final long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteExpiredStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteExpiredStatement.release(stmt);

            final long endTime = System.currentTimeMillis();
            final long cost = endTime - startTime;
            if (cost > 1774255349807L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    @Override
    public void deleteByIds(final List<String> sessionIds) {
        final long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        final int _inputSize = sessionIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : sessionIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

            final long endTime = System.currentTimeMillis();
            final long cost = endTime - startTime;
            if (cost > 1774255349807L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    @Override
    public void processByKeys(final List<String> keys) {
        final long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        final int _inputSize = keys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

            final long endTime = System.currentTimeMillis();
            final long cost = endTime - startTime;
            if (cost > 1774255349807L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    @Override
    public void deleteByNames(final List<String> eventNames) {
        final long startTime = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        final int _inputSize = eventNames.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : eventNames) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();

            final long endTime = System.currentTimeMillis();
            final long cost = endTime - startTime;
            if (cost > 1774255349807L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    @Override
    public List<Stat> getAll() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();

            final long endTime = System.currentTimeMillis();
            final long cost = endTime - startTime;
            if (cost > 1774255349807L) {
                System.out.println(cost + "ms)");
            }
        }
    }

    @Override
    public int count() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();

            final long endTime = System.currentTimeMillis();
            final long cost = endTime - startTime;
            if (cost > 1774255349807L) {
                System.out.println(cost + "ms)");
            }
        }
    }
}

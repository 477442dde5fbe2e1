package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EntryDao extends AppWidgetDao{
	private final RoomDatabase __db;

	private final EntityInsertionAdapter<WidgetOptions> __insertionAdapterOfWidgetOptions;

	private final EntityDeletionOrUpdateAdapter<WidgetOptions> __deletionAdapterOfWidgetOptions;

	private final EntityDeletionOrUpdateAdapter<WidgetOptions> __updateAdapterOfWidgetOptions;

	private final SharedSQLiteStatement __preparedStmtOfUpdateWidgetTime;

	public EntryDao(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfWidgetOptions = new EntityInsertionAdapter<WidgetOptions>(__db) {
			@Override
			public String createQuery() {
				return StringDecoder.decode("");
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, WidgetOptions value) {
				stmt.bindLong(1, value.getId());
				stmt.bindLong(2, value.getAppWidgetId());
				stmt.bindLong(3, value.getUpdateTime());
			}
		};
		this.__deletionAdapterOfWidgetOptions = new EntityDeletionOrUpdateAdapter<WidgetOptions>(__db) {
			@Override
			public String createQuery() {
				return StringDecoder.decode("");
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, WidgetOptions value) {
				stmt.bindLong(1, value.getId());
			}
		};
		this.__updateAdapterOfWidgetOptions = new EntityDeletionOrUpdateAdapter<WidgetOptions>(__db) {
			@Override
			public String createQuery() {
				return StringDecoder.decode("");
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, WidgetOptions value) {
				stmt.bindLong(1, value.getId());
				stmt.bindLong(2, value.getAppWidgetId());
				stmt.bindLong(3, value.getUpdateTime());
				stmt.bindLong(4, value.getId());
			}
		};
		this.__preparedStmtOfUpdateWidgetTime = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = StringDecoder.decode("");
				return _query;
			}
		};
	}

	@Override
	public List<WidgetOptions> getWidgetsByIds(List<Integer> ids) {
		StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append(StringDecoder.decode(""));
		_stringBuilder.append(StringDecoder.decode(""));
		_stringBuilder.append(StringDecoder.decode(""));
		final int _inputSize = ids.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(StringDecoder.decode(""));
		final String _sql = _stringBuilder.toString();
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		for (Integer _item : ids) {
			if (_item == null) {
				_statement.bindNull(_argIndex);
			} else {
				_statement.bindLong(_argIndex, _item);
			}
			_argIndex ++;
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
			final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
			final List<WidgetOptions> _result = new ArrayList<WidgetOptions>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final WidgetOptions _item_1;
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final int _tmpAppWidgetId;
				_tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
				final long _tmpUpdateTime;
				_tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
				_item_1 = new WidgetOptions(_tmpId,_tmpAppWidgetId,_tmpUpdateTime);
				_result.add(_item_1);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<WidgetOptions> getAllWidgets() {
		final String _sql = StringDecoder.decode("");
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
			final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
			final List<WidgetOptions> _result = new ArrayList<WidgetOptions>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final WidgetOptions _item;
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final int _tmpAppWidgetId;
				_tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
				final long _tmpUpdateTime;
				_tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
				_item = new WidgetOptions(_tmpId,_tmpAppWidgetId,_tmpUpdateTime);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public void updateWidgetTime(int id, long time) {
		__db.assertNotSuspendingTransaction();
		final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWidgetTime.acquire();
		int _argIndex = 1;
		_stmt.bindLong(_argIndex, time);
		_argIndex = 2;
		_stmt.bindLong(_argIndex, id);
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfUpdateWidgetTime.release(_stmt);
		}
	}

	@Override
	public long insert(WidgetOptions widget) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			final long _result = __insertionAdapterOfWidgetOptions.insertAndReturnId(widget);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void saveWidgetConfig(int appWidgetId, String data) {
		__db.beginTransaction();
		try {
			super.saveWidgetConfig(appWidgetId, data);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteWidget(WidgetOptions entry) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__deletionAdapterOfWidgetOptions.handle(entry);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public LiveData<WidgetOptions> observeWidget(final int appWidgetId) {
		final String _sql = StringDecoder.decode("");
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, appWidgetId);
		return __db.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new Callable<WidgetOptions>() {
			@Override
			public void finalize() {
				_statement.release();
			}

			@Override
			public WidgetOptions call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
					final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
					final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
					final WidgetOptions _result;
					if(_cursor.moveToFirst()) {
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfId);
						final int _tmpAppWidgetId;
						_tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
						final long _tmpUpdateTime;
						_tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
						_result = new WidgetOptions(_tmpId,_tmpAppWidgetId,_tmpUpdateTime);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}
		});
	}

	@Override
	public int updateAll(WidgetOptions... entries) {
		__db.assertNotSuspendingTransaction();
		int _total = 0;
		__db.beginTransaction();
		try {
			_total +=__updateAdapterOfWidgetOptions.handleMultiple(entries);
			__db.setTransactionSuccessful();
			return _total;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public WidgetOptions getWidget(int appWidgetId) {
		final String _sql = StringDecoder.decode("");
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, appWidgetId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
			final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
			final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
			final WidgetOptions _result;
			if(_cursor.moveToFirst()) {
				final int _tmpId;
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				final int _tmpAppWidgetId;
				_tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
				final long _tmpUpdateTime;
				_tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
				_result = new WidgetOptions(_tmpId,_tmpAppWidgetId,_tmpUpdateTime);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
}

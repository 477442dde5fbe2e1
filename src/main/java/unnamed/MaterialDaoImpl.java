package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yao.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MaterialDaoImpl implements MaterialDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<MaterialInfo> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public MaterialDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<MaterialInfo>(database) {
      @Override
      public String createQuery() {
        long __st = System.currentTimeMillis();
        String _sql = StringDecoder.decode("");
        long _dt = System.currentTimeMillis() - __st;
        if (_dt > 1774255350068L) {
          System.out.println(_dt + "ms)");
        }
        return _sql;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MaterialInfo entity) {
        long __st = System.currentTimeMillis();
        bindEntity(statement, entity);
        long _dt = System.currentTimeMillis() - __st;
        if (_dt > 1774255350068L) {
          System.out.println(_dt + "ms)");
        }
      }

      public void bindEntity(SupportSQLiteStatement statement, MaterialInfo entity) {
        long __st = System.currentTimeMillis();
        statement.bindLong(1, entity.id);

        String sessionId = entity.sessionId;
        if (sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, sessionId);
        }

        String sourceId = entity.sourceId;
        if (sourceId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, sourceId);
        }

        if (entity.getRequestId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRequestId());
        }

        String placementId = entity.placementId;
        if (placementId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, placementId);
        }

        statement.bindLong(6, entity.insertTime);

        statement.bindLong(7, entity.insertDayInYear);
        long _dt = System.currentTimeMillis() - __st;
        if (_dt > 1774255350068L) {
          System.out.println(_dt + "ms)");
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        long __st = System.currentTimeMillis();
        StringDecoder.decode("");
        String _sql = StringDecoder.decode("");
        long _dt = System.currentTimeMillis() - __st;
        if (_dt > 1774255350068L) {
          System.out.println(_dt + "ms)");
        }
        return _sql;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    long __st = System.currentTimeMillis();
    List<Class<?>> _list = Collections.emptyList();
    long _dt = System.currentTimeMillis() - __st;
    if (_dt > 1774255350069L) {
      System.out.println(_dt + "ms)");
    }
    return _list;
  }

  @Override
  public int countByPlacement(String placementId) {
    long __st = System.currentTimeMillis();
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (placementId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placementId);
    }
    database.assertNotSuspendingTransaction();
    int _result = 0;
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
    } finally {
      _cursor.close();
      _statement.release();
      long _dt = System.currentTimeMillis() - __st;
      if (_dt > 1774255350069L) {
        System.out.println(_dt + "ms)");
      }
    }
    return _result;
  }

  @Override
  public List<MaterialInfo> findByPlacementId(String placementId) {
    long __st = System.currentTimeMillis();
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (placementId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placementId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<MaterialInfo> _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
    } finally {
      _cursor.close();
      _statement.release();
      long _dt = System.currentTimeMillis() - __st;
      if (_dt > 1774255350069L) {
        System.out.println(_dt + "ms)");
      }
    }
    return _result;
  }

  @Override
  public int countBySourceId(String sourceId) {
    long __st = System.currentTimeMillis();
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceId);
    }
    database.assertNotSuspendingTransaction();
    int _result = 0;
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
    } finally {
      _cursor.close();
      _statement.release();
      long _dt = System.currentTimeMillis() - __st;
      if (_dt > 1774255350069L) {
        System.out.println(_dt + "ms)");
      }
    }
    return _result;
  }

  @Override
  public List<MaterialInfo> findByInsertDay(int insertDay) {
    long __st = System.currentTimeMillis();
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, insertDay);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<MaterialInfo> _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
    } finally {
      _cursor.close();
      _statement.release();
      long _dt = System.currentTimeMillis() - __st;
      if (_dt > 1774255350069L) {
        System.out.println(_dt + "ms)");
      }
    }
    return _result;
  }

  @Override
  public void insert(MaterialInfo materialInfo) {
    long __st = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(materialInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long _dt = System.currentTimeMillis() - __st;
      if (_dt > 1774255350069L) {
        System.out.println(_dt + "ms)");
      }
    }
  }

  @Override
  public void insertAll(List<MaterialInfo> materialInfoList) {
    long __st = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(materialInfoList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      long _dt = System.currentTimeMillis() - __st;
      if (_dt > 1774255350069L) {
        System.out.println(_dt + "ms)");
      }
    }
  }

  @Override
  public List<MaterialInfo> getAll() {
    long __st = System.currentTimeMillis();
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<MaterialInfo> _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      _result = new ArrayList<MaterialInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MaterialInfo _item;
        _item = new MaterialInfo();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _item.sourceId = null;
        } else {
          _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
        }
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.requestId = null;
        } else {
          _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _item.placementId = null;
        } else {
          _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
        _result.add(_item);
      }
    } finally {
      _cursor.close();
      _statement.release();
      long _dt = System.currentTimeMillis() - __st;
      if (_dt > 1774255350069L) {
        System.out.println(_dt + "ms)");
      }
    }
    return _result;
  }

  @Override
  public int deleteById(int id) {
    long __st = System.currentTimeMillis();
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    final int _result;
    try {
      _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
      long _dt = System.currentTimeMillis() - __st;
      if (_dt > 1774255350069L) {
        System.out.println(_dt + "ms)");
      }
    }
    return _result;
  }
}

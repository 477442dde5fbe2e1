package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Provides readable and writable {@link SQLiteDatabase} instances. */
public interface DatabaseProvider {

  String playerName = "ExoPlayer";

  /** Returns a readable database. */
  SQLiteDatabase getReadableDatabase();

  /** Returns a writable database. */
  SQLiteDatabase getWritableDatabase();
}

/*
 * Opens the listening-history database, creating or checking its one table on each open. The
 * delegate given to RoomOpenHelper writes the schema and its identity hash when the file is new.
 * On every open it stores the connection and starts change tracking. It then compares the live
 * table with the expected column set. historyDao builds a DAO once and then reuses it, and
 * clearAllTables deletes every row, checkpoints the log and compacts the file.
 */
package com.e5837972.kgt.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the history_item table, in the form room-compiler writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDatabase_Impl extends HistoryDatabase {
  // Volatile, so the DAO built under the lock in historyDao is visible to threads that read it
  // without locking.
  private volatile IHistoryItemDao _iHistoryItemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate declares schema version 1; the first string after it is the identity hash, the
    // second the legacy hash that Room also accepts when checking room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Seven TEXT columns may hold NULL; history_id, the isdj and isalbum flags, destroy_time,
        // sortid and lastBreakTime may not. history_id alone is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_item` (`history_id` TEXT NOT NULL, `isdj` INTEGER NOT NULL, `isalbum` INTEGER NOT NULL, `AlbumId` TEXT, `destroy_time` INTEGER NOT NULL, `itemTitle` TEXT, `itemImagePath` TEXT, `albumAuthor` TEXT, `trackId` TEXT, `trackTitle` TEXT, `trackurl` TEXT, `sortid` INTEGER NOT NULL, `lastBreakTime` INTEGER NOT NULL, PRIMARY KEY(`history_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash passed to RoomOpenHelper, or a later open fails
        // the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2f4d6e1c8a05f3d9b7e2c4a6d8f0b21')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Leaves room_master_table in place, so only the data table is rebuilt.
        db.execSQL("DROP TABLE IF EXISTS `history_item`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the open connection on the database object and starts the invalidation tracker on
        // it, so writes can notify observers.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The initial capacity of 13 matches the column count. Each not-null flag here must match
        // the CREATE statement above, e.g. AlbumId is false because it is declared without NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(13);
        _columns.put("history_id", new TableInfo.Column("history_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isdj", new TableInfo.Column("isdj", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isalbum", new TableInfo.Column("isalbum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("AlbumId", new TableInfo.Column("AlbumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("destroy_time", new TableInfo.Column("destroy_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("itemTitle", new TableInfo.Column("itemTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("itemImagePath", new TableInfo.Column("itemImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("albumAuthor", new TableInfo.Column("albumAuthor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("trackId", new TableInfo.Column("trackId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("trackTitle", new TableInfo.Column("trackTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("trackurl", new TableInfo.Column("trackurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("sortid", new TableInfo.Column("sortid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("lastBreakTime", new TableInfo.Column("lastBreakTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected; an extra index on the live table counts as a
        // mismatch.
        final TableInfo _info = new TableInfo("history_item", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "history_item");
        // A mismatch returns an invalid result with both table descriptions in the message, so the
        // differing column can be read off directly.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "history_item(com.e5837972.kgt.model.HistoryItem).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2f4d6e1c8a05f3d9b7e2c4a6d8f0b21", "5d3a1f8c0e2b4d6f8a0c2e4b6d8f0a32");
    // The caller's factory creates the helper with this callback attached, so the delegate's
    // methods run on create and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so only history_item is watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_item");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a FULL checkpoint writes the log back into the database file;
      // the result cursor is closed straight away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside an open transaction in SQLite, so it is skipped if the caller is
      // still in one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes it declares, so Room can check each one is
    // supplied.
    _typeConvertersMap.put(IHistoryItemDao.class, IHistoryItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The spec map is ignored; this database has no auto-migrations, so the list is empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public IHistoryItemDao historyDao() {
    // The unlocked read handles calls after the first; the locked second check keeps concurrent
    // first calls from building two DAOs.
    if (_iHistoryItemDao != null) {
      return _iHistoryItemDao;
    } else {
      synchronized(this) {
        if(_iHistoryItemDao == null) {
          _iHistoryItemDao = new IHistoryItemDao_Impl(this);
        }
        return _iHistoryItemDao;
      }
    }
  }
}

/*
 * Creates and checks the SQLite schema for history_item_search and hands out its single DAO.
 * createOpenHelper gives Room a callback that builds the table in a new file, compares the layout
 * found in the file with the expected columns on later opens, and starts change tracking once a
 * connection is open. clearAllTables empties the table. searhistoryDao builds
 * ISearchHistoryItemDao_Impl on first use and returns that same object afterwards.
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
 * Room database for the history_item_search table, in the form room-compiler writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchListDatabase_Impl extends SearchListDatabase {
  // Written only under the lock in searhistoryDao; volatile, so a thread that reads it without the
  // lock sees a fully built object.
  private volatile ISearchHistoryItemDao _iSearchHistoryItemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. The first hash passed after this delegate must equal the one
    // createAllTables stores, because RoomOpenHelper compares the stored value when it opens the
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite assign ids that never reuse those of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_item_search` (`history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT NOT NULL, `destroy_time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity; OR REPLACE keeps it a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1e3c5d0b7f94e2c8a6d1f3b5c7e9a10')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `history_item_search`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the open connection for the base class, then starts change tracking on it.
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
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        // true means NOT NULL; the 1 makes history_id the first primary key column, and 0 leaves
        // the other columns out of the key.
        _columns.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("destroy_time", new TableInfo.Column("destroy_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("history_item_search", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "history_item_search");
        // Any difference in a column's name, type, nullability or key position fails validation,
        // and the message prints both layouts.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "history_item_search(com.e5837972.kgt.model.SearchHistoryItem).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1e3c5d0b7f94e2c8a6d1f3b5c7e9a10", "4c2f0e7b9d1a3c5e7f9b1d3a5c7e9f10");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this table is watched; there are no views or shadow tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_item_search");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history_item_search`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes it into the main file; VACUUM runs
      // only when no outer transaction is open, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO together with the converter list that its implementation reports.
    _typeConvertersMap.put(ISearchHistoryItemDao.class, ISearchHistoryItemDao_Impl.getRequiredConverters());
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
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Empty: no auto migrations exist for version 1.
    return _autoMigrations;
  }

  @Override
  public ISearchHistoryItemDao searhistoryDao() {
    // Double-checked: the fast path skips the lock once the DAO exists, and the second null check
    // under the lock stops two threads from each building one.
    if (_iSearchHistoryItemDao != null) {
      return _iSearchHistoryItemDao;
    } else {
      synchronized(this) {
        if(_iSearchHistoryItemDao == null) {
          _iSearchHistoryItemDao = new ISearchHistoryItemDao_Impl(this);
        }
        return _iSearchHistoryItemDao;
      }
    }
  }
}

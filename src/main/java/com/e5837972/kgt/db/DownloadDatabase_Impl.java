/*
 * Opens the download database and checks that its on-disk schema matches the one table it expects.
 * createOpenHelper gives Room a delegate that creates, drops and validates that table and writes a
 * schema identity hash. On later opens, Room checks the stored hash against the expected ones. The
 * DAO is built on first request and then reused. clearAllTables empties the table away from the
 * main thread. The schema is at version 1 and declares no migrations.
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
 * Room database for the downloadlist_item table (one row per download task), in the form
 * room-compiler writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDatabase_Impl extends DownloadDatabase {
  // Volatile, so a DAO stored by one thread under the lock is seen fully built by threads that
  // read it without the lock.
  private volatile IdownloadItemDao _idownloadItemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) sets the schema version to 1; the two strings after the delegate are the
    // identity hash and legacy hash that RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL and history_id is the sole primary key, so a second row with
        // the same history_id conflicts with the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloadlist_item` (`history_id` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `completedSize` INTEGER NOT NULL, `URL` TEXT NOT NULL, `LocalPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `petname` TEXT NOT NULL, `downnloadStatus` INTEGER NOT NULL, `errinfo` TEXT NOT NULL, `Durationid` INTEGER NOT NULL, PRIMARY KEY(`history_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper below, or the
        // next open fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b2d9e4f1a3c5e7b9d0f2a4c6e8b1d3f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the data table but keeps room_master_table.
        db.execSQL("DROP TABLE IF EXISTS `downloadlist_item`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the opened handle on the database object, then sets up the invalidation tracker
        // on it so table changes can be reported to observers.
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
        // Each expected column gives its name, SQL type, not-null flag, primary-key position (1
        // for history_id, 0 elsewhere), no default value, and its origin in the entity.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(10);
        _columns.put("history_id", new TableInfo.Column("history_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("completedSize", new TableInfo.Column("completedSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("URL", new TableInfo.Column("URL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("LocalPath", new TableInfo.Column("LocalPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("petname", new TableInfo.Column("petname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("downnloadStatus", new TableInfo.Column("downnloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("errinfo", new TableInfo.Column("errinfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("Durationid", new TableInfo.Column("Durationid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices, so an index added to the table by
        // hand would make the comparison fail.
        final TableInfo _info = new TableInfo("downloadlist_item", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "downloadlist_item");
        // Any difference in columns, types, nullability or keys gives an invalid result whose
        // message prints the expected and the found table.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "downloadlist_item(com.e5837972.kgt.model.downsongItem).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b2d9e4f1a3c5e7b9d0f2a4c6e8b1d3f", "9e1c3a5b7d9f0b2d4f6a8c0e2b4d6f8a");
    // Builds the helper from the configuration's own factory with this callback, so creating,
    // opening and validating all go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, observers are told only about writes to downloadlist_item.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloadlist_item");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `downloadlist_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. The FULL checkpoint copies write-ahead log pages back
      // into the main file, and the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it is skipped when the caller already
      // holds one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IdownloadItemDao.class, IdownloadItemDao_Impl.getRequiredConverters());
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
    // Ignores the spec map and returns an empty list, since this database declares no
    // auto-migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public IdownloadItemDao downloadDao() {
    // Double-checked locking: the unlocked read serves later calls, and the second check inside
    // the lock keeps two threads from each building a DAO.
    if (_idownloadItemDao != null) {
      return _idownloadItemDao;
    } else {
      synchronized(this) {
        if(_idownloadItemDao == null) {
          _idownloadItemDao = new IdownloadItemDao_Impl(this);
        }
        return _idownloadItemDao;
      }
    }
  }
}

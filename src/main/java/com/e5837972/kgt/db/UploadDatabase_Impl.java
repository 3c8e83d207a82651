/*
 * Opens the song_upload table, checks its layout, and hands out one shared IUploadItemDao.
 * RoomOpenHelper drives the delegate below: createAllTables for a new file, onValidateSchema to
 * compare the stored layout with the expected one, and onOpen to keep the connection and start
 * change tracking. clearAllTables deletes every upload row. uploadsongDao builds
 * IUploadItemDao_Impl at most once per database object.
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
 * Room database for the song_upload table (one row per upload task), in the form room-compiler
 * writes. album_author holds completedSize, as IUploadItemDao_Impl reads and writes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadDatabase_Impl extends UploadDatabase {
  // Built on first use; volatile pairs with the locked check in uploadsongDao, so readers never
  // see a half-built DAO.
  private volatile IUploadItemDao _iUploadItemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. RoomOpenHelper compares the hash stored in room_master_table with the
    // first hash passed after this delegate, so the literal in createAllTables and that argument
    // must stay equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // uploadId is the TEXT primary key, so two rows cannot share an id. Every column is NOT
        // NULL, so writing a row with a null value in any column fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `song_upload` (`uploadId` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `album_author` INTEGER NOT NULL, `url` TEXT NOT NULL, `uploadFilepath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `formvalue` TEXT NOT NULL, `uploadStatus` INTEGER NOT NULL, `errinfo` TEXT NOT NULL, `addTime` INTEGER NOT NULL, PRIMARY KEY(`uploadId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Single identity row 42; OR REPLACE overwrites it instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f5a7c9e1b2d4f6a8c0e1a3c5e7b9d2f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only song_upload; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `song_upload`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Stores the connection for the base class before change tracking is set up on it.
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
        // The ten expected columns must match the CREATE TABLE above; a column added there but not
        // here makes every later validation fail.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(10);
        // Key position 1 marks uploadId as the sole primary key column; all the others use 0.
        _columns.put("uploadId", new TableInfo.Column("uploadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("album_author", new TableInfo.Column("album_author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("uploadFilepath", new TableInfo.Column("uploadFilepath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("formvalue", new TableInfo.Column("formvalue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("errinfo", new TableInfo.Column("errinfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("song_upload", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "song_upload");
        // On a mismatch, validation fails with a message naming the uploadsongItem entity and
        // showing the expected and found layouts.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "song_upload(com.e5837972.kgt.model.uploadsongItem).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f5a7c9e1b2d4f6a8c0e1a3c5e7b9d2f", "7a9c1e3b5d7f9a1c3e5b7d9f1a3c5e7b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications cover song_upload alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "song_upload");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread; this call throws otherwise.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `song_upload`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes WAL pages back into the database file. VACUUM then rebuilds and
      // shrinks the file, but only when no outer transaction is open, since SQLite refuses it
      // inside one.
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
    // Registers the converter list that IUploadItemDao_Impl reports for this DAO.
    _typeConvertersMap.put(IUploadItemDao.class, IUploadItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are needed, and none are returned.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // No auto migrations exist for version 1, so the list is empty.
    return _autoMigrations;
  }

  @Override
  public IUploadItemDao uploadsongDao() {
    // Fast path without the lock; the repeated null check inside synchronized ensures only one DAO
    // is ever built.
    if (_iUploadItemDao != null) {
      return _iUploadItemDao;
    } else {
      synchronized(this) {
        if(_iUploadItemDao == null) {
          _iUploadItemDao = new IUploadItemDao_Impl(this);
        }
        return _iUploadItemDao;
      }
    }
  }
}

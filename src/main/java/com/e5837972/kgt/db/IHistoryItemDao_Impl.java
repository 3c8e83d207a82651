/*
 * Reads and writes listening-history rows through one RoomDatabase. Inserts go through an
 * insertion adapter whose OR REPLACE statement overwrites any row with the same history_id.
 * Deletes go through __delete, which compiles a statement, binds the arguments and runs it. Reads
 * go through __query, which maps every cursor row to a HistoryItem. Single-item lookups take the
 * first element of that list.
 */
package com.e5837972.kgt.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e5837972.kgt.model.HistoryItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the history_item table. Writes run in their own transaction; reads close their
 * cursor and release their query. Query arguments are bound as parameters (booleans as 1/0).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IHistoryItemDao_Impl implements IHistoryItemDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE for HistoryItem, reused by insertHistory and, through it,
  // update.
  private final EntityInsertionAdapter<HistoryItem> __insertionAdapterOfHistoryItem;

  public IHistoryItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryItem = new EntityInsertionAdapter<HistoryItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `history_item` (`history_id`,`isdj`,`isalbum`,`AlbumId`,`destroy_time`,`itemTitle`,`itemImagePath`,`albumAuthor`,`trackId`,`trackTitle`,`trackurl`,`sortid`,`lastBreakTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
        // The values must follow the column order of the insert: getItemId fills history_id, getDj
        // and getAlbum fill isdj and isalbum, and getLastListenTime fills destroy_time.
        __bind(stmt, new Object[] {value.getItemId(), value.getDj(), value.getAlbum(), value.getAlbumId(),
            value.getLastListenTime(), value.getItemTitle(), value.getItemImagePath(), value.getAlbumAuthor(),
            value.getTrackId(), value.getTrackTitle(), value.getTrackurl(), value.getSortid(), value.getLastBreakTime()});
      }
    };
  }

  // Binds positionally from 1, since SQLite parameters start at 1. Any Number is narrowed to long,
  // so a Double 2.7 binds as 2; a value that is not null, Boolean or Number binds as its toString
  // text.
  private static void __bind(SupportSQLiteProgram stmt, Object[] args) {
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      if (arg == null) {
        stmt.bindNull(i + 1);
      } else if (arg instanceof Boolean) {
        stmt.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
      } else if (arg instanceof Number) {
        stmt.bindLong(i + 1, ((Number) arg).longValue());
      } else {
        stmt.bindString(i + 1, arg.toString());
      }
    }
  }

  @Override
  public Long insertHistory(final HistoryItem historyItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the rowid of the written row, or -1 if SQLite reports the insert
      // failed.
      final Long _result = __insertionAdapterOfHistoryItem.insertAndReturnId(historyItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HistoryItem historyItem) {
    // Uses the same OR REPLACE insert, so updating an id that is not stored adds a new row; the
    // returned rowid is discarded.
    insertHistory(historyItem);
  }

  // Compiles a fresh statement on each call and closes it in finally after the transaction ends. A
  // failure to close is ignored so it cannot hide the result. Returns the number of rows deleted;
  // with no arguments nothing is bound.
  private int __delete(final String sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    __bind(_stmt, args);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public int deleteradioHistory(final boolean isdj, final boolean isalbum, final String itemId) {
    // The boolean arguments bind as 1 or 0 through __bind, matching the values the insert stores
    // in isdj and isalbum.
    return __delete("DELETE FROM history_item where isdj=? AND isalbum=? AND history_id=?", isdj, isalbum, itemId);
  }

  @Override
  public int deleteAllHistory() {
    return __delete("DELETE FROM history_item");
  }

  @Override
  public int deleteDJHistory(final boolean isdj, final String itemId) {
    return __delete("DELETE FROM history_item where isdj=? AND history_id=?", isdj, itemId);
  }

  @Override
  public int deletealbumHistory(final boolean isalbum, final String itemId) {
    // Matches on AlbumId, not history_id, so every row with that album id and flag is removed.
    return __delete("DELETE FROM history_item where isalbum=? AND AlbumId=?", isalbum, itemId);
  }

  private List<HistoryItem> __query(final String sql, final Object... args) {
    // Takes a pooled query sized to the argument count. It must be released, which the finally
    // below does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    __bind(_statement, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized from getCount; no matching rows give an empty list, never null.
      final List<HistoryItem> _result = new ArrayList<HistoryItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryItem _item = new HistoryItem();
        _item.setItemId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "history_id")));
        // Flags are stored as integers, and any non-zero value reads back as true.
        _item.setDj(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isdj")) != 0);
        _item.setAlbum(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isalbum")) != 0);
        _item.setAlbumId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "AlbumId")));
        _item.setLastListenTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "destroy_time")));
        _item.setItemTitle(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "itemTitle")));
        _item.setItemImagePath(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "itemImagePath")));
        _item.setAlbumAuthor(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "albumAuthor")));
        _item.setTrackId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "trackId")));
        _item.setTrackTitle(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "trackTitle")));
        _item.setTrackurl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "trackurl")));
        _item.setSortid(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sortid")));
        _item.setLastBreakTime(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "lastBreakTime")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoryItem getHistoryById(final String itemId) {
    final List<HistoryItem> _list = __query("SELECT * FROM history_item where history_id=?", itemId);
    // Returns null for an unknown id; history_id is the table's primary key, so at most one row
    // matches.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<HistoryItem> getAllHistory() {
    return __query("SELECT * FROM history_item ORDER BY destroy_time asc");
  }

  @Override
  public List<HistoryItem> getradioHistory(final boolean isalbum, final boolean isdj) {
    // Grouping by history_id leaves one row per id; rows come back with the earliest destroy_time
    // first.
    return __query("SELECT *  FROM history_item WHERE isalbum=? AND isdj=?  group by history_id ORDER BY destroy_time asc", isalbum, isdj);
  }

  @Override
  public List<HistoryItem> getalbumHistory(final boolean item) {
    // Rows that share a destroy_time collapse to one per group, and SQLite does not specify which
    // row of the group is returned.
    return __query("SELECT * FROM history_item where isalbum=? group by destroy_time ORDER BY destroy_time asc", item);
  }

  @Override
  public List<HistoryItem> getDJHistory(final boolean item) {
    // Same grouping as getalbumHistory, filtered on the isdj flag instead.
    return __query("SELECT * FROM history_item where isdj=? group by destroy_time ORDER BY destroy_time asc", item);
  }

  @Override
  public List<HistoryItem> getTop1History() {
    // Ascending order with LIMIT 1 returns at most one item, the one with the smallest
    // destroy_time, or an empty list.
    return __query("SELECT * FROM history_item ORDER BY destroy_time asc LIMIT 1");
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every mapped field is a String, boolean, int or long.
    return Collections.emptyList();
  }
}

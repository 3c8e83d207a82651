/*
 * Reads and writes download records in the downloadlist_item table through Room's insertion and
 * update adapters and two shared delete statements. The insert and the update both fill their
 * parameters with __bind, so the column order in their SQL and the positions in __bind must stay
 * in step. Each write runs in its own transaction, and all three reads go through __query, which
 * maps every cursor row to a new downsongItem. Both deletes touch only rows whose LocalPath is
 * non-empty.
 */
package com.e5837972.kgt.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e5837972.kgt.model.downsongItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the downloadlist_item table, in the form room-compiler writes. history_id holds
 * downloadId, URL the url, LocalPath the saveDirPath and Durationid the addTime. update only
 * changes an existing row, so a late progress write cannot bring back a deleted task.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IdownloadItemDao_Impl implements IdownloadItemDao {
  // The database that every adapter and statement here is bound to; each transaction below begins
  // and ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<downsongItem> __insertionAdapterOfdownsongItem;

  private final EntityDeletionOrUpdateAdapter<downsongItem> __updateAdapterOfdownsongItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAlldownloadlist;

  private final SharedSQLiteStatement __preparedStmtOfDeletedownloadlistByid;

  public IdownloadItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfdownsongItem = new EntityInsertionAdapter<downsongItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a new row that clashes with a stored one on a unique or primary key replaces
        // it instead of raising an error.
        return "INSERT OR REPLACE INTO `downloadlist_item` (`history_id`,`totalSize`,`completedSize`,`URL`,`LocalPath`,`fileName`,`petname`,`downnloadStatus`,`errinfo`,`Durationid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, downsongItem value) {
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfdownsongItem = new EntityDeletionOrUpdateAdapter<downsongItem>(__db) {
      @Override
      public String createQuery() {
        // The WHERE key is parameter 11, after the ten SET values; OR ABORT rolls back this
        // statement and throws on a constraint failure.
        return "UPDATE OR ABORT `downloadlist_item` SET `history_id` = ?,`totalSize` = ?,`completedSize` = ?,`URL` = ?,`LocalPath` = ?,`fileName` = ?,`petname` = ?,`downnloadStatus` = ?,`errinfo` = ?,`Durationid` = ? WHERE `history_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, downsongItem value) {
        __bind(stmt, value);
        // The row is found by the item's downloadId, and SET writes the same id back, so an update
        // never moves a row to another key.
        stmt.bindString(11, value.getDownloadId());
      }
    };
    this.__preparedStmtOfDeleteAlldownloadlist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose LocalPath is empty or NULL fail the test and are kept.
        return "DELETE FROM downloadlist_item where LocalPath!=''";
      }
    };
    this.__preparedStmtOfDeletedownloadlistByid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM downloadlist_item where LocalPath!='' and history_id=?";
      }
    };
  }

  // Positions 1 to 10 follow the column list of both the insert and the update, for example 1
  // history_id, 5 LocalPath, 10 Durationid. Reordering a line here without changing both queries
  // writes values into the wrong columns.
  private static void __bind(SupportSQLiteStatement stmt, downsongItem value) {
    stmt.bindString(1, value.getDownloadId());
    stmt.bindLong(2, value.getTotalSize());
    stmt.bindLong(3, value.getCompletedSize());
    stmt.bindString(4, value.getUrl());
    stmt.bindString(5, value.getSaveDirPath());
    stmt.bindString(6, value.getFileName());
    stmt.bindString(7, value.getPetname());
    stmt.bindLong(8, value.getDownnloadStatus());
    stmt.bindString(9, value.getErrinfo());
    stmt.bindLong(10, value.getAddTime());
  }

  @Override
  public Long insertdownloadlist(final downsongItem historyItem) {
    // Throws if a coroutine-held transaction is active on this thread; the transaction then makes
    // the insert all-or-nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the rowid of the inserted row, or of the replacing row when REPLACE applied.
      final Long _result = __insertionAdapterOfdownsongItem.insertAndReturnId(historyItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final downsongItem historyItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is dropped here, so a caller cannot tell
      // whether any row matched.
      __updateAdapterOfdownsongItem.handle(historyItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAlldownloadlist() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, after endTransaction, so the next caller can
    // reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlldownloadlist.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 0 when every row has an empty LocalPath.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAlldownloadlist.release(_stmt);
    }
  }

  @Override
  public int deletedownloadlistByid(final String itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletedownloadlistByid.acquire();
    // A row with this id but an empty LocalPath stays, and the call returns 0.
    _stmt.bindString(1, itemId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletedownloadlistByid.release(_stmt);
    }
  }

  @Override
  public downsongItem getdownloadlistById(final String itemId) {
    // There is no LIMIT, so if several rows carried this id, the first one SQLite returns is used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM downloadlist_item where history_id=?", 1);
    _statement.bindString(1, itemId);
    final List<downsongItem> _list = __query(_statement);
    // No matching row gives null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<downsongItem> getAlllist() {
    // GROUP BY gives one row per history_id, and SQLite takes the other columns from some row of
    // that group. Results are ordered oldest Durationid first, for example 100 before 250.
    return __query(RoomSQLiteQuery.acquire("SELECT * FROM downloadlist_item group by history_id ORDER BY Durationid asc", 0));
  }

  @Override
  public List<downsongItem> getdowninglist() {
    // Same grouping and order, restricted to rows whose URL is empty.
    return __query(RoomSQLiteQuery.acquire("SELECT * FROM downloadlist_item where URL='' group by history_id ORDER BY Durationid asc", 0));
  }

  private List<downsongItem> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor before reading it, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws here
      // rather than while reading rows.
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfCompletedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSize");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
      final int _cursorIndexOfSaveDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "LocalPath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfPetname = CursorUtil.getColumnIndexOrThrow(_cursor, "petname");
      final int _cursorIndexOfDownnloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downnloadStatus");
      final int _cursorIndexOfErrinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errinfo");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Durationid");
      // Pre-sized to the row count; zero rows give an empty list, never null.
      final List<downsongItem> _result = new ArrayList<downsongItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final downsongItem _item = new downsongItem();
        _item.setDownloadId(_cursor.getString(_cursorIndexOfDownloadId));
        _item.setTotalSize(_cursor.getLong(_cursorIndexOfTotalSize));
        _item.setCompletedSize(_cursor.getLong(_cursorIndexOfCompletedSize));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setSaveDirPath(_cursor.getString(_cursorIndexOfSaveDirPath));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setPetname(_cursor.getString(_cursorIndexOfPetname));
        _item.setDownnloadStatus(_cursor.getInt(_cursorIndexOfDownnloadStatus));
        _item.setErrinfo(_cursor.getString(_cursorIndexOfErrinfo));
        _item.setAddTime(_cursor.getLong(_cursorIndexOfAddTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Every mapped field is read as a String, long or int, so no converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

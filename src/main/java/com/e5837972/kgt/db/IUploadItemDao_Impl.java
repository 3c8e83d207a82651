/*
 * Stores and reads upload tasks in the SQLite table `song_upload` through Room, turning each
 * uploadsongItem into one row and back. The constructor builds two entity adapters and two shared
 * delete statements once, and the public methods reuse them. Every write runs inside its own
 * transaction that commits only after the statement succeeds. Every read builds a pooled query,
 * maps each cursor row onto a new uploadsongItem field by field, and releases the cursor and query
 * in a finally block. Field 3 of the item, completedSize, is written to and read from the
 * `album_author` column in every path.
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

import com.e5837972.kgt.model.uploadsongItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IUploadItemDao_Impl implements IUploadItemDao {
  // Database that every method runs against; it supplies the transactions and the cursors, and
  // every adapter and shared statement is tied to it.
  private final RoomDatabase __db;

  // Inserts a whole item, filling all ten columns in the order given by its SQL text.
  private final EntityInsertionAdapter<uploadsongItem> __insertionAdapterOfuploadsongItem;

  // Rewrites all ten columns of the row whose uploadId matches the item's uploadId.
  private final EntityDeletionOrUpdateAdapter<uploadsongItem> __updateAdapterOfuploadsongItem;

  // Reusable statement for clearing the table; each user acquires it before binding and releases
  // it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUploadSong;

  // Reusable statement for deleting by uploadId, shared by deleteUploadSongBYid and deleteTask.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUploadSongBYid;

  public IUploadItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfuploadsongItem = new EntityInsertionAdapter<uploadsongItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row colliding with an existing row on a unique or primary key is
        // deleted and this one stored, so inserting an item whose key already exists overwrites it
        // instead of failing.
        return "INSERT OR REPLACE INTO `song_upload` (`uploadId`,`totalSize`,`album_author`,`url`,`uploadFilepath`,`fileName`,`formvalue`,`uploadStatus`,`errinfo`,`addTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, uploadsongItem value) {
        // Each nullable String is bound as SQL NULL when absent, because bindString does not take
        // null; positions 1 to 10 must stay in the same order as the column list above.
        if (value.getUploadId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUploadId());
        }
        stmt.bindLong(2, value.getTotalSize());
        // completedSize goes into `album_author`, and the readers below take it back from that
        // same column, so the two sides must change together.
        stmt.bindLong(3, value.getCompletedSize());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getUploadFilepath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUploadFilepath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getFormvalue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFormvalue());
        }
        stmt.bindLong(8, value.getUploadStatus());
        if (value.getErrinfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getErrinfo());
        }
        // addTime is the sort key used by both list queries.
        stmt.bindLong(10, value.getAddTime());
      }
    };
    this.__updateAdapterOfuploadsongItem = new EntityDeletionOrUpdateAdapter<uploadsongItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement; parameter 11 selects the row
        // by its current uploadId, and parameters 1 to 10 overwrite every column, including
        // uploadId itself.
        return "UPDATE OR ABORT `song_upload` SET `uploadId` = ?,`totalSize` = ?,`album_author` = ?,`url` = ?,`uploadFilepath` = ?,`fileName` = ?,`formvalue` = ?,`uploadStatus` = ?,`errinfo` = ?,`addTime` = ? WHERE `uploadId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, uploadsongItem value) {
        if (value.getUploadId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUploadId());
        }
        stmt.bindLong(2, value.getTotalSize());
        stmt.bindLong(3, value.getCompletedSize());
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getUploadFilepath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUploadFilepath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileName());
        }
        if (value.getFormvalue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFormvalue());
        }
        stmt.bindLong(8, value.getUploadStatus());
        if (value.getErrinfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getErrinfo());
        }
        stmt.bindLong(10, value.getAddTime());
        // A null uploadId binds NULL here, and `uploadId = NULL` is never true in SQL, so such an
        // update changes no row and raises no error.
        if (value.getUploadId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUploadId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllUploadSong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE FROM song_upload";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUploadSongBYid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows by exact uploadId; a NULL argument matches nothing.
        final String _query = "DELETE FROM song_upload where  uploadId=?";
        return _query;
      }
    };
  }

  @Override
  public Long insertUploadSong(final uploadsongItem historyItem) {
    // Guard run before any blocking transaction is opened on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row, not the uploadId string.
      final Long _result = __insertionAdapterOfuploadsongItem.insertAndReturnId(historyItem);
      // Marks the transaction to commit; if the insert throws, this line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final uploadsongItem historyItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE; the count of changed rows is dropped, so a caller cannot tell
      // whether any row matched.
      __updateAdapterOfuploadsongItem.handle(historyItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllUploadSong() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and is handed back only after the
    // transaction ends, so it can be reused on the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUploadSong.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; for example, a table of 3 rows gives 3, and an empty
      // table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released even when the delete throws, so the shared statement stays available to later
      // calls.
      __preparedStmtOfDeleteAllUploadSong.release(_stmt);
    }
  }

  @Override
  public int deleteUploadSongBYid(final String itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadSongBYid.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns 0.
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploadSongBYid.release(_stmt);
    }
  }

  @Override
  public int deleteTask(final String itemId) {
    // Uses the same shared statement and the same SQL as deleteUploadSongBYid, so it binds,
    // deletes and counts in exactly the same way.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploadSongBYid.acquire();
    int _argIndex = 1;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUploadSongBYid.release(_stmt);
    }
  }

  @Override
  public List<uploadsongItem> getAllUploadSong() {
    // Newest first by addTime: rows with addTime 100, 300 and 200 come back in the order 300, 200,
    // 100.
    final String _sql = "SELECT * FROM song_upload ORDER BY addTime DESC";
    // Pooled query with zero bound arguments; it must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passes no cancellation signal, so the query runs to completion; the cursor is closed in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; a missing column throws at this
      // point instead of yielding a wrong value.
      final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      // Reads `album_author` back into completedSize, mirroring how the insert and update adapters
      // bind it.
      final int _cursorIndexOfCompletedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "album_author");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUploadFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilepath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFormvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "formvalue");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfErrinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errinfo");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<uploadsongItem> _result = new ArrayList<uploadsongItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final uploadsongItem _item;
        _item = new uploadsongItem();
        final String _tmpUploadId;
        // String columns are checked for NULL so the item gets null; the numeric columns below are
        // read directly, and Android's cursor reads a NULL number as 0.
        if (_cursor.isNull(_cursorIndexOfUploadId)) {
          _tmpUploadId = null;
        } else {
          _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
        }
        _item.setUploadId(_tmpUploadId);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpCompletedSize;
        _tmpCompletedSize = _cursor.getLong(_cursorIndexOfCompletedSize);
        _item.setCompletedSize(_tmpCompletedSize);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpUploadFilepath;
        if (_cursor.isNull(_cursorIndexOfUploadFilepath)) {
          _tmpUploadFilepath = null;
        } else {
          _tmpUploadFilepath = _cursor.getString(_cursorIndexOfUploadFilepath);
        }
        _item.setUploadFilepath(_tmpUploadFilepath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFormvalue;
        if (_cursor.isNull(_cursorIndexOfFormvalue)) {
          _tmpFormvalue = null;
        } else {
          _tmpFormvalue = _cursor.getString(_cursorIndexOfFormvalue);
        }
        _item.setFormvalue(_tmpFormvalue);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final String _tmpErrinfo;
        if (_cursor.isNull(_cursorIndexOfErrinfo)) {
          _tmpErrinfo = null;
        } else {
          _tmpErrinfo = _cursor.getString(_cursorIndexOfErrinfo);
        }
        _item.setErrinfo(_tmpErrinfo);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        _item.setAddTime(_tmpAddTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed on both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<uploadsongItem> deleteUploadingTasks() {
    // Reads only; rows whose uploadStatus is anything but 5 are returned newest first, and a row
    // whose uploadStatus is NULL is also left out, because NULL<>5 is not true in SQL.
    final String _sql = "SELECT * FROM song_upload WHERE uploadStatus<>5 ORDER BY addTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfCompletedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "album_author");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUploadFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilepath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFormvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "formvalue");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfErrinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errinfo");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      // Rows are mapped onto items exactly as in getAllUploadSong, column for column.
      final List<uploadsongItem> _result = new ArrayList<uploadsongItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final uploadsongItem _item;
        _item = new uploadsongItem();
        final String _tmpUploadId;
        if (_cursor.isNull(_cursorIndexOfUploadId)) {
          _tmpUploadId = null;
        } else {
          _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
        }
        _item.setUploadId(_tmpUploadId);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final long _tmpCompletedSize;
        // Same column pairing as the other readers: `album_author` supplies completedSize.
        _tmpCompletedSize = _cursor.getLong(_cursorIndexOfCompletedSize);
        _item.setCompletedSize(_tmpCompletedSize);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpUploadFilepath;
        if (_cursor.isNull(_cursorIndexOfUploadFilepath)) {
          _tmpUploadFilepath = null;
        } else {
          _tmpUploadFilepath = _cursor.getString(_cursorIndexOfUploadFilepath);
        }
        _item.setUploadFilepath(_tmpUploadFilepath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFormvalue;
        if (_cursor.isNull(_cursorIndexOfFormvalue)) {
          _tmpFormvalue = null;
        } else {
          _tmpFormvalue = _cursor.getString(_cursorIndexOfFormvalue);
        }
        _item.setFormvalue(_tmpFormvalue);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final String _tmpErrinfo;
        if (_cursor.isNull(_cursorIndexOfErrinfo)) {
          _tmpErrinfo = null;
        } else {
          _tmpErrinfo = _cursor.getString(_cursorIndexOfErrinfo);
        }
        _item.setErrinfo(_tmpErrinfo);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        _item.setAddTime(_tmpAddTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Freed in finally for the same reason as in getAllUploadSong.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public uploadsongItem getUploadSongById(final String itemId) {
    final String _sql = "SELECT * FROM song_upload WHERE uploadId = ?";
    // One argument slot, filled with the id below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, so no row matches and the method returns null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfCompletedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "album_author");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUploadFilepath = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadFilepath");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFormvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "formvalue");
      final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
      final int _cursorIndexOfErrinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "errinfo");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final uploadsongItem _result;
      // Only the first matching row is mapped; if a second row existed with the same uploadId, it
      // would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new uploadsongItem();
        final String _tmpUploadId;
        if (_cursor.isNull(_cursorIndexOfUploadId)) {
          _tmpUploadId = null;
        } else {
          _tmpUploadId = _cursor.getString(_cursorIndexOfUploadId);
        }
        _result.setUploadId(_tmpUploadId);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final long _tmpCompletedSize;
        // completedSize again comes from `album_author`, matching the write side.
        _tmpCompletedSize = _cursor.getLong(_cursorIndexOfCompletedSize);
        _result.setCompletedSize(_tmpCompletedSize);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpUploadFilepath;
        if (_cursor.isNull(_cursorIndexOfUploadFilepath)) {
          _tmpUploadFilepath = null;
        } else {
          _tmpUploadFilepath = _cursor.getString(_cursorIndexOfUploadFilepath);
        }
        _result.setUploadFilepath(_tmpUploadFilepath);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFormvalue;
        if (_cursor.isNull(_cursorIndexOfFormvalue)) {
          _tmpFormvalue = null;
        } else {
          _tmpFormvalue = _cursor.getString(_cursorIndexOfFormvalue);
        }
        _result.setFormvalue(_tmpFormvalue);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _result.setUploadStatus(_tmpUploadStatus);
        final String _tmpErrinfo;
        if (_cursor.isNull(_cursorIndexOfErrinfo)) {
          _tmpErrinfo = null;
        } else {
          _tmpErrinfo = _cursor.getString(_cursorIndexOfErrinfo);
        }
        _result.setErrinfo(_tmpErrinfo);
        final long _tmpAddTime;
        _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
        _result.setAddTime(_tmpAddTime);
      } else {
        // No matching row gives null instead of an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps directly to a String, long or int, so this DAO needs no type converters and
  // the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

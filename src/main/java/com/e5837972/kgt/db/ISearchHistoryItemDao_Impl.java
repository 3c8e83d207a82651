/*
 * Stores search keywords with a timestamp in one table. Inserts and updates share one OR REPLACE
 * insertion adapter. Each of the three deletes reuses its own shared prepared statement, which it
 * acquires, binds, runs in a transaction and releases. Reads acquire a pooled query, map rows
 * through __entityCursorConverter and release the query. Lookup by id or by keyword returns the
 * first matching row, or null.
 */
package com.e5837972.kgt.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.e5837972.kgt.model.SearchHistoryItem;

import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the history_item_search table (history_id, keyword, destroy_time), in the form
 * room-compiler writes. history_id is generated: an item_id of 0 inserts a new row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ISearchHistoryItemDao_Impl implements ISearchHistoryItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryItem> __insertionAdapterOfSearchHistoryItem;

  // Each SharedSQLiteStatement keeps one compiled statement for reuse across calls; every acquire
  // must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchHistoryByKeyword;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public ISearchHistoryItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryItem = new EntityInsertionAdapter<SearchHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL when item_id is 0, so SQLite assigns the key; any other id is
        // written as given and, under OR REPLACE, overwrites a row with that id. E.g. item_id 0
        // adds a row, item_id 7 rewrites row 7.
        return "INSERT OR REPLACE INTO `history_item_search` (`history_id`,`keyword`,`destroy_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryItem value) {
        stmt.bindLong(1, value.getItem_id());
        stmt.bindString(2, value.getItemKeyword());
        stmt.bindLong(3, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM history_item_search where history_id=?";
      }
    };
    this.__preparedStmtOfDeleteSearchHistoryByKeyword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM history_item_search where keyword=?";
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM history_item_search";
      }
    };
  }

  @Override
  public Long insertHistory(final SearchHistoryItem historyItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid written, e.g. the new key SQLite chose when item_id was 0.
      final Long _result = __insertionAdapterOfSearchHistoryItem.insertAndReturnId(historyItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SearchHistoryItem historyItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same OR REPLACE statement as insertHistory, so updating an item whose item_id is 0 inserts
      // a new row rather than changing an existing one.
      __insertionAdapterOfSearchHistoryItem.insert(historyItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SearchHistoryItem getHistoryById(final String itemId) {
    final String _sql = "SELECT * FROM history_item_search where history_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A query with no rows gives null; if several rows match, only the first is converted.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchHistoryItem> getAllHistory() {
    final String _sql = "SELECT * FROM history_item_search ORDER BY destroy_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized from getCount, so an empty table yields an empty list rather than null.
      final List<SearchHistoryItem> _result = new ArrayList<SearchHistoryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchHistoryItem> getTop10History() {
    // Rows are ordered by destroy_time, earliest first.
    final String _sql = "SELECT * FROM history_item_search ORDER BY destroy_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SearchHistoryItem> _result = new ArrayList<SearchHistoryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SearchHistoryItem getHistoryByKeyWord(final String keyWords) {
    final String _sql = "SELECT * FROM history_item_search where keyword=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, keyWords);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // When several rows hold the same keyword, only the first one the cursor returns is
      // converted.
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteSearchHistory(final int itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchHistory.acquire();
    // The int id widens to long for binding.
    _stmt.bindLong(1, itemId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement goes back for reuse even if the delete
      // throws.
      __preparedStmtOfDeleteSearchHistory.release(_stmt);
    }
  }

  @Override
  public int deleteSearchHistoryByKeyword(final String keyword) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchHistoryByKeyword.acquire();
    _stmt.bindString(1, keyword);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSearchHistoryByKeyword.release(_stmt);
    }
  }

  @Override
  public int deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    // Takes no parameters, so nothing is bound before it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  private SearchHistoryItem __entityCursorConverter(final Cursor _cursor) {
    // Indexes are looked up by column name on each call, so the mapping does not depend on the
    // column order of SELECT *; an absent column throws.
    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
    final int _cursorIndexOfItemKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "destroy_time");
    final SearchHistoryItem _item = new SearchHistoryItem();
    _item.setItem_id(_cursor.getInt(_cursorIndexOfItemId));
    // A NULL keyword is read back as "", so an item read here never has a null keyword.
    _item.setItemKeyword(_cursor.isNull(_cursorIndexOfItemKeyword) ? "" : _cursor.getString(_cursorIndexOfItemKeyword));
    _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters: the fields read are an int, a String and a long.
    return Collections.emptyList();
  }
}

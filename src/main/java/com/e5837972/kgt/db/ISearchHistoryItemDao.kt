/*
 * Room DAO for history_item_search. REPLACE inserts keep one row per key, lookups go by history_id
 * or keyword, and deletes by id, by keyword or for all rows return the count removed.
 */
package com.e5837972.kgt.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.e5837972.kgt.model.SearchHistoryItem

@Dao
interface ISearchHistoryItemDao {
    ///Add日志 因为使用了 OnConflictStrategy.REPLACE 参数，所以插入相同 key 的插入新的原纪录会被删除
    @Insert(onConflict = OnConflictStrategy.REPLACE) //如果已存在相同的 key ，就新增
    fun insertHistory(historyItem: SearchHistoryItem):Long? //插入

    @Insert(onConflict = OnConflictStrategy.REPLACE) //如果已存在相同的 key ，就更新
    fun update(historyItem: SearchHistoryItem)

    @Query("SELECT * FROM history_item_search where history_id=:itemId")
    fun getHistoryById(itemId: String): SearchHistoryItem

    @Query("SELECT * FROM history_item_search ORDER BY destroy_time asc")
    fun getAllHistory(): List<SearchHistoryItem>

    /**
     * No LIMIT is applied, so this returns every row in destroy_time order, the same as
     * getAllHistory.
     */
    @Query("SELECT * FROM history_item_search ORDER BY destroy_time asc")
    fun getTop10History(): List<SearchHistoryItem>

    @Query("SELECT * FROM history_item_search where keyword=:keyWords")
    fun getHistoryByKeyWord(keyWords: String): SearchHistoryItem

    @Query("DELETE FROM history_item_search where history_id=:itemId")
    fun deleteSearchHistory(itemId: Int): Int

    /**
     * Removes every row with that keyword, while getHistoryByKeyWord reads back only one.
     */
    @Query("DELETE FROM history_item_search where keyword=:keyword")
    fun deleteSearchHistoryByKeyword(keyword: String): Int

    @Query("DELETE FROM history_item_search")
    fun deleteAllHistory(): Int
}

/*
 * Room DAO for the history_item table. It inserts or replaces rows, reads them in destroy_time
 * order and deletes them by combinations of flags and ids. Each delete returns the number of rows
 * it removed.
 */
package com.e5837972.kgt.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.e5837972.kgt.model.HistoryItem

@Dao
interface IHistoryItemDao {
    //Add日志 因为使用了 OnConflictStrategy.REPLACE 参数，所以插入相同 key 的插入新的原纪录会被删除
    @Insert(onConflict = OnConflictStrategy.REPLACE) //如果已存在相同的 key ，就新增
    fun insertHistory(historyItem: HistoryItem): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE) //如果已存在相同的 key ，就更新
    fun update(historyItem: HistoryItem)

    @Query("SELECT * FROM history_item where history_id=:itemId")
    fun getHistoryById(itemId: String): HistoryItem

    @Query("SELECT * FROM history_item ORDER BY destroy_time asc")
    fun getAllHistory(): List<HistoryItem>

    /**
     * A row is removed only when both flags and history_id all match. If nothing matches, the
     * result is 0.
     */
    @Query("DELETE FROM history_item where isdj=:isdj AND isalbum=:isalbum AND history_id=:itemId")
    fun deleteradioHistory(isdj: Boolean, isalbum: Boolean, itemId: String): Int

    @Query("DELETE FROM history_item")
    fun deleteAllHistory(): Int

    @Query("DELETE FROM history_item where isdj=:isdj AND history_id=:itemId")
    fun deleteDJHistory(isdj: Boolean, itemId: String): Int
    /**
     * Matches on AlbumId, not history_id, so every history row of that album is removed in one
     * call.
     */
    @Query("DELETE FROM history_item where isalbum=:isalbum AND AlbumId=:itemId")
    fun deletealbumHistory(isalbum: Boolean, itemId: String): Int
    /**
     * Grouping by history_id keeps one row per id, so repeated entries for the same item come back
     * once.
     */
    @Query("SELECT *  FROM history_item WHERE isalbum=:isalbum AND isdj=:isdj  group by history_id ORDER BY destroy_time asc")
    fun getradioHistory(isalbum: Boolean, isdj: Boolean): List<HistoryItem>
    /**
     * Grouping by destroy_time merges rows that share a timestamp into one result row.
     * getDJHistory below does the same.
     */
    @Query("SELECT * FROM history_item where isalbum=:item group by destroy_time ORDER BY destroy_time asc")
    fun getalbumHistory(item: Boolean): List<HistoryItem>
    @Query("SELECT * FROM history_item where isdj=:item group by destroy_time ORDER BY destroy_time asc")
    fun getDJHistory(item: Boolean): List<HistoryItem>
    /**
     * Returns at most one row, the one with the smallest destroy_time. The list is empty when the
     * table is empty.
     */
    @Query("SELECT * FROM history_item ORDER BY destroy_time asc LIMIT 1")
    fun getTop1History(): List<HistoryItem>
}

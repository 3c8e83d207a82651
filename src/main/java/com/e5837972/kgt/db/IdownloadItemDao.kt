/*
 * Room DAO for downloadlist_item. Rows are replaced when a key already exists, listed one per
 * history_id in Durationid order, and deleted only when LocalPath holds a value.
 */
package com.e5837972.kgt.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.e5837972.kgt.model.downsongItem

@Dao
interface IdownloadItemDao {
    //Add日志 因为使用了 OnConflictStrategy.REPLACE 参数，所以插入相同 key 的插入新的原纪录会被删除
    @Insert(onConflict = OnConflictStrategy.REPLACE) //如果已存在相同的 key ，就新增
    fun insertdownloadlist(historyItem: downsongItem): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE) //如果已存在相同的 key ，就更新
    fun update(historyItem: downsongItem)

    /**
     * The return type is nullable, so an unknown id gives null rather than an entity.
     */
    @Query("SELECT * FROM downloadlist_item where history_id=:itemId")
    fun getdownloadlistById(itemId: String): downsongItem?

    @Query("SELECT * FROM downloadlist_item group by history_id ORDER BY Durationid asc")
    fun getAlllist(): List<downsongItem>

    /**
     * Picks rows whose URL column is empty, one per history_id.
     */
    @Query("SELECT * FROM downloadlist_item where URL='' group by history_id ORDER BY Durationid asc")
    fun getdowninglist(): List<downsongItem>

    @Query("DELETE FROM downloadlist_item where LocalPath!=''")
    fun deleteAlldownloadlist(): Int

    /**
     * A row with an empty LocalPath stays even when its id matches, and the call then returns 0.
     */
    @Query("DELETE FROM downloadlist_item where LocalPath!='' and history_id=:itemId")
    fun deletedownloadlistByid(itemId: String): Int
}

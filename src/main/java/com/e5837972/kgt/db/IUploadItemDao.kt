/*
 * Room DAO for upload_item rows, listed in timenow order, where the StateInt value decides which
 * rows some queries touch.
 */
package com.e5837972.kgt.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.e5837972.kgt.model.uploadsongItem

@Dao
interface IUploadItemDao {
    //Add日志 因为使用了 OnConflictStrategy.REPLACE 参数，所以插入相同 key 的插入新的原纪录会被删除
    @Insert(onConflict = OnConflictStrategy.REPLACE) //如果已存在相同的 key ，就新增
    fun insertUploadSong(historyItem: uploadsongItem): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE) //如果已存在相同的 key ，就更新
    fun update(historyItem: uploadsongItem)

    @Query("SELECT * FROM upload_item where history_id=:itemId")
    fun getUploadSongById(itemId: String): uploadsongItem

    @Query("SELECT * FROM upload_item ORDER BY timenow asc")
    fun getAllUploadSong(): List<uploadsongItem>

    /**
     * Only selects and never deletes. It returns rows whose StateInt is below 3, oldest timenow
     * first.
     */
    @Query("SELECT * FROM upload_item WHERE StateInt <3 ORDER BY timenow asc")
    fun deleteUploadingTasks():List<uploadsongItem>

    @Query("DELETE FROM upload_item where history_id=:itemId")
    fun deleteUploadSongBYid(itemId:String):Int

    /**
     * Deletes only when StateInt is above 3. A row at state 3 or lower stays, and the call returns
     * 0.
     */
    @Query("DELETE FROM upload_item where history_id=:itemId AND StateInt >3")
    fun deleteTask(itemId:String):Int
    @Query("DELETE FROM upload_item")
    fun deleteAllUploadSong():Int
}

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

    @Query("SELECT * FROM song_upload WHERE uploadId = :itemId")
    fun getUploadSongById(itemId: String): uploadsongItem?

    /**
     * Newest addTime first.
     */
    @Query("SELECT * FROM song_upload ORDER BY addTime DESC")
    fun getAllUploadSong(): List<uploadsongItem>

    /**
     * Only reads rows whose uploadStatus is not 5, newest first. It removes nothing.
     */
    @Query("SELECT * FROM song_upload WHERE uploadStatus<>5 ORDER BY addTime DESC")
    fun deleteUploadingTasks():List<uploadsongItem>

    @Query("DELETE FROM song_upload where  uploadId=:itemId")
    fun deleteUploadSongBYid(itemId:String):Int

    /**
     * Same statement as deleteUploadSongBYid.
     */
    @Query("DELETE FROM song_upload where  uploadId=:itemId")
    fun deleteTask(itemId:String):Int
    @Query("DELETE FROM song_upload")
    fun deleteAllUploadSong():Int
}

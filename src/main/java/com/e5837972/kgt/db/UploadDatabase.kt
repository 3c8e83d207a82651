/*
 * Room database stored in song_upload.db and built once through SingletonHolder.
 * allowMainThreadQueries lets its upload DAO run on the UI thread.
 */
package com.e5837972.kgt.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class UploadDatabase : RoomDatabase() {
    abstract fun uploadsongDao(): IUploadItemDao

    //Singleton
    companion object : SingletonHolder<UploadDatabase, Context>({ context ->
        Room.databaseBuilder(context.applicationContext, UploadDatabase::class.java, "song_upload.db").allowMainThreadQueries().build()
    })
}

/*
 * Room database stored in downloadlist.db and built once through SingletonHolder.
 * allowMainThreadQueries lets its download DAO run on the UI thread.
 */
package com.e5837972.kgt.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class DownloadDatabase : RoomDatabase() {
    abstract fun downloadDao(): IdownloadItemDao

    //Singleton
    companion object : SingletonHolder<DownloadDatabase, Context>({ context ->
        Room.databaseBuilder(context.applicationContext, DownloadDatabase::class.java, "downloadlist.db").allowMainThreadQueries().build()
    })
}

/*
 * Room database stored in dlisten_history.db and built once through SingletonHolder. Unlike the
 * download and upload databases, it does not allow queries on the main thread.
 */
package com.e5837972.kgt.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class HistoryDatabase : RoomDatabase() {

    abstract fun historyDao(): IHistoryItemDao

    //Singleton
    companion object : SingletonHolder<HistoryDatabase, Context>({ context ->
        Room.databaseBuilder(context.applicationContext, HistoryDatabase::class.java, "dlisten_history.db").build()
    })
}

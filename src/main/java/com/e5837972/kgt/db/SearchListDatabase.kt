/*
 * Room database stored in search_history.db and built once through SingletonHolder. Its search
 * history DAO must be called off the main thread.
 */
package com.e5837972.kgt.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class SearchListDatabase : RoomDatabase() {
    abstract fun searhistoryDao(): ISearchHistoryItemDao

    //Singleton
    companion object : SingletonHolder<SearchListDatabase, Context>({ context ->
        Room.databaseBuilder(context.applicationContext, SearchListDatabase::class.java, "search_history.db").build()
    })
}

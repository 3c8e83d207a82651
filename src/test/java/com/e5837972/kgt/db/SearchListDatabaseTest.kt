package com.e5837972.kgt.db

import android.app.Application
import com.e5837972.kgt.model.SearchHistoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchListDatabaseTest {
    private fun item(keyword: String, time: Long) = SearchHistoryItem().apply {
        itemKeyword = keyword
        updateTime = time
    }

    @Test
    fun storesKeywordsAndReadsThemBackOldestFirst() = Executors.newSingleThreadExecutor().submit {
        // the database refuses the main thread, as the app's callers know
        val dao = SearchListDatabase.getInstance(RuntimeEnvironment.getApplication()).searhistoryDao()
        dao.insertHistory(item("house", 20))
        dao.insertHistory(item("remix", 10))
        assertEquals(listOf("remix", "house"), dao.getTop10History().map { it.itemKeyword })

        val house = dao.getHistoryByKeyWord("house")
        house.updateTime = 5
        dao.update(house)
        assertEquals(listOf("house", "remix"), dao.getAllHistory().map { it.itemKeyword })
        assertEquals(1, dao.deleteSearchHistory(house.item_id))
        assertNull(dao.getHistoryByKeyWord("house"))
        assertEquals(1, dao.deleteAllHistory())
    }.get().let { }
}

/*
 * Manages search keywords: history rows in a local database through the searhistoryDao, and hot
 * words fetched from the server. Database work runs inside ensureBackgroundThread, and network
 * work runs inside launchSilent. Results reach the UI only through postValue on the LiveData
 * fields, since none of these methods run on the main thread. Adding a keyword updates or inserts
 * a row, which the next history load then reads.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.e5837972.commons.helpers.ensureBackgroundThread
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.db.SearchListDatabase
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.model.SearchHistoryItem
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.searchlist.SearchData
import com.e5837972.kgt.net.data.searchlist.SearchListBack
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.gson.reflect.TypeToken

class SearchViewModel(val app: Application) : BaseViewModel(app) {

    val TAG = "MainViewModel"

    //热门搜索词
    val mHotWorsList = MutableLiveData<SearchData>()

    //搜索历史
    val mHistoryWorsList = MutableLiveData<List<String>>()

    //删除历史
    val mdelHistoryWorsList = MutableLiveData<List<String>>()

    //搜索关键字
    val mSearchWords = MutableLiveData<String>()

    //查询搜索历史
    fun loadhistorywords() {
        ensureBackgroundThread {

               var all_history = ArrayList<String>()
                var top_keywords = SearchListDatabase.getInstance(XimalayaKotlin.context).searhistoryDao().getTop10History()
                // Rows with an empty keyword are deleted as they are met rather than listed, so
                // loading history also prunes blank entries.
                for (key in top_keywords) {
                    if(!TextUtils.isEmpty(key.itemKeyword)) {
                        all_history.add(key.itemKeyword.trim())
                    }else{
                        SearchListDatabase.getInstance(XimalayaKotlin.context).searhistoryDao().deleteSearchHistory(key.item_id)
                    }
                }
                // An empty history posts nothing, so observers keep the last list they received.
                if(all_history.size > 0) mHistoryWorsList.postValue(all_history)


        }
    }

    //添加搜索记录
    fun addhistorywords(words: String) {
        ensureBackgroundThread {



                //新增关键字
                var model = SearchListDatabase.getInstance(XimalayaKotlin.context).searhistoryDao().getHistoryByKeyWord(words.trim())

                // Lookup and storage both use the trimmed keyword, so "abc " and "abc" share one
                // row. An existing row only gets its updateTime refreshed, which avoids
                // duplicates.
                if (model != null) {
                    model.updateTime=DateUtil.transToTimeStamp(DateUtil.getNowDateTime())
                    SearchListDatabase.getInstance(XimalayaKotlin.context).searhistoryDao().update(model)

                } else {
                    // A new row stores the trimmed keyword and the current time as its timestamp.
                    model = SearchHistoryItem()
                    model.itemKeyword=words.trim()
                    model.updateTime=DateUtil.transToTimeStamp(DateUtil.getNowDateTime())
                    SearchListDatabase.getInstance(XimalayaKotlin.context).searhistoryDao().insertHistory(model)

                }


        }
    }

    //删除搜索历史
    fun clearhistorywords() {
        ensureBackgroundThread {

                SearchListDatabase.getInstance(XimalayaKotlin.context).searhistoryDao().deleteAllHistory()
                // An empty list is posted after deletion so observers can clear what they show.
                var all_history = ArrayList<String>()
                    mdelHistoryWorsList.postValue(all_history)

        }
    }

    //加载热门搜索词
    fun loadhotwors() {
        launchSilent {

            val basurl=BaseConfit().baseUrl
            val url= "$basurl/api/search/list"
            val params = HashMap<String,Any>()
            // Asks for the first page of 30 entries, sorted by yhits in descending order. The keys
            // for page size and page come from BaseConfit.
            params.put(BaseConfit().pageSize,30)
            params.put(BaseConfit().page,1)
            params.put("order","desc")
            params.put("sort","yhits")

            LogUtil.i("$url ")

            // A null response posts nothing, which leaves the previous hot word list in place.
            val responseBody = HttpUtils().post(url,params,object : TypeToken<SearchListBack>(){}.type) as SearchListBack?
            if(responseBody!=null) mHotWorsList.postValue(responseBody.data)



        }
    }



}

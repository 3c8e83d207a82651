/*
 * Holds LiveData fields that screens observe for upload records and the user's song list. Each
 * loader runs its work inside a block passed to BaseViewModel's launch helpers and posts its
 * result into its own field. Upload records come from the local UploadDatabase. The song list,
 * delete and edit calls are HTTP GETs sent with the stored member token as a "token" header. Every
 * result goes through postValue, so it reaches observers on the main thread whichever thread the
 * block runs on.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.db.UploadDatabase
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.model.uploadsongItem
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.net.data.songlist.backjson
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.gson.reflect.TypeToken

class UploadViewModel(val app: Application) : BaseViewModel(app) {

    val TAG = "UploadViewModel"

    /**
     * Replaced as a whole on each load with every row returned by getAllUploadSong, not merged
     * with the previous list.
     */
    val mUploadingList = MutableLiveData<List<uploadsongItem>>()
    /**
     * Gets the DAO from the database singleton built with XimalayaKotlin.getContext(); the !!
     * throws if the DAO comes back null.
     */
    fun loadUploadAll(mContext: Context) {
        launch(block = {
            val uploadDao = UploadDatabase.getInstance(XimalayaKotlin.getContext()).uploadsongDao()!!
            val list = uploadDao.getAllUploadSong()
            list.forEach {
                // Logs each record's status, completed size, total size and id; the list itself is
                // not changed before posting.
                LogUtil.e(it.uploadStatus.toString())
                LogUtil.e(it.completedSize.toString())
                LogUtil.e(it.totalSize.toString())
                LogUtil.e(it.uploadId.toString())
                LogUtil.e("==========================================")
            }
            mUploadingList.postValue(list)
        })
    }


    /**
     * Holds one page of the user's songs as parsed by HttpUtils into backjson.
     */
    val mMysongList = MutableLiveData<backjson>()
    // page 页码
    fun loadmysonglist(page :Int) {
        // Asks for the given page with GlobalUtil.config_pagenum rows, newest first by
        // songaddtime. The cast lets a null result through, but a non-null result of another type
        // throws ClassCastException.
        launchSilent(block = {

            var url= BaseConfit().getBaseUrl() + "/api/songlist/list_mysong"
            val params = HashMap<String, Any>()
            params["page"] = page
            params["limit"] = GlobalUtil.config_pagenum
            params["order"] = "desc"
            params["sort"] = "songaddtime"

            var headers = HashMap<String,Any>()
            headers["token"] = GlobalUtil.member_token

            val httpUtils = HttpUtils()
            var mType = object : TypeToken<backjson>() {}.type
            LogUtil.e("get: $url ,$params $mType")
            val data: Any? = httpUtils.get(url, params, mType,headers,false,null)
            LogUtil.i("$data ")
            var bs=data as backjson?
            mMysongList.postValue(bs)
        })

    }

    /**
     * Receives the server's reply to a delete; it is posted as null when the GET returns null.
     */
    val mDelsongStatus = MutableLiveData<dataResult>()
    /**
     * Sends the single song id under the "ids" key.
     */
    fun delsong(songid :Int) {
        launch(block = {

            var url= BaseConfit().getBaseUrl() + "/api/songlist/del"

            val params = HashMap<String, Any>()
            params["ids"] = songid

            var headers = HashMap<String,Any>()
            headers["token"] = GlobalUtil.member_token

            val httpUtils = HttpUtils()
            var mType = object : TypeToken<dataResult>() {}.type
            LogUtil.e("get: $url ,$params $mType")
            val data: Any? = httpUtils.get(url, params, mType,headers,false,null)
            LogUtil.i("$data ")
            var bs=data as dataResult?
            mDelsongStatus.postValue(bs)

        })
    }

    val mEditsongStatus = MutableLiveData<dataResult>()
    /**
     * Sends all five fields on every call, so the caller must pass current values even for fields
     * it does not change.
     */
    fun editsong(songid: Int, songname: String, sortid : Int,songfg: Int, songgetk : Int) {
        launch(block = {

            var url= BaseConfit().getBaseUrl() + "/api/songlist/edit"

            val params = HashMap<String, Any>()
            params["songid"] = songid
            params["songname"] = songname
            params["sortid"] = sortid
            params["songfg"] = songfg
            params["songgetk"] = songgetk

            var headers = HashMap<String,Any>()
            headers["token"] = GlobalUtil.member_token

            val httpUtils = HttpUtils()
            var mType = object : TypeToken<dataResult>() {}.type
            LogUtil.e("get: $url ,$params $mType")
            val data: Any? = httpUtils.get(url, params, mType,headers,false,null)
            LogUtil.i("$data ")
            var bs=data as dataResult?
            mEditsongStatus.postValue(bs)

        })
    }

    /**
     * No method in this class sets this value; callers post and observe the selected URI string
     * through it.
     */
    val mSelectURI = MutableLiveData<String>()

}

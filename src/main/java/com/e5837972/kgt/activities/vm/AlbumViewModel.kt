/*
 * Holds album screen state as LiveData and turns each public call into a coroutine started with
 * launch, which writes results back with postValue. The album song list lives only in memory: add
 * and delete change the current list and post it again. Album creation and edit-with-file send a
 * multipart-style parameter map through OkHttpHelper.upLoadFile and read the answer in callbacks.
 * Plain edit sends a token-headed HttpUtils.get. Failures on these three paths become a dataResult
 * whose first field is 0 and whose message is the exception text.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.lib.net.exception.RequestException
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.data.album.album_detail
import com.e5837972.kgt.net.data.album.album_list
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.net.data.songlist.backjson
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.Response

class AlbumViewModel(val app: Application) : BaseViewModel(app) {
  val TAG: String = "AlbumViewModel"
  val mAlbumInfo = MutableLiveData<album_detail>()
  val mAlbumSongList =  MutableLiveData<MutableList<Songinfo>>()
  /**
   * Written by albumAdd on success, on parse failure and on request error alike, so observers see
   * one status per callback.
   */
  val mAlbumAddStatus = MutableLiveData<dataResult>()
  val mAlbumEditStatus = MutableLiveData<dataResult>()
  val mAlbumList = MutableLiveData<album_list>()
  val mfavAlbumList = MutableLiveData<album_list>()
  val mAlbumListDelStatus = MutableLiveData<dataResult>()
  val mMyFavSongList = MutableLiveData<backjson>()
  val mIs_fav = MutableLiveData<dataResult>()
  val action_fav = MutableLiveData<dataResult>()
  val action_unfav = MutableLiveData<dataResult>()
  val action_zan_cai = MutableLiveData<dataResult>()
  val mSongList = MutableLiveData<backjson>()
  /**
   * Returns the LiveData's own list instance, not a copy, so changes made through it alter the
   * posted value directly.
   */
  val albumSonglist: MutableList<Songinfo>? get() = mAlbumSongList.value
  fun addAlbumSonglist(song: Songinfo) {
    LogUtil.i("addAlbumSonglist $song")
    // An empty or missing list is replaced; otherwise the current list is updated in place
    val current = albumSonglist
    var list: MutableList<Songinfo> = if (current.isNullOrEmpty()) ArrayList() else current
    // Duplicates are detected with equals; adding an equal song twice leaves one entry, yet the
    // list is still posted and observers still fire.
    if(!list.any { it == song })
      list.add(song)
    LogUtil.i("addAlbumSonglist $list")
    mAlbumSongList.postValue(list)
  }

  fun delAlbumSonglist(song: Songinfo) {
    val list = albumSonglist
    // Removes only the first equal element; when no list exists yet, nothing is removed and null
    // is posted.
    list?.remove(song)
    mAlbumSongList.postValue(list)
  }

  fun loadalbumsonglist(id: Int) {
    launch { loadAlbumSongList(id) }
  }

  fun loadalbumdetail(id: Int) {
    // The two-argument call inside launch resolves to a different function taking this view model,
    // not to this one-argument method.
    launch { loadalbumdetail(this@AlbumViewModel, id) }
  }

  fun albumAdd(title: String, content: String, file: String, ids: String) {
    launch {
      var path = """/api/albumlist/submit"""
      val targetUrl = BaseConfit().baseUrl + path
      val paramsMap: MutableMap<String, Any> = HashMap()
      paramsMap["file"] = file
      paramsMap["title"] = title
      paramsMap["content"] = content
      paramsMap["ids"] = ids
      paramsMap["category"] = "album"
      // The file entry is passed as a string with the text fields and the fixed category "album",
      // all in one map handed to upLoadFile.
      OkHttpHelper.upLoadFile(targetUrl, paramsMap, object : BaseCallback<Any>() {
        override fun onSuccess(response: Response, t: Any) {
          try {
            LogUtil.i(t.toString())
            // The callback delivers an untyped object, so it is serialized back to JSON and parsed
            // as dataResult; a shape Gson cannot map lands in the catch below.
            var result: dataResult = Gson().fromJson(
              Gson().toJson(t),
              dataResult::class.java
            )
            mAlbumAddStatus.postValue(result)
          } catch (ee: Exception) {
            LogUtil.e(ee.toString())
            var result: dataResult = dataResult(0, ee.toString(), "", "", "")
            mAlbumAddStatus.postValue(result)
          }
        }

        override fun onError(response: Response, errorCode: Int, e: Exception) {
          // The superclass handler runs before the failure status is built and posted.
          super.onError(response, errorCode, e)
          LogUtil.e("$e ,$errorCode")
          var result: dataResult = dataResult(0, e.toString(), "", "", "")
          mAlbumAddStatus.postValue(result)
        }
      })
    }
  }

  fun albumEdit_havefile(
    title: String,
    content: String,
    file: String,
    ids: String,
    id: Int
  ) {
    launch {
      try {
        val targetUrl = BaseConfit().baseUrl + """/api/albumlist/update"""
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["file"] = file
        paramsMap["title"] = title
        paramsMap["content"] = content
        paramsMap["ids"] = ids
        // Apart from the target path, the id entry is the only parameter that differs from
        // albumAdd.
        paramsMap["id"] = id
        paramsMap["category"] = "album"
        OkHttpHelper.upLoadFile(targetUrl, paramsMap, object : BaseCallback<Any>() {
          override fun onSuccess(response: Response, t: Any) {
            try {

              var result: dataResult = Gson().fromJson(
                Gson().toJson(t),
                dataResult::class.java
              )
              mAlbumEditStatus.postValue(result)
            } catch (ee: Exception) {
              LogUtil.e(ee.toString())
              var result: dataResult = dataResult(0, ee.toString(), "", "", "")
              mAlbumEditStatus.postValue(result)
            }
          }

          override fun onError(response: Response, errorCode: Int, e: Exception) {
            super.onError(response, errorCode, e)
            LogUtil.e("$e ,$errorCode")
            var result: dataResult = dataResult(0, e.toString(), "", "", "")
            mAlbumEditStatus.postValue(result)
          }
        })
      } catch (e: RequestException) {
        LogUtil.e(e.code.toString() + " ," + e.msg)
        var result: dataResult = dataResult(0, e.msg, "", "", "")
        mAlbumEditStatus.postValue(result)
      }
    }
  }

  fun albumEdit(
    title: String,
    content: String,
    ids: String,
    id: Int
  ) {
    launch {
      val targetUrl = BaseConfit().baseUrl + """/api/albumlist/update"""
      val paramsMap: HashMap<String, Any> = HashMap()
      paramsMap["title"] = title
      paramsMap["content"] = content
      paramsMap["ids"] = ids
      paramsMap["id"] = id
      // The member token is sent as a request header rather than as a parameter.
      var hd: HashMap<String, Any> = HashMap()
      hd["token"] = GlobalUtil.member_token
      var r = HttpUtils()
      var typetoken = object : TypeToken<dataResult>() {}
      val type = typetoken.type
      LogUtil.e("get: $targetUrl ,$paramsMap $type")
      // Unlike the upload paths, this call is not wrapped in a try, and its return value is posted
      // as is.
      var result = r.get<dataResult>(
        targetUrl,
        paramsMap,
        type!!,
        hd,
        false,
        null
      )
      LogUtil.i("$result ")
      mAlbumEditStatus.postValue(result)
    }
  }

  fun loadAlbumList(page: Int) {
    launch { loadAlbumListAction(page) }
  }
  fun loadMyAlbumList(page: Int) {
    launch { loadMyAlbumList(this@AlbumViewModel, page) }
  }
  fun delAlbumById(id: Int) {
    launch { delAlbumByIdAction(id) }
  }
  fun loadMyFavSongList(page: Int,limit: Int) {
    launch { loadMyFavSongList(this@AlbumViewModel, page, limit) }
  }
  fun loadSongList(page: Int,sort: String,order: String, search: String) {
    // The helper receives order before sort, the reverse of this method's parameter order.
    launch { loadSongList(this@AlbumViewModel, page, order, sort, search) }
  }
  fun fav(id: Int) {
    launch { favAction(id) }
  }
  fun unfav(id: Int) {
    launch { unfavAlbum(id) }
  }
  fun isfav(id: Int) {
    // When no member is logged in, no request is made and mIs_fav keeps whatever it held before.
    if(!GlobalUtil.member_islogin) return
    launch { isfavAction(id) }
  }
  fun loadMyFavAlbumList(page: Int, sort: String, order: String) {
    // As in loadSongList, order is passed ahead of sort to the helper.
    launch { loadMyFavAlbumList(this@AlbumViewModel, page, order, sort) }
  }
  fun zan(id: Int){
    launch { zanAlbum(id) }
  }
  fun bad(id: Int){
    // Like zan, this starts the request and returns at once; any outcome goes through the helper,
    // not through a return value.
    launch { badAction(id) }
  }
}

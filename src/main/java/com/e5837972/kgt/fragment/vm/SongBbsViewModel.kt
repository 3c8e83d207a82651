/*
 * Loads a song's comment pages and reply pages from the server, and sends like, dislike and
 * new-comment requests, each inside a coroutine started by launch. Every request builds a
 * parameter map, has HttpUtils parse the response into a Gson TypeToken type, and posts the result
 * to the LiveData for that operation. The posted result may be null, and postValue lets observers
 * receive it on the main thread. Write requests add the member token from GlobalUtil as a header.
 * Calls need no fixed order, and results from overlapping calls of one kind land in the same
 * LiveData.
 */
package com.e5837972.kgt.fragment.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.bbslist.BbsAddResult
import com.e5837972.kgt.net.data.bbslist.BbsReplyResult
import com.e5837972.kgt.net.data.bbslist.BbsResult
import com.e5837972.kgt.net.data.djinfo.Result_attion
import com.e5837972.kgt.net.entity.commnet_child_pageinfo
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SongBbsViewModel(app: Application): BaseViewModel(app) {
    val app = app
    /**
     * Holds the latest top-level comment page; it is null after clear or when a load returns
     * nothing.
     */
    val bbs_list_info = MutableLiveData<BbsResult>()
    val bbs_Reply_list_info = MutableLiveData<BbsReplyResult>()
    val action_Bbs_Zan = MutableLiveData<Result_attion>()
    val action_Bbs_Cai = MutableLiveData<Result_attion>()
    val action_Bbs_Add = MutableLiveData<BbsAddResult>()

    val tag = "SongBbsViewModel"
    /**
     * Posts null, so observers of bbs_list_info must accept a null value as well as a page.
     */
    fun clear(){
        bbs_list_info.postValue(null)
    }
    /**
     * Requests page number page with ten comments per page, sorted by id in descending order.
     * bbsid always goes out as "id" and also goes out as "bbsid" when it is positive. For example,
     * bbsid 0 sends id=0 and no bbsid key.
     */
    fun loadbbslist(songid:Int, page:Int, bbsid:Int) {
        launch {
            var url = BaseConfit().baseUrl+"/api/songbbs/list"
            var params= HashMap<String,Any>()
            params.put("songid",songid)
            params.put("id",bbsid)
            params.put("page",page)
            params.put("limit",10)
            params.put("order","desc")
            params.put("sort","id")
            if (bbsid > 0) {
                params.put("bbsid",bbsid)
            }
            var classType: Type? = object : TypeToken<BbsResult>() {}.getType()
            LogUtil.e("get: $url ,$params $classType")
            // The result is posted whether or not it is null, so a failed or empty response
            // reaches observers as null.
            var result = HttpUtils().get<BbsResult?>(url, params,classType!!, null, false, null)
            LogUtil.i("$result ")
            bbs_list_info.postValue(result)
        }
    }
    /**
     * Fetches one page of replies under comment hid, with the page size taken from
     * GlobalUtil.config_bbslist_pagenum.
     */
    fun loadbbschildlist(songid:Int, hid:Int, curpage:Int, adapteritempos:Int, loadmore:commnet_child_pageinfo) {
        launch {
            var url = BaseConfit().baseUrl+"/api/songbbs/list"
            var params= HashMap<String,Any>()
            params.put("songid",songid)
            params.put("page",curpage)
            params.put("limit",GlobalUtil.config_bbslist_pagenum)
            params.put("order","desc")
            params.put("hid",hid)
            var classType: Type? = object : TypeToken<BbsReplyResult>() {}.getType()
            LogUtil.e("get: $url ,$params $classType")
            var result = HttpUtils().get<BbsReplyResult?>(url, params,classType!!, null, false, null)
            // Copies the request context onto the result so the observer knows which comment,
            // page, adapter row and pager the replies belong to. The safe calls skip this when the
            // result is null.
            result?.hid = hid
            result?.curpage = curpage
            result?.adapteritempos = adapteritempos
            result?.loadmore = loadmore
            bbs_Reply_list_info.postValue(result)
        }
    }

    /**
     * Sends a like for comment bbsid and posts the server's reply to action_Bbs_Zan.
     */
    fun ZanBbs(bbsid:Int ){
        launch{
            val url = BaseConfit().baseUrl+"/api/songbbs/zan"
            val datas: MutableMap<String,Any?> = HashMap()
            datas["id"] = bbsid
            LogUtil.i("bbsid $bbsid")
            val headers: MutableMap<String,Any?> = HashMap()
            headers["token"] = com.e5837972.kgt.util.GlobalUtil.member_token

            var classType:Type? = object: TypeToken<Result_attion?>() {}.type
            var att = HttpUtils().post<Result_attion?>(url,datas,classType!!,headers, null)
            action_Bbs_Zan.postValue(att)
        }
    }

    /**
     * Same as ZanBbs, but sends to the "bad" endpoint and posts to action_Bbs_Cai.
     */
    fun CaiBbs(bbsid:Int ){
        launch{
            val url = BaseConfit().baseUrl+"/api/songbbs/bad"
            val datas: MutableMap<String,Any?> = HashMap()
            datas["id"] = bbsid
            val headers: MutableMap<String,Any?> = HashMap()
            headers["token"] = com.e5837972.kgt.util.GlobalUtil.member_token
            var classType: Type? = object: TypeToken<Result_attion?>() {}.type
            var att = HttpUtils().post<Result_attion?>(url,datas,classType!!,headers, null)
            action_Bbs_Cai.postValue(att)
        }
    }

    /**
     * Posts a new comment, or a reply when hid points to an existing comment.
     */
    fun AddBbs(songid:Int,hid:Int,content:String,repleytouser:String ){
        launch{
            val url = BaseConfit().baseUrl+"/api/songbbs/postComment"
            val datas: MutableMap<String,Any?> = HashMap()
            datas["content"] = content
            datas["hid"] = hid
            datas["songid"] = songid
            // Adds repleytouser only when it has non-whitespace characters, so "" or "  " leaves
            // the key out.
            if(!repleytouser.isBlank() && repleytouser.length > 0) {
                datas["repleytouser"] = repleytouser
            }
            val headers: MutableMap<String,Any?> = HashMap()
            headers["token"] = com.e5837972.kgt.util.GlobalUtil.member_token
            var classType: Type? = object: TypeToken<BbsAddResult?>() {}.type
            var att  = HttpUtils().post<BbsAddResult?>(url,datas,classType!!,headers, null)
            action_Bbs_Add.postValue(att)
        }
    }
}

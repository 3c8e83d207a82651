/*
 * Sends requests to a remote API to follow or unfollow a user, check follow status, load a user's
 * profile, page through a message board and its replies, vote on entries and post new ones. Each
 * method builds a URL from BaseConfit's base URL plus an endpoint path and fills a parameter map.
 * Calls that act for the signed-in member add a second map holding GlobalUtil.member_token. The
 * request goes through HttpUtils get or post, with a Gson TypeToken naming the response type,
 * inside a launch or launchSilent block. Each result is handed back through its own
 * MutableLiveData field with postValue, so callers observe the field that matches the method they
 * call.
 */
package com.e5837972.kgt.activities.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.e5837972.kgt.base.BaseViewModel
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.HttpUtils
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.bbslist.BbsAddResult
import com.e5837972.kgt.net.data.bbslist.BbsReplyResult
import com.e5837972.kgt.net.data.bbslist.BbsResult
import com.e5837972.kgt.net.data.djinfo.DjIfoData
import com.e5837972.kgt.net.data.djinfo.Result
import com.e5837972.kgt.net.data.djinfo.Result_attion
import com.e5837972.kgt.net.entity.commnet_child_pageinfo
import com.e5837972.kgt.util.GlobalUtil
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class FavAttionViewModel(val app: Application) : BaseViewModel(app) {

    val TAG: String = "MainViewModel"
    /**
     * Holds only the data part of a profile response, and only when the call reported code 1.
     */
    val DjInfo = MutableLiveData<DjIfoData>()
    /**
     * Receives only successful follow results, while Action_unattion and mIs_attion receive
     * whatever the call returned, possibly null.
     */
    val Action_attion = MutableLiveData<Result_attion>()
    val Action_unattion = MutableLiveData<Result_attion>()
    val mIs_attion = MutableLiveData<Result_attion>()


    val Bbs_list_info = MutableLiveData<BbsResult>()
    val Bbs_Reply_list_info = MutableLiveData<BbsReplyResult>()
    val Action_Bbs_Zan = MutableLiveData<Result_attion>()
    val Action_Bbs_Cai = MutableLiveData<Result_attion>()
    val Action_Bbs_Add = MutableLiveData<BbsAddResult>()

    fun isattion(userid: Int) {
        launchSilent( {
            var url = BaseConfit().getBaseUrl() + "/api/friendlist/isattion"

            var parmmap = HashMap<String, Any>()
            // The target user goes under the key attion_userid, the same key that unattion and
            // attion use.
            parmmap.put("attion_userid", userid)

            LogUtil.i("$url ")

            var hm = HashMap<String, Any>()
            // The member token travels in a map separate from the request parameters and is read
            // from the global at the moment the request runs.
            hm.put("token", GlobalUtil.member_token);

            var post = HttpUtils().post<Result_attion>(
                url,
                parmmap,
                object : TypeToken<Result_attion?>() {}.type,
                hm,
                null
            )
            mIs_attion.postValue(post)
        })
    }

    fun unattion(userid: Int) {
        launch ({
            var url = BaseConfit().getBaseUrl() + "/api/friendlist/unattion"
            var parmmap = HashMap<String, Any>()
            parmmap.put("attion_userid", userid)

            LogUtil.i("$url ")

            var hm = HashMap<String, Any>()
            hm.put("token", GlobalUtil.member_token);

            var post = HttpUtils().post<Result_attion>(
                url,
                parmmap,
                object : TypeToken<Result_attion?>() {}.type,
                hm,
                null
            )
            Action_unattion.postValue(post)
        })
    }

    fun attion(userid: Int) {
        launch ({
            var url = BaseConfit().getBaseUrl() + "/api/friendlist/attion"
            var parmmap = HashMap<String, Any>()
            parmmap.put("attion_userid", userid)

            LogUtil.i("$url ")

            var hm = HashMap<String, Any>()
            hm.put("token", GlobalUtil.member_token);

            var type = object : TypeToken<Result_attion?>() {}.type
            LogUtil.e("get: $url ,$parmmap $type")
            // Following uses get, while isattion and unattion use post, with the same parameter
            // key and token map.
            var post = HttpUtils().get<Result_attion>(
                url,
                parmmap,
                type,
                hm,
                false,
                null
            )
            // A null result, or any code other than 1, posts nothing, so observers of
            // Action_attion never see a failed follow.
            if (post != null && post!!.code == 1) {
                Action_attion.postValue(post)
            }
        })
    }

    fun load_dj_details(userid: Int) {
        launch ({
            var url = BaseConfit().getBaseUrl() + "/api/member/djinfo"
            var params = HashMap<String, Any>()
            // No token map is passed here; the profile is requested by userid alone.
            params.put("userid", userid)
            LogUtil.i("$url ")

            var type = object : TypeToken<Result?>() {}.type
            LogUtil.e("get: $url ,$params $type")
            var djresult = HttpUtils().get<Result>(
                url,
                params,
                type,
                null,
                false,
                null
            )
            // Only the data field is posted, so DjInfo never carries the wrapper's code.
            if (djresult != null && djresult!!.code == 1) {
                DjInfo.postValue(djresult.data)
            }


        })
    }

    //列表
    fun loadbbslist(userid: Int, page: Int, bbsid: Int) {

        launch( {
            var url = BaseConfit().getBaseUrl() + "/api/memberbbs/list"
            var params = HashMap<String, Any>()
            params.put("bbsuserid", userid)
            params.put("page", page)
            // The page size is fixed at 10, with entries sorted by bbsid in descending order.
            params.put("limit", 10)
            params.put("order", "desc")
            params.put("sort", "bbsid")

            params.put("bbsuserid", userid)


            // The bbsid filter is sent only when it is positive, so 0 or a negative value requests
            // the page without it.
            if (bbsid > 0)
                params.put("bbsid", bbsid)
            var type = object : TypeToken<BbsResult?>() {}.type
            LogUtil.e("get: $url ,$params $type")
            var bbsresult = HttpUtils().get<BbsResult>(
                url,
                params,
                type,
                null,
                false,
                null
            )
            LogUtil.i("${bbsresult} ")

            // Posted unconditionally, so observers must handle a null result.
            Bbs_list_info.postValue(bbsresult)
        })

    }


    /**
     * Loads one page of replies under parent entry hid from the same list endpoint, with the page
     * size taken from GlobalUtil.config_bbslist_pagenum and no sort key.
     */
    fun loadbbschildlist(
        userid: Int,
        hid: Int,
        curpage: Int,
        adapteritempos: Int,
        loadmore: commnet_child_pageinfo
    ) {


        launch( {
            var url = BaseConfit().getBaseUrl() + "/api/memberbbs/list"
            var params = HashMap<String, Any>()
            params.put("bbsuserid", userid)
            params.put("page", curpage)
            params.put("limit", GlobalUtil.config_bbslist_pagenum)
            params.put("order", "desc")

            params.put("hid", hid)
            var type = object : TypeToken<BbsReplyResult?>() {}.type
            LogUtil.e("get: $url ,$params $type")
            var bbsreplyresult = HttpUtils().get<BbsReplyResult>(url,
                params,
                type,
                null,
                false,
                null)
            // Every reply load posts into the one Bbs_Reply_list_info, so the request context is
            // copied onto the result. For example, loads started for items 3 and 7 arrive tagged
            // with adapteritempos 3 and 7. When the result is null, the safe calls skip these
            // assignments and null is posted.
            bbsreplyresult?.hid = hid
            bbsreplyresult?.curpage = curpage
            bbsreplyresult?.adapteritempos = adapteritempos
            bbsreplyresult?.loadmore = loadmore

            Bbs_Reply_list_info.postValue(bbsreplyresult)
        })


    }

    /**
     * Sends the entry id with the member token to the zan endpoint and posts the result, null or
     * not, to Action_Bbs_Zan.
     */
    fun ZanBbs(bbsid: Int) {

        launch( {
            var url = BaseConfit().getBaseUrl() + "/api/memberbbs/zan"
            var params = HashMap<String, Any>()
            params.put("bbsid", bbsid)

            LogUtil.i("bbsid " + bbsid)

            var hm = HashMap<String, Any>()
            hm.put("token", GlobalUtil.member_token);

            var Result_attion = HttpUtils().post<Result_attion>(url,
                params,
                object : TypeToken<Result_attion?>() {}.type,
                hm,
                null)
            Action_Bbs_Zan.postValue(Result_attion)
        })


    }

    /**
     * Same shape as ZanBbs, but it targets the bad endpoint and reports to Action_Bbs_Cai.
     */
    fun CaiBbs(bbsid: Int) {

        launch( {
            var url = BaseConfit().getBaseUrl() + "/api/memberbbs/bad"
            var params = HashMap<String, Any>()
            params.put("bbsid", bbsid)

            var hm = HashMap<String, Any>()
            hm.put("token", GlobalUtil.member_token);

            var Result_attion = HttpUtils().post<Result_attion>(url,
                params,
                object : TypeToken<Result_attion?>() {}.type,
                hm,
                null)
            Action_Bbs_Cai.postValue(Result_attion)
        })


    }

    /**
     * Posts a new comment under parent hid on the board of user userid, with the member token
     * attached.
     */
    fun AddBbs(userid: Int, hid: Int, content: String, repleytouser: String) {

        launch( {
            var url = BaseConfit().getBaseUrl() + "/api/memberbbs/postComment"
            var params = HashMap<String, Any>()
            params.put("bbscontent", content)
            params.put("hid", hid)
            params.put("bbsuserid", userid)
            // The reply target is sent only when it contains a non-whitespace character, so "" or
            // "  " leaves the key out.
            if ((!repleytouser.isBlank() && repleytouser.length > 0)) {
                params.put("repleytouser", repleytouser)
            }


            var hm = HashMap<String, Any>()
            hm.put("token", GlobalUtil.member_token);

            var result = HttpUtils().post<BbsAddResult>(url,
                params,
                object : TypeToken<BbsAddResult?>() {}.type,
                hm,
                null)
            // The result is posted whether or not the call succeeded, so observers check
            // Action_Bbs_Add for null themselves.
            Action_Bbs_Add.postValue(result)
        })


    }



}

/*
 * Sends the backend requests behind a profile screen (follow state, profile, comments,
 * like/dislike, comment posting, followed list and favourite songs) and publishes each reply on
 * its own MutableLiveData for the view to observe. Every public method runs the same way inside
 * BaseViewModel's launch or launchSilent: it builds a URL from BaseConfit().baseUrl plus a fixed
 * path, fills a parameter map, usually adds a "token" header from GlobalUtil.member_token, and
 * calls HttpUtils get or post with a Gson TypeToken for the reply type. The methods share no state
 * beyond these LiveData fields and the global token, so they can be called in any order. Some
 * methods post only replies whose code is 1; the rest post whatever came back, including null.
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
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.net.data.djinfo.DjIfoData
import com.e5837972.kgt.net.data.djinfo.Result
import com.e5837972.kgt.net.data.djinfo.Result_attion
import com.e5837972.kgt.net.data.myattion.MyAttionResult
import com.e5837972.kgt.net.data.songlist.backjson
import com.e5837972.kgt.net.entity.commnet_child_pageinfo
import com.e5837972.kgt.util.GlobalUtil

import com.google.gson.reflect.TypeToken

/**
 * The fields are the only outputs, one per request kind, and each is written only through
 * postValue from inside a coroutine block; postValue can be called from any thread, and when
 * several values are posted before the main thread runs, observers see only the last.
 */
class DjInFoViewModel(val app: Application) : BaseViewModel(app) {

    val TAG = "MainViewModel"

    /**
     * Holds only the data part of the profile reply, and is set only when the reply's code is 1,
     * so a failed lookup leaves the previous value in place.
     */
    public val DjInfo: MutableLiveData<DjIfoData> = MutableLiveData()
    /**
     * Filled only on code 1 replies; Action_unattion below receives every reply, null included.
     */
    public val Action_attion: MutableLiveData<Result_attion> = MutableLiveData()
    public val Action_unattion: MutableLiveData<Result_attion> = MutableLiveData()
    public val mIs_attion: MutableLiveData<Result_attion> = MutableLiveData()
    public val bbs_list_info: MutableLiveData<BbsResult> = MutableLiveData()
    /**
     * Besides the server data, each posted value carries hid, curpage, adapteritempos and loadmore
     * copied from the request, so the observer knows which thread and list position the page
     * belongs to.
     */
    public val bbs_Reply_list_info: MutableLiveData<BbsReplyResult> = MutableLiveData()
    public val action_Bbs_Zan: MutableLiveData<Result_attion> = MutableLiveData()
    public val action_Bbs_Cai: MutableLiveData<Result_attion> = MutableLiveData()
    public val action_Bbs_Add: MutableLiveData<BbsAddResult> = MutableLiveData()
    public val mMyAttionList: MutableLiveData<MyAttionResult> = MutableLiveData()
    /**
     * mMyFavSongList and mUserFavSongList share a type and an endpoint; they differ only in how
     * the request picks the list owner.
     */
    public val mMyFavSongList: MutableLiveData<backjson> = MutableLiveData()
    /**
     * The posted value has dataid set to the song id that was sent, so observers can match the
     * reply to a row.
     */
    public val mCancelFavSong: MutableLiveData<dataResult> = MutableLiveData()
    public val mUserFavSongList: MutableLiveData<backjson> = MutableLiveData()

    // 检查是否关注
    public fun isattion(userid: Int) {
        launchSilent {
            val url = BaseConfit().baseUrl + "/api/friendlist/isattion"

            val params = HashMap<String, Any>()
            params["attion_userid"] = userid


            LogUtil.i("$url ")

            val headers = HashMap<String, Any>()
            // The token is read when the block runs, so a login change between calls takes effect
            // on the next request.
            headers["token"] = GlobalUtil.member_token

            val utils = HttpUtils()
            // The anonymous TypeToken subclass keeps the full generic type at runtime for
            // decoding; every method repeats this pattern with its own reply type.
            val actionType = object : TypeToken<Result_attion>() {}.type
            val result: Result_attion? =
                utils.post(url, params, actionType, headers, null)

            // Posted without a check, so observers of mIs_attion must handle null and non-success
            // codes.
            mIs_attion.postValue(result)
        }
    }


    //取消关注
    public fun unattion(userid: Int) {
        launch {
            val url = BaseConfit().baseUrl + "/api/friendlist/unattion"

            val params = HashMap<String, Any>()
            params["attion_userid"] = userid


            LogUtil.i("$url ")

            val headers = HashMap<String, Any>()
            headers["token"] = GlobalUtil.member_token


            val utils = HttpUtils()
            val actionType = object : TypeToken<Result_attion>() {}.type
            val result: Result_attion? =
                utils.post(url, params, actionType, headers, null)

            // Unlike attion, the reply is posted whatever its code, null included.
            Action_unattion.postValue(result)
        }
    }

    //加关注
    public fun attion(userid: Int) {

        launch {
            val url = BaseConfit().baseUrl + "/api/friendlist/attion"

            val params = HashMap<String, Any>()
            params["attion_userid"] = userid


            LogUtil.i("$url ")

            val headers = HashMap<String, Any>()
            headers["token"] = GlobalUtil.member_token


            val utils = HttpUtils()
            val actionType = object : TypeToken<Result_attion>() {}.type
            LogUtil.e("get: $url ,$params $actionType")
            // Following uses get, while unattion and isattion use post.
            val result: Result_attion? = utils.get(
                url, params, actionType,
                headers, false, null
            )
            // A null reply or any code other than 1 posts nothing, so a failed follow gives the
            // observer no event at all.
            if (result != null && result.code == 1) {
                Action_attion.postValue(result)
            }

        }

    }


    //获取达人信息
    fun load_dj_details(userid: Int) {
        launch {
            val url = BaseConfit().baseUrl + "/api/member/djinfo"

            val params = HashMap<String, Any>()
            params["userid"] = userid


            LogUtil.i("$url ")

            val utils = HttpUtils()
            val actionType = object : TypeToken<Result>() {}.type
            LogUtil.e("get: $url ,$params $actionType")
            // No headers are passed, so the profile is requested without the token.
            val result: Result? = utils.get(
                url, params, actionType,
                null, false, null
            )
            // For example, a reply with code 0 is dropped, and with code 1 only result.data
            // reaches DjInfo.
            if (result != null && result.code == 1) {
                DjInfo.postValue(result.data)
            }
        }

    }


    public fun loadbbslist(userid: Int, page: Int, bbsid: Int) {

        launch {
            val url = BaseConfit().baseUrl + "/api/memberbbs/list"

            val params = HashMap<String, Any>()
            params["bbsuserid"] = userid
            params["page"] = page
            // The page size is fixed at 10 here, while loadbbschildlist takes
            // GlobalUtil.config_bbslist_pagenum.
            params["limit"] = 10
            params["order"] = "desc"
            params["sort"] = "bbsid"
            params["bbsuserid"] = userid
            // bbsid is sent only when positive; with 0 or a negative value the key is left out of
            // the request.
            if (bbsid > 0) {
                params["bbsid"] = bbsid
            }

            val utils = HttpUtils()
            val actionType = object : TypeToken<BbsResult>() {}.type
            LogUtil.e("get: $url ,$params $actionType")
            val result: BbsResult? = utils.get(
                url, params, actionType,
                null, false, null
            )
            // toString on a nullable result prints "null" rather than throwing, so logging is fine
            // before the null is posted.
            LogUtil.i("${result.toString()} ");
            bbs_list_info.postValue(result)
        }

    }


    /**
     * Requests one page of replies under comment hid from the same list endpoint as loadbbslist,
     * then stores the request context in the reply before posting it.
     */
    public fun loadbbschildlist(
        userid: Int,
        hid: Int,
        curpage: Int,
        adapteritempos: Int,
        loadmore: commnet_child_pageinfo
    ) {

        launch {
            val url = BaseConfit().baseUrl + "/api/memberbbs/list"

            val params = HashMap<String, Any>()
            params["bbsuserid"] = userid
            params["page"] = curpage
            params["limit"] = GlobalUtil.config_bbslist_pagenum
            params["order"] = "desc"
            // Replies are filtered by hid, and no sort key is sent here, unlike loadbbslist.
            params["hid"] = hid

            val utils = HttpUtils()
            val actionType = object : TypeToken<BbsReplyResult>() {}.type
            LogUtil.e("get: $url ,$params $actionType")
            val result: BbsReplyResult? = utils.get(
                url, params, actionType,
                null
                , false, null
            )
            // The safe calls skip all four assignments when the reply is null, and null is still
            // posted, so the observer then gets no hid or position to tell which thread failed.
            result?.hid = hid
            result?.curpage = curpage
            result?.adapteritempos = adapteritempos
            result?.loadmore = loadmore
            bbs_Reply_list_info.postValue(result)
        }

    }


    //点赞
    fun ZanBbs(bbsid: Int) {

        launch {
            val url = BaseConfit().baseUrl + "/api/memberbbs/zan"

            val params = HashMap<String, Any>()
            params["bbsid"] = bbsid
            LogUtil.i("bbsid $bbsid")
            val headers = HashMap<String, Any>()
            headers["token"] = GlobalUtil.member_token

            val utils = HttpUtils()
            val actionType = object : TypeToken<Result_attion>() {}.type
            val result: Result_attion? =
                utils.post(url, params, actionType, headers, null)

            // Posted whatever the reply, including null.
            action_Bbs_Zan.postValue(result)

        }

    }

    //踩
    fun CaiBbs(bbsid: Int) {
        launch {
            val url = BaseConfit().baseUrl + "/api/memberbbs/bad"

            val params = HashMap<String, Any>()
            params["bbsid"] = bbsid
            val headers = HashMap<String, Any>()
            headers["token"] = GlobalUtil.member_token

            val utils = HttpUtils()
            val actionType = object : TypeToken<Result_attion>() {}.type
            val result: Result_attion? =
                utils.post(url, params, actionType, headers, null)

            // Same flow as ZanBbs against the "bad" path, and also posted without a check.
            action_Bbs_Cai.postValue(result)

        }
    }


    //发表评论
    fun AddBbs(userid: Int, hid: Int, content: String, repleytouser: String) {

        launch {
            val url = BaseConfit().baseUrl + "/api/memberbbs/postComment"

            val params = HashMap<String, Any>()
            params["bbscontent"] = content
            params["hid"] = hid
            params["bbsuserid"] = userid
            // The reply target is added only when it has non-whitespace text; for "" or "   " the
            // key is omitted.
            if (!repleytouser.isBlank() && repleytouser.length > 0) {
                params["repleytouser"] = repleytouser
            }

            val headers = HashMap<String, Any>()
            headers["token"] = GlobalUtil.member_token

            val utils = HttpUtils()
            val actionType = object : TypeToken<BbsAddResult>() {}.type
            val result: BbsAddResult? =
                utils.post(url, params, actionType, headers, null)

            // The reply is posted whatever its code, including null.
            action_Bbs_Add.postValue(result)

        }
    }


    // 加载关注达人列表
    public fun loadMyAttionList(page: Int, limit: Int) {

        // The caller chooses the page size, and the token identifies whose follow list is
        // returned, newest first by id.
        launch {
            val url = BaseConfit().baseUrl + "/api/friendlist/list"

            val params = HashMap<String, Any>()
            params["page"] = page
            params["limit"] = limit
            params["order"] = "desc"
            params["sort"] = "id"
            val headers = HashMap<String, Any>()
            headers["token"] = GlobalUtil.member_token

            val utils = HttpUtils()
            val actionType = object : TypeToken<MyAttionResult>() {}.type
            LogUtil.e("get: $url ,$params $actionType")
            val result: MyAttionResult? = utils.get(
                url, params, actionType,
                headers, false, null
            )
            LogUtil.i("${result.toString()} ");
            mMyAttionList.postValue(result)
        }

    }


    // 用户收藏夹歌曲列表
    public fun loadUserFavSongList(page: Int, userid: Int, limit: Int) {

        // Sends userid and no token, so the list of any user can be fetched by id.
        launch {
            val url = BaseConfit().baseUrl + "/api/songfavlist/list"

            val params = HashMap<String, Any>()
            params["page"] = page
            params["limit"] = limit
            params["order"] = "desc"
            params["sort"] = "favaddtime"
            params["userid"] = userid

            val utils = HttpUtils()
            val actionType = object : TypeToken<backjson>() {}.type
            LogUtil.e("get: $url ,$params $actionType")
            val result: backjson? = utils.get(
                url, params, actionType,
                null, false, null
            )
            LogUtil.i("${result.toString()} ");
            mUserFavSongList.postValue(result)


        }

    }


    // 我的收藏夹歌曲列表
    public fun loadMyFavSongList(page: Int, limit: Int) {

        // Sends the token and no userid, so the server picks the list from the logged-in member.
        launch {
            val url = BaseConfit().baseUrl + "/api/songfavlist/list"

            val params = HashMap<String, Any>()
            params["page"] = page
            params["limit"] = limit
            params["order"] = "desc"
            params["sort"] = "favaddtime"
            val headers = HashMap<String, Any>()
            headers["token"] = GlobalUtil.member_token

            val utils = HttpUtils()
            val actionType = object : TypeToken<backjson>() {}.type
            LogUtil.e("get: $url ,$params $actionType")
            val result: backjson? = utils.get(
                url, params, actionType,
                headers, false, null
            )
            LogUtil.i("${result.toString()} ");
            mMyFavSongList.postValue(result)


        }

    }


    //取消收藏歌曲
    public fun cancelFavSong(songid: Int) {

        launch {
            val url = BaseConfit().baseUrl + "/api/songfavlist/del"

            val params = HashMap<String, Any>()
            // A single song id goes under "ids", sent as an Int.
            params["ids"] = songid
            val headers = HashMap<String, Any>()
            headers["token"] = GlobalUtil.member_token

            val utils = HttpUtils()
            val actionType = object : TypeToken<dataResult>() {}.type
            LogUtil.e("get: $url ,$params $actionType")
            val result: dataResult? = utils.get(
                url, params, actionType,
                headers, false, null
            )
            LogUtil.i("${result.toString()} ");
            // Converts the id to text, for example songid 42 gives dataid "42"; when the reply is
            // null this is skipped and null is posted.
            result?.dataid = "" + songid

            mCancelFavSong.postValue(result)

        }

    }


}

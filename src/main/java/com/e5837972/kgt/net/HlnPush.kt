/*
 * Keeps the app's push state in Preference-delegated properties and talks to the push back end
 * through OkHttpHelper. init registers MyPushReceiver with MixPushClient. getRegisterId hands the
 * platform and registration id to updateregid, which sends them to the server and, when the reply
 * has code 1, stores them and calls request_channel. request_channel saves the channel list as
 * JSON, and create_channel turns that list into notification channels. receive_msg copies intent
 * extras into the shared msg_arr map, and receive_msg_ac routes on its "msg_ac" value to an
 * activity, dialog or update, clearing the map in most branches.
 */
package com.e5837972.kgt.net

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.e5837972.commons.helpers.isOreoPlus
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.activities.LogActivity
import com.e5837972.kgt.activities.MineActivity
import com.e5837972.kgt.activities.SongBbsActivity
import com.e5837972.kgt.activities.SuggestionInfoActivity
import com.e5837972.kgt.activities.UploadActivity
import com.e5837972.kgt.activities.UserBbsActivity
import com.e5837972.kgt.activities.WebViewActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.net.data.dataResult
import com.e5837972.kgt.push.MyPushReceiver
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.NotificationUtil
import com.e5837972.kgt.util.Preference
import com.e5837972.kgt.util.XimalayaKotlin
import com.e5837972.net.entity.Channellist
import com.google.gson.Gson
import com.mixpush.core.GetRegisterIdCallback
import com.mixpush.core.MixPushClient
import com.mixpush.core.MixPushPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Response

object HlnPush {
    /**
     * Set only by init; create_channel and getRegisterId read it, and reading it before init
     * throws because it is lateinit.
     */
    public lateinit var app:Application
    public var TAG:String="HlnPush"
    /**
     * Holds the extras of the last intent read by receive_msg, every value already turned into a
     * String. msg_arr_getvalue and receive_msg_ac read it, and receive_reset empties it; it is a
     * plain HashMap shared by every caller.
     */
    public var msg_arr= HashMap<String, Any>()
    /**
     * Compared with the incoming id in updateregid and written only after the server answers with
     * code 1, so an id the server rejected is sent again on the next call.
     */
    public var appcontrol_push_regid:String by Preference(XimalayaKotlin.context,"appcontrol_push_regid","")
    /**
     * Empty until the getRegisterId callback fills it; while it is empty and no channels are
     * stored, request_channel makes no request.
     */
    public var appcontrol_platformName:String by Preference(XimalayaKotlin.context,"appcontrol_platformName","")
    public var appcontrol_push_state:Int by Preference(XimalayaKotlin.context,"appcontrol_push_state",-1)
    /**
     * Tag list in the form "|name|" joined together, starting from "|". Membership is tested with
     * indexOf("|name|"); for example, bindtag("a") turns "|" into "||a|", where "|a|" is found at
     * index 1.
     */
    public var appcontrol_push_tag:String by Preference(XimalayaKotlin.context,"appcontrol_push_tag","|")
    public var appcontrol_push_alert_num:Int by Preference(XimalayaKotlin.context,"appcontrol_push_alert_num",0)
    public var appcontrol_push_channels:String by Preference(XimalayaKotlin.context,"appcontrol_push_channels","")
    /**
     * Epoch seconds of the last channel fetch that returned rows; the default 0 makes the first
     * computed age larger than any limit.
     */
    public var appcontrol_push_request_time:Long by Preference(XimalayaKotlin.context,"appcontrol_push_request_time",0L)
    /**
     * True once create_channel has built every channel from the stored list; a new channel list or
     * a failed build sets it back to false.
     */
    public var appcontrol_create_channel_type:Boolean by Preference(XimalayaKotlin.context,"appcontrol_create_channel_type",false)
    public var appcontrol_showcommont_clicknum:Int by Preference(XimalayaKotlin.context,"appcontrol_showcommont_clicknum",0)

    /**
     * "|"-separated list of tags that checktag unbinds, one deltag per non-empty entry, before
     * binding a new tag.
     */
    public var appcontrol_push_weather_tag:String by Preference(XimalayaKotlin.context,"appcontrol_push_weather_tag","|")

    /**
     * The receiver is set on MixPushClient before register is called, and app is assigned first so
     * that later calls can use its context.
     */
    fun init(mcontext:Application){
        app=mcontext
        MixPushClient.getInstance().setPushReceiver(MyPushReceiver())
        MixPushClient.getInstance().register(app)
    }

    fun request_channel(){
        // Age of the stored list in seconds, for example now 90000 minus saved 1000 gives 89000.
        val time_tag =System.currentTimeMillis()/1000-appcontrol_push_request_time
        LogUtil.i(TAG,"request_channel:>>limittime "+time_tag)

        // Fetches when there is no list yet but a platform is known, or when a list exists and is
        // older than 1440 × 60 = 86400 seconds; with 89000 the second case is true. With no list
        // and no platform, nothing is sent.
        if( (appcontrol_push_channels.length==0 && appcontrol_platformName.length>0) || (appcontrol_push_channels.length>0 && time_tag>(1440*60)   ) ){
            // The request runs in GlobalScope on the IO dispatcher, so it is not tied to any
            // activity and the caller does not wait for it.
            GlobalScope.launch(Dispatchers.IO) {
                val url = BaseConfit().pushchannelUrl
                var params = HashMap<String, Any>()
                params["applistid"]= BaseConfit().appid.toString()
                params["platform"]= appcontrol_platformName
                LogUtil.i(TAG,"request_channel>>"+params)
                OkHttpHelper.get(
                        url,
                        params,
                        object : BaseCallback<Any>() {
                            override fun onSuccess(response: Response, t: Any) {
                                try{
                                    // The untyped result t is written back to JSON and parsed
                                    // again so that Gson can map it into Channellist.
                                    var my_return_Entity= Gson().fromJson(Gson().toJson(t), Channellist::class.java)
                                    // Only a list with total > 0 is saved; otherwise the old list
                                    // and timestamp stay, and the next call may fetch again.
                                    if(my_return_Entity.total> 0 ){
                                        LogUtil.i(TAG,"request_channel->onSuccess: "+my_return_Entity.rows+" ")
                                        // Stores the whole response JSON and clears the created
                                        // flag, so that the next create_channel call builds
                                        // channels from this list.
                                        appcontrol_push_channels= Gson().toJson(t).toString()
                                        appcontrol_push_request_time=System.currentTimeMillis()/1000
                                        appcontrol_create_channel_type=false
                                    }

                                }catch (e:Exception) {
                                    // Parse failures are only logged, and the stored list, time
                                    // and flag stay as they were.
                                    LogUtil.i(TAG,"request_channel->error: "+e)
                                }
                            }
                        }
                )


            }

        }
    }

    fun create_channel(){
        // Runs only when isOreoPlus() is true, a list is stored and its channels have not been
        // built yet.
        if(isOreoPlus() && appcontrol_push_channels.length>0 && !appcontrol_create_channel_type ){
            try {
                LogUtil.i(TAG,"create_channel->appcontrol_push_channels: "+appcontrol_push_channels)
                var my_return_Entity= Gson().fromJson(appcontrol_push_channels, Channellist::class.java)
                if(my_return_Entity.total> 0 ){
                    my_return_Entity.rows .forEach {

                        // thirdchannelid wins when it is non-empty, otherwise channelid is used;
                        // because of the string template, a null channelid becomes the text
                        // "null". Name and description fall back to "".
                        var channelId="${if(!it.thirdchannelid.isNullOrEmpty()) it.thirdchannelid else it.channelid }"
                        var channelDesc= "${if(!it.channeldesc.isNullOrEmpty()) it.channeldesc else "" }"
                        var channelName="${if(!it.channelname.isNullOrEmpty()) it.channelname else "" }"
                        val util = NotificationUtil.newInstance(channelId)
                        util.setChanelName(channelName)
                        util.setChanelDescription(channelDesc)
                        util.createNotificationChannel(app.baseContext)
                    }
                    // Set only after the whole loop finishes, so an exception on any row leaves it
                    // false and the next call rebuilds every channel.
                    appcontrol_create_channel_type=true
                }
            }catch (e:Exception){
                appcontrol_create_channel_type=false
                LogUtil.i(TAG,"create_channel->error: "+e)
            }


        }
    }

    fun receive_msg( intent: Intent?){
        LogUtil.i(TAG,"receive_msg:")
        // A null intent or one without extras leaves msg_arr as it was; the map is cleared only
        // when there are extras to copy.
        if(intent!==null){
            val extras: Bundle? = intent.getExtras()
            if (extras != null) {
                msg_arr.clear()
                for (key in extras.keySet()) {
                    var value:Any?=null
                    try {
                        // Bundle.get is tried first; if it throws, getInt on the same key is used
                        // instead.
                        value = extras.get(key)
                    } catch (e: Exception) {
                        value = extras.getInt(key)
                    } finally {
                        // a value that could not be read is stored as "null"
                        LogUtil.i("接受数据 " + key + " " + value + " ")
                        msg_arr.put(key, value.toString())
                    }

                }
            }
            LogUtil.i("接受数据 "+msg_arr)
        }
    }

    fun receive_reset(){
        LogUtil.i(TAG,"receive_reset")
        msg_arr.clear()
    }

    /**
     * Returns null when the map is empty. Otherwise it returns the value of the first entry whose
     * trimmed key equals the trimmed key asked for; for example, key " songid" with value "5"
     * answers "songid" with "5".
     */
    fun msg_arr_getvalue(key:String) :String? {
        LogUtil.i(TAG,"msg_arr_getvalue")
        try{
            if(msg_arr.isEmpty()){
                LogUtil.i(TAG,"msg_arr_getvalue  无")
                return null
            }
            else{

                var out_m:Map<String,Any> =msg_arr.filterKeys { it.trim() == key.trim() }
                // When no key matches, first() throws NoSuchElementException; the catch below
                // turns that into null.
                var out_str:String=out_m.values.first().toString()

                return out_str
            }
        } catch(e :Exception) {
            LogUtil.i(TAG,"msg_arr_getvalue  "+e)
            return null
        }

    }

    /**
     * Uses activity as the context for every intent and dialog. It returns at once on an empty
     * map, and clears the map when "msg_ac" is missing.
     */
    fun receive_msg_ac(activity:Activity){
        LogUtil.i("receive_msg_ac")
        if(msg_arr.isEmpty()) return
        var ac_type=msg_arr_getvalue("msg_ac")
        LogUtil.i("receive_msg_ac "+ac_type)
        if(ac_type==null){
            receive_reset()
            return
        }

        when(ac_type){
            "new_song_comment","new_song_comment_zan"->{
                var songid= msg_arr_getvalue("songid")?:null
                var bbsid= msg_arr_getvalue("id")?:null
                // Both ids must be present; they are read as integers with toInt before being sent
                // as Int extras.
                if(songid!=null && bbsid!=null){
                    var intent=Intent(activity,SongBbsActivity::class.java)
                    intent.putExtra("songid",songid.toInt())
                    intent.putExtra("bbsid",bbsid.toInt())
                    activity.startActivity(intent)
                }
                receive_reset()
            }
            "jump"->{}
            "new_blog_comment","new_blog_comment_zan" ->{

                var userid= msg_arr_getvalue("user_id")?:null
                var bbsid= msg_arr_getvalue("bbsid")?:null
                if(userid!=null && bbsid!=null){
                    var intent=Intent(activity,UserBbsActivity::class.java)
                    intent.putExtra("userid",userid.toInt())
                    intent.putExtra("bbsid",bbsid.toInt())
                    activity.startActivity(intent)
                }
                receive_reset()
            }
            "member_gift_vip_success"->{
                activity.startActivity(Intent(activity, MineActivity::class.java))
                receive_reset()
            }
            "member_up_vip_success"->{
            }
            "member_pay_success"->{
                activity.startActivity(Intent(activity, LogActivity::class.java))
                receive_reset()
            }

            "openweb"->{
                var url= msg_arr_getvalue("url")?:""
                var title= msg_arr_getvalue("title")?:""
                // An empty title or url returns before receive_reset, so the message stays in
                // msg_arr.
                if(title==null || title!!.length<1)return
                if(url==null || url!!.length<1)return
                // The map is cleared both before the activity starts and after it.
                receive_reset()
                var intent=Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url",url.trim())
                intent.putExtra("title",title)
                activity.startActivity(intent)
                receive_reset()
            }
            "update"->{
                GlobalUtil.updateApp(activity, activity, true, true)
                receive_reset()
            }
            "alert"->{
                var title= msg_arr_getvalue("msg_content")?:""
                // An empty msg_content returns without clearing msg_arr.
                if(title==null || title!!.length<1)return
                var dia_confirm= Dialog_confirm(activity)
                // The text gets two leading newlines and each "@#" becomes a newline; for example,
                // "A@#B" is shown as "\n\nA\nB".
                dia_confirm.setTitle("\n"+"\n"+title.replace("@#","\n"))
                dia_confirm.setRightbtntext(activity.getString(R.string.confirm))
                dia_confirm.setTitle_align("left")
                dia_confirm.setHidden_centerbtn(true)
                dia_confirm.setHidden_leftbtn(true)
                dia_confirm.show()
                receive_reset()
                // The listener is attached after show and after the map is cleared; both buttons
                // only dismiss the dialog.
                dia_confirm.setClickListener(object : Dialog_confirm.ClickInterface {
                    override fun doCancel() {
                        dia_confirm.dismiss()
                    }

                    override fun doCofirm() {
                        dia_confirm.dismiss()
                    }

                    override fun doCenter() {}
                })
                receive_reset()
            }
            "comment"->{
                GlobalUtil.alert_getvip_ByPush(activity)
                receive_reset()
            }
            "new_attion"->{receive_reset()}
            "new_suggest"->{
                var id= msg_arr_getvalue("id")?:""
                // Unlike the other branches, this id is sent trimmed as a String extra, not as an
                // Int.
                if(id.length>0){
                    var intent=Intent(activity, SuggestionInfoActivity::class.java)
                    intent.putExtra("id",id.trim())
                    activity.startActivity(intent)
                }
                receive_reset()
            }
            "blog_reply_comment"->{

                var userid= msg_arr_getvalue("user_id")?:null
                var bbsid= msg_arr_getvalue("hid")?:null
                if(userid!=null && bbsid!=null){
                    var intent=Intent(activity,UserBbsActivity::class.java)
                    intent.putExtra("userid",userid.toInt())
                    intent.putExtra("bbsid",bbsid.toInt())
                    activity.startActivity(intent)
                }
                receive_reset()
            }
            "new_song_reply_comment"->{

                var songid= msg_arr_getvalue("songid")?:null
                var bbsid= msg_arr_getvalue("hid")?:null
                if(songid!=null && bbsid!=null){
                    var intent=Intent(activity,SongBbsActivity::class.java)
                    intent.putExtra("songid",songid.toInt())
                    intent.putExtra("bbsid",bbsid.toInt())
                    activity.startActivity(intent)
                }

                receive_reset()
            }
            "new_song_check_fail"->{
                activity.startActivity(Intent(activity, UploadActivity::class.java))
                receive_reset()

            }
            "new_song_check_success"->{
                activity.startActivity(Intent(activity, UploadActivity::class.java))
                receive_reset()

            }
            "new_song"->{

                var userid= msg_arr_getvalue("userid")?:""
                if(userid.length>0){
                    var intent=Intent(activity, DjInfoActivity::class.java)
                    // The sender's "userid" value is sent under the key "djuserid" as an Int.
                    intent.putExtra("djuserid",userid.toInt())
                    activity.startActivity(intent)
                }
                receive_reset()
            }
            else->{ receive_reset() }
        }

    }

    /**
     * A null platform is ignored. Otherwise the platform name is stored at once, before the server
     * confirms it, and updateregid is then given the id and name.
     */
    fun getRegisterId() {
        LogUtil.i(TAG,"getRegisterId:"+appcontrol_push_regid+" ")
        MixPushClient.getInstance().getRegisterId(app.baseContext, object : GetRegisterIdCallback() {
            override fun callback(platform: MixPushPlatform?) {
                if (platform != null) {
                    appcontrol_platformName = platform.getPlatformName()
                    var pushid=platform.getRegId()
                    var plateform=platform.getPlatformName()
                    updateregid(pushid,plateform)
                }
            }
        })
    }

    fun updateregid(pushid: String,plateform:String) {
        LogUtil.i("appcontrol_push_regid:"+appcontrol_push_regid)
        // An id equal to the stored one returns here, and the channel check at the end of this
        // method is skipped as well.
        if(appcontrol_push_regid == pushid)return
        try{
            // The surrounding try covers only the launch call; errors in the request itself are
            // handled inside the callback.
            GlobalScope.launch(Dispatchers.IO) {
            var api = BaseConfit().base_Push_Url+"/api/push/updatepushid"
            val params = HashMap<String, Any>()
            params["applistid"] = BaseConfit().appid.toString()
            params["pushid"] = pushid.toString()
            params["plateform"] = plateform.toString()
                params["version"] =GlobalUtil.getVersionName(XimalayaKotlin.context).toString()
                params["UniqueId"] =GlobalUtil.app_deviceid
                LogUtil.i(TAG,"updateregid>>"+params)
            OkHttpHelper.post(
                    api,
                    params,
                    object : BaseCallback<Any>() {
                        override fun onSuccess(response: Response, t: Any) {
                                try{
                                var my_return_Entity= Gson().fromJson(Gson().toJson(t), dataResult::class.java)

                                // Code 1 means the server accepted the id: both values are stored,
                                // and the channel list is requested with the confirmed platform.
                                if(my_return_Entity.code==1  ){
                                    LogUtil.i(TAG,"updateregid->onSuccess: "+my_return_Entity+" ")
                                    appcontrol_platformName = plateform.toString()
                                    appcontrol_push_regid = pushid.toString()
                                    request_channel()

                                }
                                    else{
                                    LogUtil.i(TAG,"updateregid->onError: "+my_return_Entity+" ")
                                }

                            }catch (e:Exception) {
                                    LogUtil.i(TAG,"updateregid->onError: "+e+" ")
                            }
                        }
                        override fun onError(response: Response, code: Int, e: Exception) {
                            super.onError(response, code, e)
                            LogUtil.i(TAG,"updateregid->onError: "+response+" ")
                        }
                    }
            )

        }
        }catch (e:Exception){LogUtil.e(e.toString())}
        // Runs right after launch, without waiting for the reply, so with no stored channels a
        // fetch starts here as well as after a successful update.
        if(appcontrol_push_channels.length==0){ request_channel() }

    }

    /**
     * Skips a tag that is already in the local list, but on success it does not add the tag to
     * appcontrol_push_tag. The check uses the untrimmed name, while the request sends it trimmed.
     */
    fun tagadd(tagname:String,tagdesc:String){
        if(appcontrol_push_tag.indexOf("|"+tagname+"|" )>=0)return;
        GlobalScope.launch(Dispatchers.IO) {
            var api = BaseConfit().base_Push_Url+"/api/push/tagadd"
            val params = HashMap<String, Any>()
            params["applistid"] = BaseConfit().appid.toString()
            params["pushid"] = appcontrol_push_regid.toString()
            params["platform"] = appcontrol_platformName.toString()
            params["tagname"] =tagname.trim()
            params["tagdesc"] =tagdesc.trim()
            OkHttpHelper.post(
                    api,
                    params,
                    object : BaseCallback<Any>() {
                        override fun onSuccess(response: Response, t: Any) {
                            LogUtil.i(TAG,"tagadd->onSuccess: "+t+" ")
                        }
                        override fun onError(response: Response, code: Int, e: Exception) {
                            super.onError(response, code, e)
                            LogUtil.i(TAG,"tagadd->onError: "+response+" ")
                        }
                    }
            )
            
        }

    }
    /**
     * A tag already in the list ends here. Otherwise every non-empty entry of the weather tag list
     * is unbound and the new tag is bound; for example, "|a|b|" splits into "", "a", "b", "" and
     * calls deltag for "a" and "b". Each request runs in its own coroutine, so the code does not
     * fix the order in which they finish.
     */
    fun checktag(tagname:String,tagdesc:String){
        if(appcontrol_push_tag.indexOf("|"+tagname.trim()+"|" )>=0){
            LogUtil.i(TAG,"checktag>> "+tagname+"存在")
            return;
        }else{

            var check_whether_tag=appcontrol_push_weather_tag.split("|")
            check_whether_tag.forEach {
                if(it.length>0){
                    deltag(it)
                }
            }
            LogUtil.i(TAG,"checktag>> "+tagname+"不存在")
            bindtag(tagname,tagdesc)
        }


    }
    /**
     * Any successful reply appends "|name|" with the name trimmed, whatever the body says; for
     * example, "|" becomes "||x|".
     */
    fun bindtag(tagname:String,tagdesc:String){
        if(appcontrol_push_tag.indexOf("|"+tagname.trim()+"|" )>=0){
            LogUtil.i(TAG,"bindtag>> "+tagname+"存在")
            return;
        }
        GlobalScope.launch(Dispatchers.IO) {
            var api = BaseConfit().base_Push_Url+"/api/push/tagaddMembers"
            val params = HashMap<String, Any>()
            params["applistid"] = BaseConfit().appid.toString()
            params["pushid"] = appcontrol_push_regid.toString()
            params["platform"] = appcontrol_platformName.toString()
            params["tagname"] =tagname.trim()
            OkHttpHelper.post(
                    api,
                    params,
                    object : BaseCallback<Any>() {
                        override fun onSuccess(response: Response, t: Any) {
                            LogUtil.i(TAG,"bindtag->onSuccess:"+tagname+" "+t+" ")
                            appcontrol_push_tag =appcontrol_push_tag+"|"+tagname.trim()+"|"
                        }
                        override fun onError(response: Response, code: Int, e: Exception) {
                            super.onError(response, code, e)
                            LogUtil.i(TAG,"bindtag->onError: "+e+" ")
                        }
                    }
            )

        }

    }
    /**
     * No local check is made before the request. On success "|name|" is cut out, for example
     * "||a||b|" loses "|a|" and becomes "||b|". The request sends the name untrimmed, while the
     * removal uses the trimmed name.
     */
    fun deltag(tagname:String){

        GlobalScope.launch(Dispatchers.IO) {
            var api = BaseConfit().base_Push_Url+"/api/push/tagremoveMembers"
            val params = HashMap<String, Any>()
            params["applistid"] = BaseConfit().appid.toString()
            params["pushid"] = appcontrol_push_regid.toString()
            params["platform"] = appcontrol_platformName.toString()
            params["tagname"] =tagname
            OkHttpHelper.post(
                    api,
                    params,
                    object : BaseCallback<Any>() {
                        override fun onSuccess(response: Response, t: Any) {
                            LogUtil.i(TAG,"deltag->onSuccess: "+tagname+" "+t+" ")
                            appcontrol_push_tag =appcontrol_push_tag.replace("|"+tagname.trim()+"|","")
                        }
                        override fun onError(response: Response, code: Int, e: Exception) {
                            super.onError(response, code, e)
                            LogUtil.i(TAG,"deltag->onError: "+response+" ")
                        }
                    }
            )

        }

    }
    /**
     * Sends no request and does not use alias; it only logs when the platform name is "vivo".
     */
    fun bindAlias(alias:String){
        if(appcontrol_platformName== "vivo") {
            LogUtil.i(TAG,"vivo通道服务器端不支持别名设置")
        }
    }

    /**
     * Sends pushonoff "0" for the stored id; no local property changes, and the reply is only
     * logged.
     */
    fun updatepushoff(){
        GlobalScope.launch(Dispatchers.IO) {
            var api = BaseConfit().base_Push_Url + "/api/push/updatepushonoff"
            val params = HashMap<String, Any>()
            params["applistid"] = BaseConfit().appid.toString()
            params["pushid"] = appcontrol_push_regid.toString()
            params["pushonoff"] = "0"
            params["version"] = GlobalUtil.getVersionName(XimalayaKotlin.context).toString()
            OkHttpHelper.post(
                    api,
                    params,
                    object : BaseCallback<Any>() {
                        override fun onSuccess(response: Response, t: Any) {
                            LogUtil.i(TAG,"updatepushoff->onSuccess: "+response)
                        }

                        override fun onError(response: Response, code: Int, e: Exception) {
                            super.onError(response, code, e)
                            LogUtil.i(TAG,"tagadd->onError: "+response+" ")
                        }
                    }
            )
        }
    }
    /**
     * Same request as updatepushoff, except that pushonoff is "1".
     */
    fun updatepushon(){
        GlobalScope.launch(Dispatchers.IO) {
            var api = BaseConfit().base_Push_Url + "/api/push/updatepushonoff"
            val params = HashMap<String, Any>()
            params["applistid"] = BaseConfit().appid.toString()
            params["pushid"] = appcontrol_push_regid.toString()
            params["pushonoff"] = "1"
            params["version"] = GlobalUtil.getVersionName(XimalayaKotlin.context).toString()
            OkHttpHelper.post(
                    api,
                    params,
                    object : BaseCallback<Any>() {
                        override fun onSuccess(response: Response, t: Any) {
                            LogUtil.i(TAG,"updatepushon->onSuccess: "+response)
                        }

                        override fun onError(response: Response, code: Int, e: Exception) {
                            super.onError(response, code, e)
                            LogUtil.i(TAG,"tagadd->onError: "+response+" ")
                        }
                    }
            )
        }
    }
}

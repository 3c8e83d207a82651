/*
 * Supports the chat screen of MessageDetailActivity. LoadMsgCallback reads the activity's
 * currentPage, fills its Dj_datalist and sets haveMore, so the caller must set currentPage before
 * the request. sendMessageAsync posts one message with the member's credentials. Both report back
 * as EventBus events carrying the activity's pagestr. RefreshHandler and
 * MessageDetailItemDecoration handle the view side: ending the refresh spinner and spacing the
 * rows.
 */
package com.e5837972.kgt.member.activities

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.commons.extensions.toast
import com.e5837972.kgt.mydialog.loadingdialog.view.LoadingDialog
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.entity.messageinfo
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.pushrefresh.PullToRefreshLayout
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.UIUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * Reads one page of the chat (older form call membermsg/chatlist): page 1 replaces the list,
 * later pages are older messages and go on top.
 */
class LoadMsgCallback(private val loading: LoadingDialog, private val act: MessageDetailActivity) : BaseCallback<Any>() {
    override fun onRequestBefore(request: Request) {
        loading.show()
    }

    /**
     * BaseCallback<Any> gives plain maps and lists, so the answer is turned back into a JSON tree.
     * A false infotype shows msg as a toast and leaves the list and haveMore unchanged.
     */
    override fun onSuccess(response: Response, t: Any) {
        loading.close()
        val json = Gson().toJsonTree(t).asJsonObject
        if (!json.get("infotype").asBoolean) {
            act.toast(json.get("msg").asString)
            return
        }
        val list: List<messageinfo> = Gson().fromJson(json.get("data"), object : TypeToken<List<messageinfo>>() {}.type)
        // Page 1 or below starts a fresh list. With currentPage 2 and 20 rows shown, 20 new rows
        // take indices 0 to 19 and the shown rows move to 20 to 39.
        if (act.currentPage <= 1) act.Dj_datalist.clear()
        act.Dj_datalist.addAll(0, list)
        // With maxpage 3, pages 1 and 2 give true and page 3 gives false.
        act.haveMore = act.currentPage < json.get("maxpage").asInt
        // The event is posted only after the list and haveMore are updated, so subscribers see the
        // new rows.
        EventBus.getDefault().post(Events.Loadlistsucess(act.pagestr))
    }

    /**
     * The dialog is closed on each outcome because LoadingDialog cannot be cancelled by the user.
     */
    override fun onFailure(request: Request, e: IOException) {
        loading.close()
        act.toast("读取失败，请检查网络")
    }

    override fun onError(response: Response, code: Int, e: Exception) {
        loading.close()
        act.toast("读取失败")
    }
}

/** Sends one chat message (older form call membermsg/send) and reports how it went. */
fun sendMessageAsync(act: MessageDetailActivity, msg: messageinfo) {
    // msg.userid is sent as the receiver (touserid). No dialog is shown and onRequestBefore is not
    // overridden.
    val params: MutableMap<String, Any> = HashMap()
    params[BaseConfit().baseClass] = "membermsg"
    params[BaseConfit().baseModul] = "send"
    params["userid"] = GlobalUtil.member_userid.toString()
    params["HTTP_TOKEN"] = GlobalUtil.member_token
    params["password"] = GlobalUtil.member_password
    params["touserid"] = msg.userid.toString()
    params["msgcontent"] = msg.msgcontent
    OkHttpHelper.post(BaseConfit().baseUrl, params, object : BaseCallback<Any>() {
        override fun onSuccess(response: Response, t: Any) {
            val sent = Gson().toJsonTree(t).asJsonObject.get("infotype").asBoolean
            // Both events carry the same msg instance that was passed in, whether or not the send
            // worked.
            EventBus.getDefault().post(if (sent) Events.postmsgsucess(act.pagestr, msg) else Events.postmsgerror(act.pagestr, msg))
        }

        override fun onFailure(request: Request, e: IOException) {
            EventBus.getDefault().post(Events.postmsgerror(act.pagestr, msg))
        }

        override fun onError(response: Response, code: Int, e: Exception) {
            EventBus.getDefault().post(Events.postmsgerror(act.pagestr, msg))
        }
    })
}

/** Any incoming message ends the pull-to-refresh state with result code 0. */
class RefreshHandler(private val pullToRefreshLayout: PullToRefreshLayout?, looper: Looper) : Handler(looper) {
    /**
     * What the message holds is ignored. With a null layout nothing happens.
     */
    override fun handleMessage(msg: Message) {
        pullToRefreshLayout?.refreshFinish(0)
    }
}

/** A 10dp gap above every chat row. */
class MessageDetailItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only top is set; the other sides keep what the super call left.
        outRect.top = UIUtils.dip2px(view.context, 10f)
    }
}

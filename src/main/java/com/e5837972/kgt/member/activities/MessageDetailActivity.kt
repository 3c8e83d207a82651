/*
 * Shows a single chat conversation and keeps its message list in step with the server. onCreate
 * decodes the "messagetype_list" JSON extra into the conversation fields, then initView sets up
 * the toolbar, list, pull-to-refresh and, for non-system chats, the input bar, and loads the first
 * page. Loading goes through OkHttpHelper and sending through sendMessageAsync, while list updates
 * arrive as EventBus events handled on the main thread and filtered by pagestr. Dj_datalist is the
 * one list shared by the adapter, the sender and every handler. The bus is registered in onStart
 * and unregistered in onStop, so this activity receives no events while it is stopped.
 */
package com.e5837972.kgt.member.activities

import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.e5837972.commons.extensions.toast
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.BaseActivityTwo
import com.e5837972.kgt.adapter.MessageDetailListAdapter
import com.e5837972.kgt.databinding.ActivityMessageDetailBinding
import com.e5837972.kgt.fragment.LoadmoreFinishHandler as LoadMoreHandler
import com.e5837972.kgt.mydialog.loadingdialog.view.LoadingDialog
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.entity.messageinfo
import com.e5837972.kgt.net.entity.messagetype_list
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.pushrefresh.PullToRefreshLayout
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.KeyBoardUtils
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageDetailActivity : BaseActivityTwo(), View.OnClickListener {//具体聊天信息的activity

    companion object {
        private const val TAG = "MessageDetailActivity"
    }

    private lateinit var binding: ActivityMessageDetailBinding

    /**
     * Assigned in onStart; the refresh callbacks and sendMsg dereference it with !!, which relies
     * on them running only after onStart.
     */
    var bus: EventBus? = null
    private lateinit var messagetypeinfo: messagetype_list //聊天用户信息数据
    /**
     * mid through missys are copied from messagetypeinfo in onCreate and stay at their defaults
     * when the extra is missing; missys == 1 hides the input bar.
     */
    private var mid = 0
    private var msenduserid = 0
    private var musername = ""
    private var mpetname = ""
    private var missys = 0
    private lateinit var mlistAdapter: MessageDetailListAdapter//定义adapter

    /**
     * Every handler below compares event.pagestr with this value and ignores events meant for
     * other pages.
     */
    val pagestr = "MessageDetailActivity" // 此页面唯一标识
    val Dj_datalist: MutableList<messageinfo> = mutableListOf() //消息列表
    /**
     * onRefresh increments this page and onLoadMore resets it to 1; Loadlistsucess scrolls to the
     * bottom only while it is 1 or less.
     */
    var currentPage = 1 //列表分页
    var webrequest =
        OkHttpHelper // 网络请求
    var pagenum = 10 // 默认分页
    /**
     * Read only in onRefresh; when false, no further page request is posted and a toast is shown
     * instead.
     */
    var haveMore = true

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(XimalayaKotlin.context)
        manager.stackFromEnd = true
        binding.pagelistRecycler.setLayoutManager(manager)//设置recyclerview的layoutmanager
        binding.pagelistRecycler.setNestedScrollingEnabled(false)
        // Builds a conversation record from the fields copied in onCreate, with empty strings and
        // 0 for everything else, and passes it to the adapter together with the shared list.
        val ftmessage = messagetype_list(mid,"","",msenduserid,GlobalUtil.member_userid,0,"",mpetname,musername,missys)
        mlistAdapter =
            MessageDetailListAdapter(XimalayaKotlin.context, Dj_datalist,ftmessage)//初始化消息列表适配器对象
        binding.pagelistRecycler.setAdapter(mlistAdapter)//设置recyclerview的适配器adapter


        binding.pagelistRecycler.addItemDecoration(MessageDetailItemDecoration())
        val layoutManager = LinearLayoutManager(this)
        binding.pagelistRecycler.setLayoutManager(layoutManager)

        //  首次布局完成后滑到底部
        binding.listscroll.viewTreeObserver.addOnGlobalLayoutListener {
            // A global layout callback fires on every layout pass, so the flag limits the delayed
            // scroll to the first pass; without it every relayout would jump back to the bottom
            // after 1000 ms.
            if(isfristscroll){
                binding.listscroll.postDelayed({
                    binding.listscroll.fullScroll(View.FOCUS_DOWN)
                }, 1000)
                isfristscroll = false
            }
        }
    }
    private var isfristscroll = true
    override fun onStart() {
        super.onStart()
        bus = EventBus.getDefault()
        bus!!.register(this)

    }

    override fun onStop() {
        super.onStop()

        // The null check covers onStop running without a matching onStart assignment.
        if(bus!=null){
            bus!!.unregister(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters again and empties the shared list; any exception is only logged so that
        // teardown continues.
        try {
            if (bus != null) {
                bus!!.unregister(this)
            }
            Dj_datalist.clear()
        }catch (err: Exception) {
            Log.e(TAG, "onDestroy: $err" )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val messageinfo = intent.getStringExtra("messagetype_list")
        // With no extra, only a toast is shown: initView is never called, messagetypeinfo stays
        // uninitialised, no listeners are set and nothing is loaded.
        if (messageinfo != null) {
            messagetypeinfo = Gson().fromJson(messageinfo, messagetype_list::class.java)
            mid = messagetypeinfo.id
            msenduserid = messagetypeinfo.senduserid
            musername = messagetypeinfo.username
            mpetname = messagetypeinfo.petname
            missys = messagetypeinfo.issys
            initView()
        } else {
            toast("获取信息失败")
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Updatelistdata(event: Events.Updatelistdata) {
        // Reloads whichever page currentPage currently points at.
        if (event.pagestr == pagestr) {
            loadmsglist()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Loadlistsucess(event: Events.Loadlistsucess) {
        // 更新Adapter里面数据集的数据
        if (event.pagestr == pagestr) {
            // An empty list shows the placeholder panel, and the adapter is not notified in this
            // branch.
            if(Dj_datalist.size<1 ){
                binding.nullpanel.visibility  = View.VISIBLE
                binding.nulltext.text = getString(R.string.list_null)

            }else{
                binding.nullpanel.visibility  = View.GONE
                mlistAdapter.notifyDataSetChanged()
                // Only page 1 scrolls to the bottom, so loading an older page, for example page 2,
                // keeps the reader's position.
                if(currentPage<=1)
                    binding.listscroll.fullScroll(View.FOCUS_DOWN)//滑动底部

            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postmsgsucess(event: Events.postmsgsucess) {
        // 更新Adapter里面数据集的数据
        if (event.pagestr == pagestr) {
            val datalength  = Dj_datalist.size
            for (i in 0 until datalength) {
                // Matches by equals, so every element equal to event.msg is updated, not only the
                // first; clearing both flags marks it as delivered.
                if(Dj_datalist[i]== event.msg){
                    Dj_datalist[i].issending = 0
                    Dj_datalist[i].iserror = 0
                    mlistAdapter.notifyItemChanged(i)
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postmsgerror(event: Events.postmsgerror) {
        // 更新Adapter里面数据集的数据
        if (event.pagestr == pagestr) {
            val datalength  = Dj_datalist.size
            for (i in 0 until datalength) {
                if(Dj_datalist[i]== event.msg){
                    // Both flags are set to 1, marking the message as failed while it stays in the
                    // list.
                    Dj_datalist[i].issending = 1
                    Dj_datalist[i].iserror = 1
                    mlistAdapter.notifyItemChanged(i)
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun postmsgretry(event: Events.postmsgretry) {
        // 重新发送失败的消息
        if (event.pagestr == pagestr) {
            // Resends the same object that is already in the list, so later success or error
            // events still match it.
            PostMessmage(event.msg)
            toast("正在重新发送")
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }

        }
        // Returns true for every item, including ones that are not handled here.
        return true
    }//返回箭头
    private fun initView() {
        setSupportActionBar(binding.toolbar)
        // Prefers petname and falls back to username when petname is empty.
        binding.toolbarTitle.text = if(mpetname!="")mpetname else musername
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.setNavigationOnClickListener { v: View? ->
            finish()
        }
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initRecyclerView()

        binding.refreshView.setOnRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {
                // Resets to page 1 and asks for a reload; LoadMoreHandler receives its message at
                // once, not after the request finishes.
                currentPage = 1
                bus!!.post(Events.Updatelistdata(pagestr))
                LoadMoreHandler(pullToRefreshLayout, Looper.getMainLooper()).sendEmptyMessage(0)

            }

            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
                // Moves to the next page: with pagenum 10, page 1 becomes 2 and the request asks
                // for items 11 to 20 as the server counts them. The event is posted sticky here.
                if (haveMore) {
                    currentPage += 1
                    bus!!.postSticky(Events.Updatelistdata(pagestr))

                } else {
                    Toast.makeText(
                        XimalayaKotlin.context,
                        "没有更多内容啦！",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                RefreshHandler(pullToRefreshLayout, Looper.getMainLooper()).sendEmptyMessage(0)
            }
        })

        // A system conversation gets no input bar and no input listeners, so it can only be read.
        if(missys==1){
            binding.pagebottom.visibility = View.GONE
        }else{
            binding.pagebottom.visibility = View.VISIBLE
            initListener() // 编辑框输入监听
            closeKeyBoardAndLoseFocus()
        }
        loadmsglist()
    }

    private fun loadmsglist() {

        // The dialog is handed to LoadMsgCallback along with the activity and is not shown here.
        var loadingDialog = LoadingDialog(this)
            .setLoadingText("读取数据中")
            .setShowTime(1000)
            .setSuccessText("正在渲染")

        val params: MutableMap<String, Any> = HashMap()
        params[BaseConfit().baseClass] = "membermsg"
        params[BaseConfit().baseModul] = "chatlist"
        // Page size and page number are sent as strings, taken from pagenum and currentPage at
        // call time.
        params[BaseConfit().pageSize] = pagenum.toString() //传参可动态改变
        params[BaseConfit().page] = currentPage.toString()//传参可动态改变
        params["userid"] = GlobalUtil.member_userid.toString()
        params["HTTP_TOKEN"] = GlobalUtil.member_token
        params["password"] = GlobalUtil.member_password
        params["senduserid"] = msenduserid.toString()

        val Url = BaseConfit().baseUrl
        webrequest.post(Url, params, LoadMsgCallback(loadingDialog, this))
    }

    private fun sendMsg() {
        // A blank field stops here with a prompt and sends nothing.
        val content = binding.etContent.text!!

        // 判断消息是否为空
        if (content.isEmpty()) {
            toast("请输入消息内容")
            binding.etContent.requestFocus()
            return
        }
        // The message is appended before the network call so it appears at once; this same
        // instance is what the success, error and retry events later match.
        val msg = messageinfo(msenduserid, GlobalUtil.member_userid,"",content.toString(),0, 0,0,DateUtil.nowDateTime.toString(),-1,0,0)
        Dj_datalist.add(msg)

        // Reuses the list-loaded handler to hide the empty panel and refresh the adapter; posting
        // from the main thread to a MAIN subscriber delivers it right away.
        bus!!.post(Events.Loadlistsucess(pagestr))
        PostMessmage(msg)



        binding.etContent.setText("")
        closeKeyBoardAndLoseFocus()
    }
    private fun PostMessmage(msg:messageinfo) {
        // The Deferred is never awaited, so this returns at once; the message's flags change only
        // through the postmsgsucess and postmsgerror events.
        GlobalScope.launch(Dispatchers.Main) {
            async {
                sendMessageAsync(this@MessageDetailActivity,msg)
            }
        }
    }


    /**
     * 打开软键盘并获得焦点
     */
    private fun openKeyBoardAndGetFocus() {
        binding.etContent.requestFocus()
        KeyBoardUtils.openKeybord(binding.etContent, this)

    }



    /**
     * 编辑框输入监听、点击事件初始化
     */
    private fun initListener() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // 判断是否正在输入，content不为空时显示发送按钮，为空时隐藏
                if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                    binding.btnSend.visibility = View.GONE
                } else {
                    binding.btnSend.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.etContent.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ -> }
        binding.btnSend.setOnClickListener {
            sendMsg()
        }
    }

    /**
     * 关闭软键盘，并失去焦点
     */
    private fun closeKeyBoardAndLoseFocus() {
        binding.etContent.clearFocus()
        KeyBoardUtils.closeKeybord(binding.etContent, this)
        // Also hides flBottom along with the keyboard.
        binding.flBottom.visibility = View.GONE
    }

    private fun DelAllMessage() {

    }

    override fun onClick(v: View?) {

    }


}

/*
 * Shows a paginated comment board for one user, with top-level comments, expandable reply threads,
 * a reply box and like/dislike actions. Arguments set the user and board ids, loadData requests
 * page 1, and the bbs_list_info observer fills the shared items list behind the MultiTypeAdapter.
 * Each parent with replies is followed by a LoadMoreBean row. Its callbacks fetch reply pages,
 * which bbs_Reply_list_info splices in above that row, or collapse them. The hid and repleytouser
 * fields carry the current reply target from the item click listeners to AddBbs and are reset
 * after a post succeeds.
 */
package com.e5837972.kgt.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.vm.DjInFoViewModel
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.common.adater.ChildCommentAdapter
import com.e5837972.kgt.common.adater.LoadMoreAdapter
import com.e5837972.kgt.common.adater.ParentCommentAdapter
import com.e5837972.kgt.common.model.ChildComment
import com.e5837972.kgt.common.model.LoadMoreBean
import com.e5837972.kgt.common.model.ParentComment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentBlogBbsListBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.bbslist.songbbs
import com.e5837972.kgt.net.entity.commnet_child_pageinfo
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XLinearLayoutManager
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Must be created through newInstance so the "userid" and "bbsid" keys read in onCreate are
 * present.
 */
class DjBbslistFragment : BaseVmFragment<FragmentBlogBbsListBinding, DjInFoViewModel>() {

    //djuser id
    private var mdjuserid = 0
    private var mbbsid = 0
    /**
     * Page of top-level comments last requested; scrolling increments it and pull-to-refresh sets
     * it back to 1.
     */
    private var currentPage = 1
    private var hid = 0
    /**
     * Recomputed from each page response and checked by the scroll listener before it asks for
     * another page.
     */
    private var haveMore = true
    /**
     * Guards the scroll listener against requesting the same page twice; cleared when a list
     * response arrives or the load fails.
     */
    private var isLoading = false
    /**
     * Replies per page, used to work out how many reply pages a parent has.
     */
    private val childpagenum = 10
    /**
     * Name shown after the @ in the hint and sent with the post; empty when replying to a parent
     * itself.
     */
    private var repleytouser = ""
    /**
     * Shared by every callback as the adapter's backing list, so positions in it are adapter
     * positions.
     */
    lateinit var items: MutableList<Any>
    lateinit var listAdapter: MultiTypeAdapter
    private val loadMoreAdapter = LoadMoreAdapter()
    private val parentCommentAdapter = ParentCommentAdapter()
    private val childCommentAdapter = ChildCommentAdapter()

    override fun initView(view: View) {
        initRecyclerView()
        initListener()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Missing keys read as 0, and a user id of 0 stops loadData from requesting anything.
            mdjuserid = arguments?.getInt("userid")!!
            mbbsid = arguments?.getInt("bbsid",0)!!
            LogUtil.i("onCreate: $mdjuserid")
        }
    }
    override fun bindView(): FragmentBlogBbsListBinding {
        return FragmentBlogBbsListBinding.inflate(layoutInflater)
    }
    override fun initEvent() {
        viewModel.bbs_list_info.observe(this) {
            it?.let { it ->
                if (it.code == 1) {
                    mBinding.bbsnum.text="共有${it.data.total}条评论"
                    if (!it.data?.result.isNullOrEmpty()) {
                        // Page 1 replaces the list (first load or refresh); later pages are
                        // appended.
                        if (currentPage == 1) {
                            items.clear()
                        }
                        for (fs in it.data.result) {
                            items.add(ParentComment(fs))
                            if(fs.hnum > 0){
                                // Ceiling division: 25 replies give 25 / 10 + 1 = 3 pages, and 20
                                // replies give exactly 2.
                                val maxpage = if(fs.hnum % childpagenum == 0){
                                    fs.hnum / childpagenum
                                }else{
                                    fs.hnum / childpagenum + 1
                                }
                                // Starts with no reply pages fetched (fourth argument) and no
                                // replies shown (fifth), so the first load-more asks for page 1.
                                val loadmore = commnet_child_pageinfo(fs.id,maxpage,fs.hnum,0,0)
                                items.add(LoadMoreBean(loadmore))
                            }
                        }
                        listAdapter.notifyDataSetChanged()
                    }
                    // With maxpage 3, pages 1 and 2 leave haveMore true, and page 3 sets it false.
                    haveMore = it.data.maxpage > currentPage
                    mBinding.loadpanel.visibility = View.GONE
                } else {
                    toast(it.msg)
                }
            }
            // Runs for null and failed responses too, so the refresh spinner and the loading guard
            // are always released.
            mBinding.refreshView.isRefreshing = false
            isLoading = false
        }
        viewModel.bbs_Reply_list_info.observe(this) {
            it?.let {
                if (it.code == 1) {
                    if (!it.data.result.isNullOrEmpty()) {
                        // Inserts from the last result to the first at the same index, so [a, b,
                        // c] ends up as a, b, c directly above the load-more row.
                        for(i in 1..it.data.result.size) {
                            items.add(it.adapteritempos,ChildComment(it.data.result[(it.data.result.size-i)]))
                        }
                        LogUtil.i(it.loadmore.toString())
                        val loadmore = commnet_child_pageinfo(it.loadmore.id,it.data.maxpage,it.data.total,it.loadmore.currentpage + 1,it.loadmore.haveshowrecord+it.data.result.size)
                        // The load-more row that was at adapteritempos has been pushed down by the
                        // inserted replies, so it is replaced at its new index. The page counter
                        // and shown-count are advanced so the next tap fetches the following page.
                        items[it.adapteritempos + it.data.result.size] = LoadMoreBean(loadmore)
                        listAdapter.items = items
                        listAdapter.notifyItemRangeInserted(it.adapteritempos, it.data.result.size)
                        listAdapter.notifyItemChanged(it.adapteritempos + it.data.result.size)
                    }
                }else{
                    toast(it.msg)
                }
            }
        }
        viewModel.action_Bbs_Add.observe(this) {
            it?.let {
                // A successful post clears the reply target and the text box but leaves the hint
                // as it was.
                if (it.code == 1) {
                    toast(it.msg)
                    hid = 0
                    repleytouser = ""
                    mBinding.etContent.setText("")
                } else {
                    toast(it.msg)
                }
            }
        }
        viewModel.action_Bbs_Zan.observe(this){
            it?.let {
                if (it.code == 1) {
                    toast(it.msg)
                } else {
                    toast(it.msg)
                }
            }
        }
        viewModel.action_Bbs_Cai.observe(this){
            it?.let {
                if (it.code == 1) {
                    toast(it.msg)
                } else {
                    toast(it.msg)
                }
            }
        }
        mBinding.etContent.setOnClickListener {
            mBinding.etContent.requestFocus()
            LogUtil.i("点击")
        }
        // Posts with whatever hid and repleytouser the last item click left, after checks for
        // login, empty text and more than 1000 characters.
        mBinding.tvSend.setOnClickListener {
            val msg = mBinding.etContent.text.toString()
            LogUtil.i(msg)
            if(!GlobalUtil.member_islogin){
                GlobalUtil.alert_login(mContext)
                return@setOnClickListener
            }
            if(msg.isEmpty()){
                toast("评论内容不能为空")
                return@setOnClickListener
            }
            if(msg.length > 1000){
                toast("评论内容限制1000字符以内")
                return@setOnClickListener
            }
            viewModel.AddBbs(
                mdjuserid,
                hid,
                msg,
                repleytouser
            )
        }
        viewModel.loadState.observe(this, Observer {
            when (it) {
                is LoadState.Start -> {
                    showLoading(true, it.tip)
                }
                is LoadState.Error -> {
                    isLoading = false
                    toast(it.msg)
                }
                is LoadState.Finish -> {
                    // The loading view is hidden only when the view model reports it has stopped,
                    // so one Finish event does not close a loader that is still needed.
                    if (viewModel.isStopped) {
                        showLoading(false)
                    }
                }
            }
        })
    }
    /**
     * Always loads with the stored currentPage, which is 1 until scrolling or refresh changes it.
     */
    override fun loadData() {
        if (mdjuserid > 0) {
            viewModel.loadbbslist(mdjuserid, currentPage, mbbsid)
        }
    }
    private fun initRecyclerView() {
        items = mutableListOf()
        listAdapter = MultiTypeAdapter()
        listAdapter.register(LoadMoreBean::class.java, loadMoreAdapter)
        listAdapter.register(ParentComment::class.java, parentCommentAdapter)
        listAdapter.register(ChildComment::class.java, childCommentAdapter)
        listAdapter.items = items
        mBinding.pagelistRecycler.adapter = listAdapter

        val manager = XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.pagelistRecycler.layoutManager = manager
        mBinding.pagelistRecycler.isNestedScrollingEnabled = false
        mBinding.pagelistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mBinding.pagelistRecycler.setItemViewCacheSize(20)
        mBinding.refreshView.setOnRefreshListener {
            currentPage =1
            // Passes mbbsid like the first load, whereas paging from the scroll listener passes 0.
            viewModel.loadbbslist(mdjuserid, currentPage, mbbsid)
        }
        mBinding.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled $dx , $dy")
                // Pull-to-refresh is enabled only while the first visible row's top is at or below
                // the list's top edge, so it cannot fire mid-list.
                val topRowVerticalPosition = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                mBinding.refreshView.isEnabled = (topRowVerticalPosition >= 0)
                // Only downward scrolls can trigger paging; scrolling up hides the loading/no-more
                // panel.
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    layoutManager?.let {
                        //当前屏幕所看到的子项个数
                        val visibleItemCount: Int = it.childCount
                        //当前RecyclerView的所有子项个数
                        val totalItemCount: Int = it.itemCount
                        // True once the last row is visible: 10 visible rows starting at index 40
                        // of 50 gives 50 >= 50.
                        if (visibleItemCount + it.findFirstVisibleItemPosition() >= totalItemCount) {
                            //判断是否还有更多
                            if (haveMore) {
                                if (isLoading) return@let
                                isLoading = true
                                mBinding.loadingtext.text = "加载中..."
                                mBinding.loadpanel.visibility = View.VISIBLE
                                // The page number is advanced before the request; the response
                                // observer uses it to decide append versus replace and to
                                // recompute haveMore.
                                currentPage += 1
                                LogUtil.e("加载第$currentPage 页")
                                viewModel.loadbbslist(mdjuserid, currentPage,0)
                            } else {
                                LogUtil.e("没有更多啦!")
                                mBinding.loadingtext.text = "没有更多啦!"
                                mBinding.loadpanel.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    mBinding.loadpanel.visibility = View.GONE
                }
            }
        })
        parentCommentAdapter.setOnKotlinItemClickListener(object :ParentCommentAdapter.IKotlinItemClickListener{
            override fun onItemClickListener(data: songbbs, position: Int) {
                // Replying to a parent uses its own id as hid and no @ target; the hint prefers
                // petname and falls back to the trimmed username.
                hid = data.id
                repleytouser = ""
                mBinding.etContent.setHint("回复 @"+if(data.member.petname.isEmpty()) data.member.username.trim()+":" else data.member.petname.trim()+":")
                mBinding.etContent.requestFocus()
            }

            override fun recomment(data: songbbs, position: Int) {
                hid = data.id
                repleytouser = ""
                mBinding.etContent.setHint("回复 @"+if(data.member.petname.isEmpty()) data.member.username.trim()+":" else data.member.petname.trim()+":")
                mBinding.etContent.requestFocus()
            }
            override fun good(data: songbbs, position: Int) {
                // Updates the count locally and redraws the row before the request, so the view
                // does not wait for the server; the response only shows a toast.
                data.good = data.good + 1
                items[position] = ParentComment(data)
                listAdapter.notifyItemChanged(position)
                viewModel.ZanBbs(data.id)
            }
            override fun bad(data: songbbs, position: Int) {
                data.bad = data.bad + 1
                items[position] = ParentComment(data)
                listAdapter.notifyItemChanged(position)
                viewModel.CaiBbs(data.id)
            }
        })
        childCommentAdapter.setOnKotlinItemClickListener(object :ChildCommentAdapter.IKotlinItemClickListener{
            override fun onItemClickListener(data: songbbs, position: Int) {
                // A reply to a reply is posted under the same parent (data.hid), and the named
                // member is carried in repleytouser.
                hid = data.hid
                repleytouser = if(data.member.petname.isEmpty()) data.member.username.trim() else data.member.petname.trim()
                mBinding.etContent.setHint("回复 @${repleytouser}:")
                mBinding.etContent.requestFocus()
            }
            override fun recomment(data: songbbs, position: Int, repleytouser_data:String) {
                hid = data.hid
                val rto = if(data.member.petname.isEmpty()) data.member.username.trim() else data.member.petname.trim()
                // A name passed by the adapter takes precedence over the reply's own author.
                repleytouser = if(repleytouser_data.length > 0) repleytouser_data else rto
                mBinding.etContent.setHint("回复 @${repleytouser}:")
                mBinding.etContent.requestFocus()
            }
            override fun good(data: songbbs, position: Int) {
                data.good = data.good + 1
                items[position] = ChildComment(data)
                listAdapter.notifyItemChanged(position)
                viewModel.ZanBbs(data.id)
            }
            override fun bad(data: songbbs, position: Int) {
                data.bad = data.bad + 1
                items[position] = ChildComment(data)
                listAdapter.notifyItemChanged(position)
                viewModel.CaiBbs(data.id)
            }
        })
        loadMoreAdapter.setonLoadMoreInterface(object : LoadMoreAdapter.onLoadMore{
            // position is the load-more row's index; it is passed to the request so the reply
            // observer knows where to insert the results.
            override fun onLoadMore(position: Int, loadmore: commnet_child_pageinfo) {
                try {
                    // Does nothing once all pages are shown: with 3 pages and currentpage 3, no
                    // request is made.
                    if(loadmore.currentpage < loadmore.totalpage){
                        val page = loadmore.currentpage + 1
                        viewModel.loadbbschildlist(mdjuserid, loadmore.id , page, position, loadmore)
                    }
                }catch (e:Exception){
                    LogUtil.e("onLoadMore: "+e)
                }
            }
            override fun onsplidclose(position: Int, loadmore: commnet_child_pageinfo) {
                try {
                    // Requires the shown replies to fit above the row with the parent still before
                    // them, so the removal loop cannot reach index 0 or below.
                    if(loadmore.haveshowrecord < items.size && position - loadmore.haveshowrecord > 0 ){
                        val datasize = loadmore.haveshowrecord
                        // Resetting the counters makes the next load-more start again from reply
                        // page 1.
                        loadmore.haveshowrecord = 0
                        loadmore.currentpage = 0
                        items[position] = LoadMoreBean(loadmore)
                        // remove the child comments shown above the load-more row
                        for(i in 1..datasize) {
                            // Removes from directly above the row upward: with position 8 and 3
                            // shown replies, indices 7, 6 and 5 go and the row moves to index 5.
                            items.removeAt(position-i)
                        }
                        listAdapter.items = items
                        listAdapter.notifyItemRangeRemoved(position - datasize, datasize)
                        // position - datasize is the load-more row's new index after the removals.
                        listAdapter.notifyItemChanged(position - datasize)
                    }
                }catch (e:Exception){
                    LogUtil.e("onsplidclose: "+e)
                }
            }
        })
    }
    /**
     * Posts without the empty or length checks that the send button applies. It takes the parent
     * id as an argument instead of the field, but still sends the field repleytouser.
     */
    fun sendmsg(djid: Int, hid: Int, content: String) {
        if(!GlobalUtil.member_islogin){
            GlobalUtil.alert_login(mContext)
            return
        }
        viewModel.AddBbs(
            djid,
            hid,
            content,
            repleytouser
        )
    }

    private fun initListener() {
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(editSB: CharSequence?, start: Int, before: Int, count: Int) {
                // The return inside run exits onTextChanged, skipping the log for callbacks where
                // nothing was inserted or removed.
                if(count == 0 && before == 0)run {
                    return
                }
                LogUtil.i("onTextChanged start=$start be=$before cou=$count \n" + editSB.toString())
                if (count > 0) {
                    val original: String = editSB.toString()
                    LogUtil.i("onTextChanged \n$original")
                }
            }
        })
        mBinding.mask.setOnClickListener {
            mBinding.mask.visibility=View.GONE
            // Closing the mask drops the parent id and reply target, so the next post goes out as top-level.
            hid=0
            repleytouser = ""
        }
    }
    companion object {
        private const val TAG = "DjBbslistFragment"
        /**
         * Packs the two ids under the keys onCreate reads back.
         */
        fun newInstance(userid:Int,bbsid:Int) =
                DjBbslistFragment().apply {
                    arguments =
                            Bundle().apply {
                                putInt("userid", userid)
                                putInt("bbsid", bbsid)
                            }
                }
    }
}

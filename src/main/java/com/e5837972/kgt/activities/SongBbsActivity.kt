/*
 * Shows one song's comment board as a single flat list of top-level comments, with their replies
 * expanded on demand, plus a box for posting replies. Intent extras supply the song and board ids,
 * and the view model is asked for page 1. Each page result is flattened into `items`: a
 * ParentComment row, then a LoadMoreBean row when that comment has replies. Expanding a
 * LoadMoreBean inserts ChildComment rows just above it, and collapsing removes them. Item clicks
 * set `hid` and `repleytouser`, which the send button reads and a successful post clears.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.common.adater.ChildCommentAdapter
import com.e5837972.kgt.common.adater.LoadMoreAdapter
import com.e5837972.kgt.common.adater.ParentCommentAdapter
import com.e5837972.kgt.common.model.ChildComment
import com.e5837972.kgt.common.model.LoadMoreBean
import com.e5837972.kgt.common.model.ParentComment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.FragmentSongbbsListBinding
import com.e5837972.kgt.fragment.vm.SongBbsViewModel
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.bbslist.songbbs
import com.e5837972.kgt.net.entity.commnet_child_pageinfo
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XLinearLayoutManager
import me.drakeet.multitype.MultiTypeAdapter

class SongBbsActivity : BaseVmActivity<FragmentSongbbsListBinding, SongBbsViewModel>(){

    /**
     * Backing list for `listAdapter`, in display order, so a row's index is its adapter position;
     * each LoadMoreBean sits directly after the child rows shown for its parent.
     */
    lateinit var items: MutableList<Any>
    lateinit var listAdapter: MultiTypeAdapter
    /**
     * Stays -1 when the intent has no "songid" extra.
     */
    private var mSongid = 0
    private var mBbsid = 0
    /**
     * Top-level page last requested; when it is 1, the incoming result replaces the whole list
     * instead of being appended.
     */
    private var currentPage = 1
    /**
     * Gates the scroll-triggered request for the next page.
     */
    private var haveMore = true
    private val childpagenum = 10 //二级评论默认显示的条数
    private var haveBasedata = false
    /**
     * Id of the top-level comment a new post answers; 0 when no reply target is chosen.
     */
    private var hid = 0
    /**
     * Name of the user being answered inside a thread; empty for a direct reply to a top-level
     * comment.
     */
    private var repleytouser = ""
    private val loadMoreAdapter = LoadMoreAdapter()
    private val parentCommentAdapter = ParentCommentAdapter()
    private val childCommentAdapter = ChildCommentAdapter()
    override fun bindView(): FragmentSongbbsListBinding {
        return FragmentSongbbsListBinding.inflate(layoutInflater)
    }

    /**
     * A missing "bbsid" extra gives 0, and a null intent leaves both ids at their defaults.
     */
    override fun prepareData(intent: Intent?) {
        intent?.let {
            try {
                mSongid = it.getIntExtra("songid", -1)
                mBbsid = it.getIntExtra("bbsid", 0)
            } catch (e: Exception) {
                LogUtil.e("onCreate: $e")
            }
        }

    }

    override fun initData() {
        viewModel.loadbbslist(mSongid, currentPage, mBbsid)
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun initEvent() {
        setTitle("留言列表")
        setContentView(mBinding!!.root)
        // Handles a top-level page: it updates the total count, rebuilds or extends `items`, and
        // recomputes `haveMore`.
        viewModel.bbs_list_info.observe(this, Observer {
            if (it != null) {
                if (it.code == 1) {
                    mBinding!!.bbsnum.setText("共有" + it.data!!.total + "条评论")
                    if (it.data?.result != null && it.data?.result!!.isNotEmpty()) {
                        if (currentPage == 1) {
                            items.clear()
                        }
                        for (songbbs in it.data?.result!!) {
                            items.add(ParentComment(songbbs))
                            if (songbbs.hnum > 0) { //需要显示二级评论的分页
                                var totalpage = 0
                                // Ceiling division of the reply count by the page size: hnum 23
                                // gives 23 mod 10 = 3, so 2 + 1 = 3 pages, while hnum 20 gives
                                // exactly 2.
                                totalpage =
                                    if (songbbs.hnum.mod(childpagenum) == 0) songbbs.hnum / childpagenum else (songbbs.hnum / childpagenum) + 1
                                // Starts with current page 0 and 0 shown records, so the first
                                // expand asks for page 1.
                                val loadmore = commnet_child_pageinfo(
                                    songbbs.id,
                                    totalpage, songbbs.hnum, 0, 0
                                )
                                items.add(LoadMoreBean(loadmore))
                            }
                        }
                        listAdapter.notifyDataSetChanged()
                    }
                    // False once the current page reaches maxpage, e.g. maxpage 3 and currentPage
                    // 3.
                    haveMore = !(it.data!!.maxpage <= currentPage)
                    mBinding!!.loadpanel.visibility = View.GONE  //隐藏loadding框
                } else {
                    toast(it.msg)
                }
            }
            // Runs even for a null or failed result, so the pull-to-refresh spinner always stops.
            mBinding!!.refreshView.isRefreshing = false
        })
        // `adapteritempos` is the position of the LoadMoreBean row that was tapped, carried
        // through the view model.
        viewModel.bbs_Reply_list_info.observe(this, Observer {
            if (it != null) {
                if (it.code == 1) {
                    if (!it.data!!.result.isEmpty()) {
                        // Inserting the results in reverse at the same index keeps server order:
                        // with [a, b, c] at position 5, c goes in first, then b, then a, leaving
                        // a, b, c at 5..7 and pushing the LoadMoreBean to 8.
                        for (i in 1..it.data!!.result.size) {
                            items.add(
                                it.adapteritempos,
                                ChildComment(it.data!!.result[it.data!!.result.size - i])
                            )
                        }
                        LogUtil.i(it.loadmore.toString())
                        // Advances the page and adds this page's size to the shown-record count,
                        // which the collapse handler later uses to know how many rows to remove.
                        var loadmore = commnet_child_pageinfo(
                            it.loadmore.id,
                            it.data!!.maxpage,
                            it.data!!.total,
                            it.loadmore.currentpage + 1,
                            it.loadmore.haveshowrecord + it.data!!.result.size
                        )
                        // The LoadMoreBean has shifted down by the number of inserted rows, so it
                        // is replaced at its new index.
                        items.set(it.adapteritempos + it.data!!.result.size, LoadMoreBean(loadmore))
                        listAdapter.setItems(items)
                        listAdapter.notifyItemRangeInserted(
                            it.adapteritempos,
                            it.data!!.result.size
                        )
                        listAdapter.notifyItemChanged(it.adapteritempos + it.data!!.result.size)
                    }

                } else {
                    toast(it.msg)
                }
            }
        })
        viewModel.action_Bbs_Add.observe(this, Observer {
            if (it != null) {
                if (it.code == 1) {
                    toast(it.msg)
                    // Clears the reply target so the next post is not sent as a reply to the same
                    // comment.
                    hid = 0
                    repleytouser = ""
                    mBinding!!.etContent.setText("")
                } else {
                    toast(it.msg)
                }
            }
        })

        viewModel.action_Bbs_Zan.observe(this, Observer {
            if (it != null) {
                if (it.code == 1) {
                    toast(it.msg)
                } else {
                    toast(it.msg)
                }
            }
        })

        viewModel.action_Bbs_Cai.observe(this, Observer {
            if (it != null) {
                if (it.code == 1) {
                    toast(it.msg)
                } else {
                    toast(it.msg)
                }
            }
        })

        mBinding!!.etContent.setOnClickListener {
            mBinding!!.etContent.requestFocus()
            LogUtil.i("点击")
        }
        mBinding!!.tvSend.setOnClickListener {
            val at = mBinding!!.etContent.text.toString()
            LogUtil.i(at)
            // Checks run in order, login first, then empty text, then the 1000-character limit;
            // only input passing all three is sent.
            if (!GlobalUtil.member_islogin) {
                GlobalUtil.alert_login(this)
                return@setOnClickListener
            }
            if (at.isEmpty()) {
                toast("评论内容不能为空")
                return@setOnClickListener
            }
            if (at.length > 1000) {
                toast("评论内容限制在1000字符以内")
                return@setOnClickListener
            }
            viewModel.AddBbs(mSongid, hid, at, repleytouser)
        }

        // 处理加载状态
        viewModel.loadState.observe(this, Observer {
            when (it) {
                is LoadState.Start -> {
                    showLoading(true, it.tip)
                }
                is LoadState.Finish -> {
                    // The loading view is hidden on Finish only when the view model reports it is
                    // stopped.
                    if (viewModel.isStopped)
                        showLoading(false)
                }
                is LoadState.Error -> {
                    toast(it.msg)
                }
            }
        })
    }

    /**
     * Registers one row binder per item class, so each object in `items` is drawn by the adapter
     * matching its type.
     */
    private fun initRecyclerView() {
        items = arrayListOf()
        listAdapter = MultiTypeAdapter()
        listAdapter.register(LoadMoreBean::class.java, loadMoreAdapter)
        listAdapter.register(ParentComment::class.java, parentCommentAdapter)
        listAdapter.register(ChildComment::class.java, childCommentAdapter)
        listAdapter.setItems(items)
        mBinding!!.pagelistRecycler.adapter = listAdapter
        var layoutManager = XLinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        mBinding!!.pagelistRecycler.layoutManager = layoutManager
        mBinding!!.pagelistRecycler.isNestedScrollingEnabled = false
        mBinding!!.pagelistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        mBinding!!.pagelistRecycler.setItemViewCacheSize(20)
        // Resets to page 1, which makes the observer clear `items` before adding the fresh result.
        mBinding!!.refreshView.setOnRefreshListener {
            currentPage = 1
            viewModel.loadbbslist(mSongid, currentPage, mBbsid)
        }
        mBinding!!.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滑到底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && haveMore
                    && layoutManager.findLastVisibleItemPosition() == listAdapter.itemCount - 1
                ) {
                    // The page is advanced before the request, so the observer sees the new value
                    // when it checks maxpage.
                    currentPage++
                    viewModel.loadbbslist(mSongid, currentPage, mBbsid)
                }
            }
        })
        //一级回复点击事件
        parentCommentAdapter.setOnKotlinItemClickListener(object :
            ParentCommentAdapter.IKotlinItemClickListener {
            // A reply to a top-level comment targets its own id and no specific user; the hint
            // shows the pet name with a colon, or else the trimmed username.
            override fun onItemClickListener(data: songbbs, position: Int) {
                hid = data.id
                repleytouser = ""
                mBinding!!.etContent.hint =
                    "回复 @" + (if (data.member.petname.length == 0) data.member.username.trim() else (data.member.petname.trim() + ":"))
                mBinding!!.etContent.requestFocus()
            }

            override fun recomment(data: songbbs, position: Int) {
                hid = data.id
                repleytouser = ""
                mBinding!!.etContent.hint =
                    "回复 @" + (if (data.member.petname.length == 0) data.member.username.trim() else (data.member.petname.trim() + ":"))
                mBinding!!.etContent.requestFocus()
            }

            // The count is bumped on the row's own data object and redrawn before the request is
            // sent.
            override fun bad(data: songbbs, position: Int) {
                data.bad += 1
                items.set(position, ParentComment(data))
                listAdapter.notifyItemChanged(position)
                viewModel.CaiBbs(data.id)
            }

            override fun good(data: songbbs, position: Int) {
                data.good += 1
                items.set(position, ParentComment(data))
                listAdapter.notifyItemChanged(position)
                viewModel.ZanBbs(data.id)
            }
        })

        //二级评论点击
        childCommentAdapter.setOnKotlinItemClickListener(object :
            ChildCommentAdapter.IKotlinItemClickListener {
            // A child's `hid` is used as the target, so the reply joins the same thread as the
            // tapped reply, addressed to that reply's author.
            override fun onItemClickListener(data: songbbs, position: Int) {
                hid = data.hid
                var reto = (if (data.member.petname.length == 0) data.member.username else data.member.petname).trim()
                repleytouser = reto
                mBinding!!.etContent.hint = "回复 @" + reto + ":"
                mBinding!!.etContent.requestFocus()
            }

            // A non-empty name passed from the row takes precedence over the author's name.
            override fun recomment(data: songbbs, position: Int, repleytouser_data: String) {
                hid = data.hid
                var reto = (if (data.member.petname.length == 0) data.member.username else data.member.petname).trim()
                if (repleytouser_data.length > 0) {
                    reto = repleytouser_data
                }
                repleytouser = reto
                mBinding!!.etContent.hint = "回复 @" + reto + ":"
                mBinding!!.etContent.requestFocus()
            }

            override fun bad(data: songbbs, position: Int) {
                data.bad += 1
                items.set(position, ChildComment(data))
                listAdapter.notifyItemChanged(position)
                viewModel.CaiBbs(data.id)
            }

            override fun good(data: songbbs, position: Int) {
                data.good += 1
                items.set(position, ChildComment(data))
                listAdapter.notifyItemChanged(position)
                viewModel.ZanBbs(data.id)
            }
        })

        loadMoreAdapter.setonLoadMoreInterface(object : LoadMoreAdapter.onLoadMore {
            // `position` is the LoadMoreBean's own row; it is passed to the view model with the
            // page info and comes back as `adapteritempos`.
            override fun onLoadMore(position: Int, loadmore: commnet_child_pageinfo) {
                try {
                    // Nothing is requested once every reply page has been loaded.
                    if (loadmore.currentpage < loadmore.totalpage) {
                        viewModel.loadbbschildlist(
                            mSongid, loadmore.id,
                            loadmore.currentpage + 1, position, loadmore
                        )
                    }
                } catch (e: Exception) {
                    LogUtil.e("onLoadMore: $e")
                }
            }

            // Removes the child rows shown directly above the LoadMoreBean at `position`; the
            // guard needs at least one row before them, so the parent row is never removed.
            override fun onsplidclose(position: Int, loadmore: commnet_child_pageinfo) {
                try {
                    if (loadmore.haveshowrecord < items.size && position - loadmore.haveshowrecord > 0) {
                        val removesize = loadmore.haveshowrecord
                        // Resetting the page info means the next expand starts again from page 1.
                        loadmore.currentpage = 0
                        loadmore.haveshowrecord = 0
                        items.set(position, LoadMoreBean(loadmore))
                        // Removes from the nearest row upwards: with position 8 and 3 shown,
                        // indices 7, 6 and 5 go, and the LoadMoreBean moves to 5.
                        for (i in 1..removesize) {
                            items.removeAt(position - i)
                        }
                        listAdapter.setItems(items)
                        // The removed range starts where the first child was, and the load-more
                        // row is redrawn at its new index so it shows the reset state.
                        listAdapter.notifyItemRangeRemoved(position - removesize, removesize)
                        listAdapter.notifyItemChanged(position - removesize)

                    }
                } catch (e: Exception) {
                    LogUtil.e("onsplidclose: $e")
                }
            }
        })
    }

    companion object {
        private const val TAG = "SongBbsActivity"
    }
}

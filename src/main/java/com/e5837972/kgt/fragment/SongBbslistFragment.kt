/*
 * Shows a song's comments in a dialog and lets the user post, reply, like and dislike. The list is
 * one flat sequence: each parent comment, the replies expanded under it, and a load-more row that
 * pages or collapses those replies. Scroll, refresh and click listeners call view-model loaders,
 * and the observers set up in initEvent edit the shared items list in place and notify the adapter
 * of the changed range. Paging state (currentPage, haveMore, isLoading) links the scroll listener
 * and the list observer, and the reply target (hid, repleytouser) links the click listeners and
 * the send button. items and listAdapter are lateinit and are first assigned in initRecyclerView,
 * so anything touching them depends on initView having run.
 */
package com.e5837972.kgt.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.base.BaseVmDialogFragment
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

class SongBbslistFragment : BaseVmDialogFragment<FragmentSongbbsListBinding,SongBbsViewModel>(){
    /**
     * Comment id sent with a new post as its parent; it starts at 0 and is reset to 0 after a
     * successful post.
     */
    private var hid: Int = 0
    private var mSongid    : Int = 0
    /**
     * Page of top-level comments last requested; refresh sets it back to 1 and the scroll listener
     * increments it before each request.
     */
    private var currentPage: Int = 1
    private var haveMore = true
    /**
     * Stops the scroll listener from asking for another page while one is in flight; it is cleared
     * by the list observer and by LoadState.Error.
     */
    private var isLoading = false
    /**
     * Page size for replies, used only to work out how many reply pages a parent has.
     */
    private val childpagenum =10

    companion object {
        private val TAG = "SongBbslistFragment"

        /**
         * Stores the song id under the "songid" key that onCreate reads back.
         */
        fun newInstance(songid:Int): SongBbslistFragment {
            val args = Bundle()
            args.putInt("songid", songid)
            val fragment = SongBbslistFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the dialog dismisses itself and mSongid stays 0.
        if (arguments == null) {
            dismiss()
        }else{
            mSongid=arguments?.getInt("songid")!!
            LogUtil.i(mSongid.toString())
        }
    }

    override fun bindView(): FragmentSongbbsListBinding {
        return FragmentSongbbsListBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        initRecyclerView()
    }

    override fun initEvent() {
        // Page 1 results replace the list and later pages are appended. Each parent with replies
        // gets a collapsed load-more row (page 0, none shown) right after it.
        viewModel.bbs_list_info.observe(this){
            if(it != null){
                when(it.code){
                    1->{
                        //更新列表
                        mBinding.bbsnum.setText(  "共有${it.data.total}条评论")
                      if(!it.data.result.isNullOrEmpty()) {
                          if (currentPage == 1) {
                              items.clear()
                          }
                          it.data.result
                              .forEachIndexed { index, songbbs ->
                                  items.add(ParentComment(songbbs))

                                  if(songbbs.hnum>0) {
                                      // Ceiling division of the reply count by childpagenum: hnum
                                      // 25 gives 25 / 10 + 1 = 3 pages, and hnum 20 gives exactly
                                      // 2.
                                      val totalpage  = if(songbbs.hnum % childpagenum==0){ songbbs.hnum / childpagenum}else{songbbs.hnum / childpagenum+1}
                                      items.add(
                                          LoadMoreBean(commnet_child_pageinfo(
                                              id=  songbbs.id,
                                              totalpage = totalpage,
                                              total = songbbs.hnum,
                                              currentpage = 0,
                                              haveshowrecord = 0
                                          ))
                                      )
                                  }
                              }
                          listAdapter.notifyDataSetChanged()
                      }


                        // For example, maxpage 3 with currentPage 3 sets haveMore to false, so the
                        // next scroll to the bottom shows the no-more text.
                        haveMore = it.data.maxpage > currentPage
                        mBinding.loadpanel.visibility=View.GONE


                    }
                    else ->{
                        toast(this,it.msg)
                    }
                }
            }
            // Runs for every emission, success or not, so the refresh spinner stops and paging is
            // unblocked.
            mBinding.refreshView.isRefreshing=false
            isLoading = false
        }
        // A page of replies is inserted just above its load-more row, whose index is
        // it.adapteritempos, and that row is then rebuilt with advanced page info.
        viewModel.bbs_Reply_list_info.observe(this){
            if(it != null){
                when(it.code){
                    1->{
                        //更新列表

                        if(it.data.result.isNotEmpty()){
                            // Inserting in reverse at one index keeps the server order. With
                            // results r0, r1, r2, the loop inserts r2, then r1 before it, then r0,
                            // leaving r0, r1, r2 starting at adapteritempos.
                            for (i in 1..it.data.result.size) {
                                items.add(it.adapteritempos, ChildComment(it.data.result[it.data.result.size-i]))
                            }
                            LogUtil.i(it.loadmore.toString())
                            // currentpage advances by one and haveshowrecord adds this batch's
                            // size; onsplidclose later uses that count to know how many rows to
                            // remove.
                            val new_pageinfo= commnet_child_pageinfo(
                                id = it.loadmore.id,
                                totalpage = it.data.maxpage,
                                total = it.data.total,
                                currentpage = it.loadmore.currentpage + 1,
                                haveshowrecord =it.loadmore.haveshowrecord+it.data.result.size
                            )
                            // The load-more row has been pushed down by the inserted count, so it
                            // now sits at adapteritempos + size.
                            items.set(it.adapteritempos+it.data.result.size, LoadMoreBean(new_pageinfo))
                            // items is already the adapter's list, so setItems re-binds the same
                            // list; the two notifications then animate only the new rows and the
                            // moved load-more row.
                            listAdapter.setItems(items)
                            listAdapter.notifyItemRangeInserted(it.adapteritempos, it.data.result.size)
                            listAdapter.notifyItemChanged(it.adapteritempos+it.data.result.size)
                        }
                    }
                    else ->{
                        toast(this,it.msg)
                    }
                }
            }
        }


        // On success the reply target and the input are cleared; the list itself is not reloaded
        // here.
        viewModel.action_Bbs_Add.observe(this){
            if(it != null){
                when(it.code){
                    1->{  toast(this,it.msg)
                        hid=0
                        repleytouser=""
                        mBinding.etContent.setText("")
                    }
                    else ->{
                        toast(this,it.msg)
                    }
                }
            }

        }
        // The like count was already raised locally in the good callbacks; this observer and the
        // dislike one below only show the server message.
        viewModel.action_Bbs_Zan.observe(this){
            if(it != null){
                when(it.code){
                    1->{
                        toast(this,it.msg)
                    }
                    else ->{
                        toast(this,it.msg)
                    }
                }
            }

        }
        viewModel.action_Bbs_Cai.observe(this){
            if(it != null){
                when(it.code){
                    1->{
                        toast(this,it.msg)
                    }
                    else ->{
                        toast(this,it.msg)
                    }
                }
            }

        }
        mBinding.etContent.setOnClickListener {
            mBinding.etContent.requestFocus()
            LogUtil.i("点击")
        }
        // Checks run in order (logged in, not empty, at most 1000 characters) before the post is
        // sent with the current hid and repleytouser.
        mBinding.tvSend.setOnClickListener { it1 ->
            val content=mBinding.etContent.text.toString()
            LogUtil.i(content)
         if(!GlobalUtil.member_islogin){
             GlobalUtil.alert_login(mContext)
             return@setOnClickListener
         }
          if(content.isEmpty()){
                toast(this,"评论内容不能为空")
                return@setOnClickListener
            }
            if(content.length>1000){
                toast(this,"评论内容限制1000字符以内")
                return@setOnClickListener
            }

            viewModel.AddBbs(mSongid,hid,content,repleytouser)
        }


        // Error also clears isLoading so that a later scroll can request again. Finish hides the
        // loading UI only when the view model reports isStopped.
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> {
                    showLoading(true, it.tip)
                }
                is LoadState.Error -> {
                    isLoading = false
                    toast(this, it.msg)
                }
                is LoadState.Finish -> {
                    if (viewModel.isStopped) {
                        showLoading(false)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun loadData() {
        // Requests the current page, which is 1 on the first load.
        viewModel.loadbbslist(mSongid,  currentPage,0)
    }

    override fun onStart() {
        super.onStart()
        val deviceHeight=mContext.resources.displayMetrics.heightPixels;
        // Caps the dialog height at 1400 px: a 1200 px screen gets 1150, and a 2400 px screen gets
        // 1400.
        val customHeight = if(deviceHeight<=1400) { deviceHeight-50 } else { 1400 }
        val window: Window? = dialog?.window
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,customHeight)
        //设置触摸其他区域自动关闭弹窗
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Backing list handed to listAdapter by setItems; every edit goes into this list first,
     * followed by an adapter notification.
     */
    lateinit var  items: MutableList<Any>
    lateinit var  listAdapter: MultiTypeAdapter
    private var repleytouser: String = ""
    private val loadMoreAdapter = LoadMoreAdapter()
    private val parentCommentAdapter = ParentCommentAdapter()
    private val childCommentAdapter = ChildCommentAdapter()
    /**
     * Registers one item binder per row type, so a row's class decides how it is drawn:
     * ParentComment, ChildComment or LoadMoreBean.
     */
    private fun initRecyclerView() {

        items= mutableListOf()
        listAdapter = MultiTypeAdapter()
        listAdapter.register(LoadMoreBean::class.java, loadMoreAdapter)
        listAdapter.register(ParentComment::class.java, parentCommentAdapter)
        listAdapter.register(ChildComment::class.java, childCommentAdapter)

        listAdapter.setItems(items)

        mBinding.pagelistRecycler.adapter = listAdapter
        val linearLayoutManager = XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.pagelistRecycler.layoutManager = linearLayoutManager
        mBinding.pagelistRecycler.isNestedScrollingEnabled = false
        //适当的添加间隔线
        mBinding.pagelistRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Spacing depends on neighbouring row types, compared by simple class name. A row
                // gets 30 px below it when the next row is a parent, which separates threads. The
                // last row gets 5 px, and parent rows get 5 px on top.
                super.getItemOffsets(outRect, view, parent, state)
                //下一项是父评论时留出间距
                if (parent.getChildAdapterPosition(view) + 1 < parent.adapter!!.itemCount) {
                    outRect.bottom = items[parent.getChildAdapterPosition(view)+1].javaClass.simpleName
                         .equals(ParentComment::class.java.simpleName)
                         .let { if(it) 30 else 0 }
                }
                //当是最后一项的时候指定bottom值
                if (parent.getChildAdapterPosition(view)+1==parent.adapter!!.itemCount) {
                    outRect.bottom = 5
                }
                outRect.top = items[parent.getChildAdapterPosition(view)].javaClass.simpleName
                    .equals(ParentComment::class.java.simpleName)
                    .let { if(it) 5 else 0 }
            }
        })
        // Keeps up to 20 off-screen rows bound, so scrolling back over recent rows needs no
        // rebinding.
        mBinding.pagelistRecycler.setItemViewCacheSize(20)

        // Going back to page 1 makes the list observer clear items before adding the fresh
        // results.
        mBinding.refreshView.setOnRefreshListener {
            currentPage = 1
            viewModel.loadbbslist( mSongid, currentPage,0)
        }
        mBinding.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtil.i("onScrolled "+ dx + " , " + dy)
                // Pull-to-refresh is enabled only when the first child's top is not above the list
                // edge, meaning the list is scrolled fully up.
                val topRowVerticalPosition: Int = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                mBinding.refreshView.isEnabled = topRowVerticalPosition >= 0
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    if (null != layoutManager) {
                        val visibleItemCount = layoutManager.childCount
                        val countItem  = layoutManager.itemCount
                        val firstItem  = layoutManager.findFirstVisibleItemPosition()
                        // With first visible 8, 5 visible and 13 items, lastItem is 13 >= 13, so
                        // the bottom row is on screen and the next page is requested.
                        val lastItem  = visibleItemCount + firstItem
                        if (lastItem >= countItem && !isLoading) {
                            if (haveMore) {
                                mBinding.loadingtext.setText("加载中...")
                                mBinding.loadpanel.visibility = View.VISIBLE
                                // The page number rises before the request; the observer then sets
                                // haveMore from maxpage against this value.
                                currentPage += 1
                                isLoading = true
                                LogUtil.e( "加载第$currentPage 页")
                                viewModel.loadbbslist( mSongid, currentPage,0)
                            } else {
                                LogUtil.e( "没有更多啦!")
                                mBinding.loadingtext.setText("没有更多啦!")
                                mBinding.loadpanel.visibility = View.VISIBLE
                            }

                        }
                    }


                }else {
                    // Any scroll that is not downward hides the loading panel.
                    mBinding.loadpanel.visibility = View.GONE
                }

            }
        })

        parentCommentAdapter.setOnKotlinItemClickListener(object : ParentCommentAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(data: songbbs, position: Int) {
                //回复
                hid=data.id
                repleytouser=""
                // The hint prefers the nickname and falls back to the username; a reply to a
                // parent sends no repleytouser.
                mBinding.etContent.hint= "回复 @"+if(data.member.petname.isNotEmpty()){data.member.petname.trim()+":"}else{data.member.username.trim()}
                mBinding.etContent.requestFocus();
            }
            override fun recomment(data: songbbs, position: Int) {
                //回复
                hid=data.id
                repleytouser=""
                mBinding.etContent.hint= "回复 @"+if(data.member.petname.isNotEmpty()){data.member.petname.trim()+":"}else{data.member.username.trim()}
                mBinding.etContent.requestFocus();
            }
            // The count is raised on the shared object, the row is re-wrapped and redrawn, and
            // then the like is sent to the server.
            override fun good(data: songbbs, position: Int) {
                data.good++
                items[position] = ParentComment(data)
                listAdapter.notifyItemChanged(position)
                viewModel.ZanBbs(data.id)
            }

            override fun bad(data: songbbs, position: Int) {
                data.bad++
                items[position] = ParentComment(data)
                listAdapter.notifyItemChanged(position)
                viewModel.CaiBbs(data.id)
            }
        })
        childCommentAdapter.setOnKotlinItemClickListener(object : ChildCommentAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(data: songbbs, position: Int) {
                //回复
                hid=data.hid
                val repleytouser=if(data.member.petname.isNotEmpty()){data.member.petname.trim()}else{data.member.username.trim()}
                this@SongBbslistFragment.repleytouser=repleytouser
                mBinding.etContent.hint= "回复 @$repleytouser:"
                mBinding.etContent.requestFocus();
            }
            override fun recomment(data: songbbs, position: Int, repleytouser_data:String) {
                //回复
                hid=data.hid
                val repleytouser=if(data.member.petname.isNotEmpty()){data.member.petname.trim()}else{data.member.username.trim()}
                // A non-empty name passed by the adapter wins over the child's own author name.
                this@SongBbslistFragment.repleytouser=if(repleytouser_data.length>0){repleytouser_data}else{repleytouser}
                mBinding.etContent.hint= "回复 @${this@SongBbslistFragment.repleytouser}:"
                mBinding.etContent.requestFocus();
            }
            override fun good(data: songbbs, position: Int) {
                data.good++
                items[position] = ChildComment(data)
                listAdapter.notifyItemChanged(position)
                viewModel.ZanBbs(data.id)
            }

            override fun bad(data: songbbs, position: Int) {
                data.bad++
                items[position] = ChildComment(data)
                listAdapter.notifyItemChanged(position)
                viewModel.CaiBbs(data.id)
            }
        })
        loadMoreAdapter.setonLoadMoreInterface(object : LoadMoreAdapter.onLoadMore {
            override fun onLoadMore(position: Int, loadmore: commnet_child_pageinfo) {
                try {
                    // A next page is requested only while pages remain; this row's position and
                    // page info are sent with the request.
                    if (loadmore.currentpage < loadmore.totalpage) {
                        viewModel.loadbbschildlist( mSongid, loadmore.id,loadmore.currentpage + 1 ,position,loadmore)
                    }
                } catch (e: java.lang.Exception) {
                    LogUtil.e("onLoadMore: $e")
                }
            }
            override fun onsplidclose(position: Int, loadmore: commnet_child_pageinfo){
                try {
                    // Collapses the thread by removing the haveshowrecord reply rows directly
                    // above this load-more row and resetting its page info to 0. The second check
                    // needs at least one row above the removed range. With position 7 and 4 shown,
                    // items 6, 5, 4 and 3 are removed. Each removal is below the earlier ones, so
                    // the lower indices stay valid.
                    if (loadmore.haveshowrecord < items.size && position - loadmore.haveshowrecord > 0) {
                        var sumrecord=loadmore.haveshowrecord
                        loadmore.currentpage =0
                        loadmore.haveshowrecord =0
                        items[position] = LoadMoreBean(loadmore)
                        for (i in 1..sumrecord) {
                            items.removeAt(position-i)
                        }
                        listAdapter.setItems(items)
                        // After the removal the load-more row sits at position - sumrecord, which
                        // is why that index is redrawn.
                        listAdapter.notifyItemRangeRemoved(position-sumrecord, sumrecord)
                        listAdapter.notifyItemChanged(position-sumrecord)
                    }
                } catch (e: java.lang.Exception) {
                    LogUtil.e("onsplidclose: $e")
                }
            }
        })

    }

}

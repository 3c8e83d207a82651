/*
 * Pages through the DJs the member follows and lets a row's follow switch unfollow one.
 * currentPage, haveMore and isLoading control paging. The scroll listener asks for the next page
 * when the last row is visible and no request is running. The list observer clears isLoading and
 * replaces or appends rows, and a load error rolls the page back. A successful unfollow reloads
 * from page 1, so the row disappears by refetch, not by local removal.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.activities.vm.DjInFoViewModel
import com.e5837972.kgt.adapter.MyAttionlistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentMyattionListBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.data.myattion.MyAttion
import com.e5837972.kgt.util.XLinearLayoutManager

/**
 * The DJs the member follows, 20 a page; switching a row's follow button off unfollows the DJ.
 */
class myattionFragment : BaseVmFragment<FragmentMyattionListBinding, DjInFoViewModel>() {

    companion object {
        fun newInstance(): myattionFragment {
            val fragment = myattionFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private lateinit var pageAdapter: MyAttionlistAdapter
    private var currentPage = 1
    private val limit = 20
    private var haveMore = true
    /**
     * Set only by the scroll listener, and cleared by the next list reply or load error;
     * pull-to-refresh does not set it.
     */
    private var isLoading = false

    override fun bindView() = FragmentMyattionListBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        mBinding.pagelistRecycler.layoutManager = XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        pageAdapter = MyAttionlistAdapter(mContext)
        mBinding.pagelistRecycler.adapter = pageAdapter
        pageAdapter.setOnKotlinItemClickListener(object : MyAttionlistAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(item: MyAttion, position: Int) {
                val intent = Intent(mContext, DjInfoActivity::class.java)
                intent.putExtra("djuserid", item.member.userid)
                startActivity(intent)
            }

            override fun AttionDJClickListener(item: MyAttion, position: Int, isgz: Boolean) {
                // Only switching the button off acts; switching it on does nothing here.
                if (!isgz) viewModel.unattion(item.member.userid)
            }
        })
        mBinding.refreshView.setOnRefreshListener {
            currentPage = 1
            loadData()
            // The spinner is hidden at once, not when the reply arrives.
            mBinding.refreshView.isRefreshing = false
        }
        mBinding.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // Example: with 20 rows loaded, row 19 coming into view asks for page 2.
                if (dy > 0 && haveMore && !isLoading && lm.findLastVisibleItemPosition() >= lm.itemCount - 1) {
                    isLoading = true
                    currentPage += 1
                    loadData()
                }
            }
        })
    }

    override fun loadData() {
        viewModel.loadMyAttionList(currentPage, limit)
    }

    override fun initEvent() {
        viewModel.mMyAttionList.observe(this) {
            // Cleared first, so even a null or failed reply lets the next scroll request a page.
            isLoading = false
            if (it == null) return@observe
            if (it.code != 1) {
                toast(it.msg)
                return@observe
            }
            if (currentPage == 1) pageAdapter.savedefaultData(it.data.result) else pageAdapter.saveData(it.data.result)
            // Example: with maxpage 2, haveMore becomes false once page 2 arrives.
            haveMore = it.data.maxpage > currentPage
            // The empty panel depends on the server's total, not on the rows received.
            if (it.data.total <= 0) {
                mBinding.loadingtext.text = "暂无关注"
                mBinding.loadpanel.visibility = View.VISIBLE
            } else {
                mBinding.loadpanel.visibility = View.GONE
            }
        }
        viewModel.Action_unattion.observe(this) {
            if (it == null) return@observe
            toast(it.msg)
            if (it.code == 1) {
                // A successful unfollow refetches page 1 and replaces all rows; a failure only
                // shows the message.
                currentPage = 1
                loadData()
            }
        }
        viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> showLoading(true, it.tip)
                is LoadState.Error -> {
                    // Only a failed scroll request rolls the page back, so the next scroll asks
                    // for the same page again. Page 1 is never decremented.
                    if (isLoading) {
                        isLoading = false
                        if (currentPage > 1) currentPage -= 1
                    }
                    toast(it.msg)
                }
                is LoadState.Finish -> if (viewModel.isStopped) showLoading(false)
            }
        }
    }
}

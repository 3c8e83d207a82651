/*
 * Lists the articles of one help category, fetched by offset. result and load both choose between
 * the announcement data and the general help data of the view model by comparing sortid with
 * BaseConfit().announcesortid. offset counts the rows received so far and serves as the paging
 * cursor. loadData and pull-to-refresh reset it to 0, and the observer replaces the rows at 0 and
 * appends them otherwise, then moves offset on and sets haveMore from the server's total. Load
 * errors from the view model show as a toast.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.HelpInfoActivity
import com.e5837972.kgt.activities.vm.HelpViewModel
import com.e5837972.kgt.adapter.helplistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentHelpListBinding
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.data.helplist.HelpListInfo
import com.e5837972.kgt.net.data.helplist.HelpResult
import com.e5837972.kgt.util.XLinearLayoutManager

/**
 * 帮助或公告列表：一个分类的文章，下拉刷新，滑到底加载下一页，点击打开文章
 */
class helplist_frag : BaseVmFragment<FragmentHelpListBinding, HelpViewModel>() {

    private var sortid = 0
    private var offset = 0
    private var haveMore = true
    private val limit = 20
    private lateinit var listAdapter: helplistAdapter

    override fun bindView() = FragmentHelpListBinding.inflate(layoutInflater)

    /**
     * A getter, so sortid is compared on every use; result and load must agree on it.
     */
    private val isAnnounce get() = sortid == BaseConfit().announcesortid

    /**
     * initEvent reads this once to pick which LiveData to observe, so sortid must already be set
     * when initEvent runs.
     */
    private val result: MutableLiveData<HelpResult>
        get() = if (isAnnounce) viewModel.mHelplistAnounce else viewModel.mHelplistSort

    private fun load() {
        if (isAnnounce) viewModel.loadHelpAnounce(sortid, offset, limit) else viewModel.loadHelpSort(sortid, offset, limit)
    }

    override fun initView(view: View) {
        // Bundle.getInt returns 0 when the key is absent, so the helpsortid fallback applies only
        // when there are no arguments at all.
        sortid = arguments?.getInt("sortid") ?: BaseConfit().helpsortid
        listAdapter = helplistAdapter(mContext)
        mBinding.pagelistRecycler.layoutManager = XLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.pagelistRecycler.adapter = listAdapter
        listAdapter.setOnKotlinItemClickListener(object : helplistAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(item: HelpListInfo, position: Int) {
                startActivity(Intent(mContext, HelpInfoActivity::class.java).putExtra("id", item.id.toString()))
            }
        })
        mBinding.refreshView.setOnRefreshListener {
            offset = 0
            load()
            mBinding.refreshView.isRefreshing = false
        }
        mBinding.pagelistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the bottom, the footer panel shows a loading text while more rows exist and
                // an end text once they don't. Scrolling up hides the panel.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mBinding.loadpanel.visibility = View.VISIBLE
                    if (haveMore) {
                        mBinding.loadingtext.text = "加载中..."
                        load()
                    } else {
                        mBinding.loadingtext.text = "没有更多啦!"
                    }
                } else if (dy < 0) {
                    mBinding.loadpanel.visibility = View.GONE
                }
            }
        })
    }

    override fun initEvent() {
        result.observe(this) {
            // A reply without rows is ignored and leaves offset and haveMore unchanged.
            val rows = it?.data?.rows ?: return@observe
            if (offset == 0) listAdapter.setDefaultData(rows) else listAdapter.setData(rows)
            // Example: with total 45 and limit 20, offset goes 0, 20, 40, 45, and haveMore turns
            // false after the third reply.
            offset += rows.size
            haveMore = offset < it.data.total
            mBinding.loadpanel.visibility = View.GONE
        }
        viewModel.loadState.observe(this) {
            if (it is LoadState.Error) toast(it.msg)
        }
    }

    override fun loadData() {
        offset = 0
        load()
    }

    companion object {
        fun newInstance(sortid: Int) = helplist_frag().apply {
            arguments = Bundle().apply { putInt("sortid", sortid) }
        }
    }
}

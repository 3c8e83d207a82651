/*
 * Shows one ranking of DJs. loadData asks for the first 50, in descending order by the ordertype
 * taken from the arguments. The observer rebuilds djlist in place and redraws the adapter, which
 * was given that list. Tapping a row opens the DJ's page.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.adapter.UserlistAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentUserListBinding
import com.e5837972.kgt.fragment.vm.UserListViewModel
import com.e5837972.kgt.net.entity.dj
import com.e5837972.kgt.util.XLinearLayoutManager

/**
 * A ranking of the original DJs by the given field ("usercount" or "jifen"), highest first.
 */
class UserlistFragment : BaseVmFragment<FragmentUserListBinding, UserListViewModel>() {

    /**
     * Empty when no argument was given; the value goes into the request and also to the adapter.
     */
    private var ordertype = ""
    private val djlist = mutableListOf<dj>()
    private lateinit var pageAdapter: UserlistAdapter

    companion object {
        fun newInstance(ordertype: String) = UserlistFragment().apply {
            arguments = Bundle().apply { putString("ordertype", ordertype) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ordertype = arguments?.getString("ordertype") ?: ""
    }

    override fun bindView() = FragmentUserListBinding.inflate(layoutInflater)

    override fun loadData() {
        viewModel.loadYcdJ(1, ordertype, "desc", 50)
    }

    override fun initView(view: View) {
        // djlist is handed over here and later cleared and refilled in place rather than replaced,
        // so notifyDataSetChanged alone refreshes the rows.
        pageAdapter = UserlistAdapter(mContext, djlist, listOf(), ordertype)
        mBinding.pagelistRecycler.layoutManager = XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.pagelistRecycler.adapter = pageAdapter
        pageAdapter.setOnKotlinItemClickListener(object : UserlistAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(djdata: dj, position: Int) {
                startActivity(Intent(mContext, DjInfoActivity::class.java).putExtra("djuserid", djdata.userid))
            }
        })
    }

    override fun initEvent() {
        viewModel.mYcDjList.observe(this) {
            // A failed reply shows its message and keeps the rows already shown.
            if (it.code != 1) return@observe toast(it.msg)
            djlist.clear()
            // djcheck arrives as text, and anything that is not a number counts as 0; for example
            // "1" becomes 1 and "abc" becomes 0.
            it.data.result.forEach { d ->
                djlist.add(dj(d.userid, d.username, d.petname, d.upic, d.djcheck.toIntOrNull() ?: 0, d.fsnum, d.jifen, d.usercount))
            }
            pageAdapter.notifyDataSetChanged()
            // The empty panel shows only when the reply held no DJs.
            mBinding.loadpanel.visibility = if (djlist.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}

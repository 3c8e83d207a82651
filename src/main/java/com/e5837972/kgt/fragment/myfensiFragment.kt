/*
 * Lists the member's fans through its own OkHttpHelper call instead of a view model. loadData
 * sends currentPage and limit to the fans endpoint. On success, a page-1 reply clears fans, then
 * each reply's members are mapped to mygzdj rows and appended, and the adapter that was given this
 * list is redrawn. The pull-to-refresh layout drives paging: refresh resets to page 1, and
 * load-more moves to the next page only while haveMore is true.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.DjInfoActivity
import com.e5837972.kgt.adapter.MyFensilistAdapter
import com.e5837972.kgt.base.BaseFragment
import com.e5837972.kgt.databinding.FragmentMyfensiListBinding
import com.e5837972.kgt.net.BaseCallback
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.net.OkHttpHelper
import com.e5837972.kgt.net.data.myattion.MyAttionResult
import com.e5837972.kgt.net.entity.mygzdj
import com.e5837972.kgt.pushrefresh.PullToRefreshLayout
import com.e5837972.kgt.util.XLinearLayoutManager
import okhttp3.Response

/**
 * The member's fans, 20 a page: pull down to reload, pull up for the next page.
 */
class myfensiFragment : BaseFragment<FragmentMyfensiListBinding>() {

    companion object {
        fun newInstance(): myfensiFragment {
            val fragment = myfensiFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Shared with the adapter and only ever changed in place.
     */
    private val fans: MutableList<mygzdj> = mutableListOf()
    private lateinit var pageAdapter: MyFensilistAdapter
    private var currentPage = 1
    private val limit = 20
    private var haveMore = true

    override fun bindView() = FragmentMyfensiListBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        mBinding.pagelistRecycler.layoutManager = XLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        pageAdapter = MyFensilistAdapter(mContext, fans)
        mBinding.pagelistRecycler.adapter = pageAdapter
        pageAdapter.setOnKotlinItemClickListener(object : MyFensilistAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(djdata: mygzdj, position: Int) {
                val intent = Intent(mContext, DjInfoActivity::class.java)
                intent.putExtra("djuserid", djdata.userid)
                startActivity(intent)
            }
        })
        mBinding.refreshView.setOnRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
                currentPage = 1
                loadData()
                // Both finish calls run right after the request is sent, so the indicator closes
                // before the reply arrives.
                pullToRefreshLayout.refreshFinish(0)
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {
                if (haveMore) {
                    currentPage += 1
                    loadData()
                } else {
                    toast("没有更多啦!")
                }
                pullToRefreshLayout.loadmoreFinish(0)
            }
        })
    }

    override fun loadData() {
        val params = hashMapOf<String, Any?>("page" to currentPage, "limit" to limit)
        OkHttpHelper.get(BaseConfit().baseUrl + "/api/friendlist/fans", params, object : BaseCallback<MyAttionResult>() {
            override fun onSuccess(response: Response, t: MyAttionResult) {
                // A reply that arrives after the fragment is detached is dropped without touching
                // the views.
                if (!isAdded) return
                if (t.code != 1) {
                    toast(t.msg)
                    return
                }
                // The list is cleared only inside a successful reply, so a failed refresh keeps
                // the old rows.
                if (currentPage == 1) fans.clear()
                // djcheck arrives as text, and anything that is not a number counts as 0.
                fans.addAll(t.data.result.map { mygzdj(it.member.userid, it.member.username, it.member.petname, it.member.upic, it.member.djcheck.toIntOrNull() ?: 0, it.member.fsnum, it.member.songnum) })
                pageAdapter.notifyDataSetChanged()
                // Example: with maxpage 3, the reply for page 3 sets this to false, and later
                // pull-ups only show a toast.
                haveMore = t.data.maxpage > currentPage
                mBinding.listtext.text = "粉丝:${t.data.total}"
                mBinding.loadingtext.text = if (t.data.total <= 0) "暂无粉丝" else ""
                mBinding.loadpanel.visibility = if (t.data.total <= 0) View.VISIBLE else View.GONE
            }

            override fun onError(response: Response, code: Int, e: Exception) {
                // A 401 gets a login prompt; any other failure gets a generic read-error message.
                if (isAdded) toast(if (code == 401) "请登录后操作" else "读取失败")
            }
        })
    }

    override fun initEvent() {}
}

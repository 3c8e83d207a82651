/*
 * Lists the songs the member uploaded, page by page, and lets the member play one or all of them,
 * edit a song's name and style, or delete it. load records the requested page, shows the loading
 * panel and asks UploadViewModel for it. The mMysongList observer then fills or extends the
 * adapter, or rolls the page back on failure. Successful edits and deletions both reload from page
 * 1.
 */
package com.e5837972.kgt.fragment

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.UploadViewModel
import com.e5837972.kgt.adapter.My_SongListAdapter
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.databinding.FragmentMySongBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil

/**
 * The member's uploaded songs, page by page from the server. A row plays its song; its button
 * offers edit (name and style) and delete.
 */
class MysongFragment : BaseVmFragment<FragmentMySongBinding, UploadViewModel>() {
    private lateinit var songAdapter: My_SongListAdapter
    private var currentPage = 1
    /**
     * True while the last page shown has pages after it; checked together with isLoading before
     * the next page is loaded.
     */
    private var haveMore = false
    private var isLoading = false

    override fun bindView(): FragmentMySongBinding {
        return FragmentMySongBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        songAdapter = My_SongListAdapter(mContext)
        mBinding.songlistRecycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.songlistRecycler.adapter = songAdapter
        mBinding.refreshView.setOnRefreshListener { load(1) }
        mBinding.llPlayAll.setOnClickListener {
            if (GlobalUtil.playmutisong(songAdapter.getdate())) toast("已加入播放队列")
        }
        mBinding.songlistRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // With 20 rows, the next page is requested once index 19, the last row, is visible
                // while scrolling down.
                if (dy > 0 && !isLoading && haveMore &&
                    manager.findLastVisibleItemPosition() + 1 >= manager.itemCount) {
                    load(currentPage + 1)
                }
            }
        })
        songAdapter.setOnKotlinItemClickListener(object : My_SongListAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(item: Songinfo?, position: Int) {
                if (item != null) GlobalUtil.playsinglesong(item)
            }

            override fun songdel(item: Songinfo?, position: Int) {
                if (item == null) return
                // The right button deletes, the centre one opens the editor and the left one
                // closes the dialog.
                val dialog = Dialog_confirm(mContext)
                dialog.setTitle(GlobalUtil.rep_songname(item.songname))
                dialog.setRightbtntext("删除")
                dialog.setCenterbtntext("编辑")
                dialog.setLeftbtntext("取消")
                dialog.show()
                dialog.setClickListener(object : Dialog_confirm.ClickInterface {
                    override fun doCofirm() {
                        dialog.dismiss()
                        viewModel.delsong(item.songid)
                    }

                    override fun doCenter() {
                        dialog.dismiss()
                        edit(item)
                    }

                    override fun doCancel() {
                        dialog.dismiss()
                    }
                })
            }
        })
    }

    /** Name and style; category and price stay as they are. */
    private fun edit(item: Songinfo) {
        val name = EditText(mContext)
        name.setText(GlobalUtil.rep_songname(item.songname))
        val styles = RadioGroup(mContext)
        // The buttons get ids 1 to 4 in this order, so the checked id serves directly as the style
        // value; index 0 gets id 1.
        listOf("Remix", "慢摇", "车载", "其他").forEachIndexed { i, text ->
            val button = RadioButton(mContext)
            button.id = i + 1
            button.text = text
            styles.addView(button)
        }
        val layout = LinearLayout(mContext)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(name)
        layout.addView(styles)
        AlertDialog.Builder(mContext)
            .setTitle("编辑舞曲")
            .setView(layout)
            .setPositiveButton(R.string.ok) { _, _ ->
                val songname = name.text.toString().trim()
                if (songname.isEmpty()) {
                    toast("请输入舞曲名")
                } else if (styles.checkedRadioButtonId < 1) {
                    toast("请选择舞曲曲风")
                } else {
                    // The checked id, 1 to 4, is passed as the style, and the result of the
                    // request arrives on mEditsongStatus.
                    viewModel.editsong(item.songid, songname, item.sortid, styles.checkedRadioButtonId, item.songgetk)
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun load(page: Int) {
        isLoading = true
        // currentPage is set before the answer arrives, so the observer reads the page it is
        // answering.
        currentPage = page
        mBinding.loadingtext.text = "加载中..."
        // The panel stays visible after an empty or failed answer to show its message; only a
        // non-empty list hides it.
        mBinding.loadpanel.visibility = View.VISIBLE
        viewModel.loadmysonglist(page)
    }

    override fun initEvent() {
        viewModel.mMysongList.observe(this, Observer {
            isLoading = false
            mBinding.refreshView.isRefreshing = false
            val data = it?.data
            if (it == null || it.code != 1 || data == null) {
                mBinding.loadingtext.text = it?.msg ?: getString(R.string.isloading_fail)
                // A failed next page rolls back: if page 3 fails, currentPage returns to 2, so the
                // next scroll asks for 3 again. Page 1 stays at 1.
                if (currentPage > 1) currentPage -= 1
                return@Observer
            }
            // For example, maxpage 3 after page 3 sets false and stops paging.
            haveMore = data.maxpage > currentPage
            if (currentPage == 1) songAdapter.savedefaultData(data.result) else songAdapter.saveData(data.result)
            if (songAdapter.itemCount == 0) {
                mBinding.loadingtext.text = "您还没有上传作品"
            } else {
                mBinding.loadpanel.visibility = View.GONE
            }
        })
        viewModel.mDelsongStatus.observe(this, Observer {
            if (it == null) return@Observer
            toast(it.msg)
            // Reloading from page 1 replaces the rows, which drops the deleted song.
            if (it.code == 1) load(1)
        })
        viewModel.mEditsongStatus.observe(this, Observer {
            if (it == null) return@Observer
            toast(it.msg)
            // An edit also reloads from page 1 so the changed name is shown.
            if (it.code == 1) load(1)
        })
    }

    override fun loadData() {
        load(1)
    }

    companion object {
        fun newInstance(): MysongFragment {
            return MysongFragment()
        }
    }
}

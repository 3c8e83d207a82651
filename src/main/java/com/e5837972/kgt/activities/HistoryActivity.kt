/*
 * loadHistory fills mHistoryList, and its observer feeds the adapter and switches between the
 * empty panel and the play-all row. Rows become player Tracks through totrack and are queued with
 * addQueueItems: one track with PlaySongAction, or all with PlayAllAction. Clearing asks for
 * confirmation, then calls delAllHistory, whose result triggers a reload.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.e5837972.kgt.activities.vm.HistoryViewModel
import com.e5837972.kgt.adapter.HistoryAdapter
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityHistoryBinding
import com.e5837972.kgt.model.HistoryItem
import com.e5837972.kgt.player.extensions.addQueueItems
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil
import kotlin.jvm.internal.Ref

/** Listening history (Mine, "recent"): play one or all, clear. */
class HistoryActivity : BaseVmActivity<ActivityHistoryBinding, HistoryViewModel>() {
    /**
     * isLoading, haveMore and currentPage are public and reachable by HistoryScrollListener, which
     * is given this activity. isLoading is set before the first load and cleared by the list
     * observer.
     */
    var isLoading = false
    var haveMore = false
    /**
     * Pull-to-refresh resets it to 1; nothing in this class moves it forward.
     */
    var currentPage = 1
    private lateinit var songAdapter: HistoryAdapter

    override fun bindView() = ActivityHistoryBinding.inflate(layoutInflater)

    override fun prepareData(intent: Intent?) {
    }

    override fun initView() {
        setContentView(mBinding.root)
        setTitle("最近播放")
        val manager = LinearLayoutManager(this)
        mBinding.songlistRecycler.layoutManager = manager
        songAdapter = HistoryAdapter(this)
        mBinding.songlistRecycler.adapter = songAdapter
        mBinding.songlistRecycler.addOnScrollListener(HistoryScrollListener(manager, this))
        mBinding.refreshView.setOnRefreshListener {
            currentPage = 1
            viewModel.loadHistory(this)
            // The spinner is stopped as soon as the reload starts, not when the list arrives.
            mBinding.refreshView.isRefreshing = false
        }
        songAdapter.setOnKotlinItemClickListener(object : HistoryAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(track: HistoryItem, position: Int) {
                val item = totrack(track)
                // Only the tapped track is queued, with its mediaStoreId given to PlaySongAction.
                addQueueItems(listOf(item), PlaySongAction(item.mediaStoreId))
            }

            override fun closead_byvip() {
                GlobalUtil.alert_closead_byvip(this@HistoryActivity)
            }

            override fun closead_byshipin() {
                GlobalUtil.alert_closead_byshipin(this@HistoryActivity)
            }
        })
        val playAll = View.OnClickListener {
            val tracks = songAdapter.getData().map { totrack(it) }
            // The tracks are read from the adapter, so play-all plays exactly the rows on screen.
            if (tracks.isEmpty()) {
                showToast("当前无播放记录")
            } else {
                // Play-all starts from the first row, whose mediaStoreId reaches PlayAllAction
                // through an IntRef.
                val trackId = Ref.IntRef()
                trackId.element = tracks[0].mediaStoreId
                addQueueItems(tracks, PlayAllAction(trackId))
            }
        }
        mBinding.playallImg.setOnClickListener(playAll)
        mBinding.playallTxt.setOnClickListener(playAll)
        val clear = View.OnClickListener {
            // The center button is hidden: the left button only dismisses, and the right one
            // dismisses and clears all history.
            val dialog = Dialog_confirm(this)
            dialog.setTitle("确定清空所有试听记录？")
            dialog.setRightbtntext("确定清空")
            dialog.setLeftbtntext("再想想")
            dialog.setHidden_centerbtn(true)
            dialog.show()
            dialog.setClickListener(object : Dialog_confirm.ClickInterface {
                override fun onLeftBtnClick() {
                    dialog.dismiss()
                }

                override fun onRightBtnClick() {
                    dialog.dismiss()
                    viewModel.delAllHistory(this@HistoryActivity)
                }
            })
        }
        mBinding.clearImg.setOnClickListener(clear)
        mBinding.clearTxt.setOnClickListener(clear)
    }

    /** A history row as a player track: the player's id is the negative song id. */
    private fun totrack(song: HistoryItem): Track {
        // trackId 1234 gives -1234, which is passed as the Track's second, tenth and eleventh
        // arguments, with itemTitle used twice.
        val id = -song.trackId.toInt()
        return Track(0, id, song.itemTitle, song.albumAuthor, song.trackurl, 0, song.itemTitle, song.itemImagePath, 0, id, id, 0)
    }

    override fun initEvent() {
        viewModel.mHistoryList.observe(this, HistoryObserver { list ->
            isLoading = false
            // The observed value is cast to List<*> and handed to the adapter as it is.
            val items = list as List<*>
            songAdapter.setData(items)
            // The empty text is set on every update but only seen when loadpanel is visible.
            mBinding.loadingtext.text = "暂无试听记录"
            mBinding.loadpanel.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE, so the play-all row keeps its space while the list is
            // empty.
            mBinding.llPlayAll.visibility = if (items.isEmpty()) View.INVISIBLE else View.VISIBLE
        })
        viewModel.mDelHistoryState.observe(this, HistoryObserver {
            // Reloads the list from the view model after the clear is reported.
            showToast("试听记录已清空")
            viewModel.loadHistory(this)
        })
    }

    override fun initData() {
        // Marks the first load as pending; the list observer clears the flag.
        isLoading = true
        viewModel.loadHistory(this)
    }
}

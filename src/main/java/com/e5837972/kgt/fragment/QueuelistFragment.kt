/*
 * Shows the player's queued tracks in a dialog list and lets the user play, favourite, download or
 * remove a track, or empty the queue. The adapter gets the list from getQueuedTracks once, at
 * setup. A removal or a clear also goes through getQueuedTracks, and then changed saves the queue,
 * redraws the list and updates the count and the empty panel. While the fragment is started it
 * listens on the default EventBus for track changes and redraws the rows.
 */
package com.e5837972.kgt.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.e5837972.kgt.activities.PlaySongAction
import com.e5837972.kgt.adapter.QueuelistAdapter
import com.e5837972.kgt.base.BaseDialogFragment
import com.e5837972.kgt.databinding.FragmentQueuelistBinding
import com.e5837972.kgt.player.extensions.getQueuedTracks
import com.e5837972.kgt.player.extensions.saveQueue
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.util.GlobalUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The play queue as a bottom sheet: play, favourite, download or remove a song, clear the queue. */
class QueuelistFragment : BaseDialogFragment<FragmentQueuelistBinding>() {
    private lateinit var queueAdapter: QueuelistAdapter

    companion object {
        fun newInstance() = QueuelistFragment()
    }

    override fun bindView() = FragmentQueuelistBinding.inflate(layoutInflater)

    override fun initView(view: View) {
        queueAdapter = QueuelistAdapter(mContext, mContext.getQueuedTracks())
        mBinding.pagelistRecycler.layoutManager = LinearLayoutManager(mContext)
        mBinding.pagelistRecycler.adapter = queueAdapter
        mBinding.close.setOnClickListener { dismiss() }
        mBinding.clearQueuelist.setOnClickListener {
            mContext.getQueuedTracks().clear()
            changed()
        }
        queueAdapter.setOnKotlinItemClickListener(object : QueuelistAdapter.IKotlinItemClickListener {
            override fun onItemClickListener(item: Track, position: Int) {
                // Playback goes by the track's media store id, not by its position in the queue.
                PlaySongAction(item.mediaStoreId).invoke()
            }

            override fun songfav(item: Track, position: Int) {
                // Without a login the user is asked to log in, and no favourite request is sent.
                if (GlobalUtil.member_islogin) GlobalUtil.song_fav(item.trackId, mContext) else GlobalUtil.alert_login(mContext)
            }

            override fun songdownload(item: Track, position: Int) {
                DownloadInfoFragment.newInstance(item.trackId).show(parentFragmentManager, "downloadinfo")
            }

            override fun songdel(item: Track, position: Int) {
                mContext.getQueuedTracks().remove(item)
                changed()
            }
        })
        // Runs once at setup, so the title count and the empty panel match the queue before any
        // edit.
        changed()
    }

    private fun changed() {
        // Saving comes before the redraw, so every clear or removal is stored as soon as it
        // happens.
        mContext.saveQueue()
        queueAdapter.notifyDataSetChanged()
        val size = mContext.getQueuedTracks().size
        mBinding.listtext.text = "播放列表($size)"
        mBinding.loadingtext.text = "播放列表为空"
        // Example: removing the only queued track gives size 0, so the title shows 0 and the empty
        // panel appears.
        mBinding.loadpanel.visibility = if (size == 0) View.VISIBLE else View.GONE
    }

    override fun loadData() {
    }

    override fun initEvent() {
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so track changes redraw the list only
        // while it is visible. The two calls must stay paired, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handled on the main thread because it touches the adapter. Each track change redraws every
     * row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChanged(event: Events.TrackChanged) {
        queueAdapter.notifyDataSetChanged()
    }
}

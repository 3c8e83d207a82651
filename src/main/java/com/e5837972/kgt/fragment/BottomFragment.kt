/*
 * Drives the bottom navigation bar and its mini player by mirroring MusicService's current track,
 * play state and progress, and by recording listening history. On start it registers with the
 * default EventBus and reads MusicService's static fields directly. On stop it unregisters, so the
 * three @Subscribe handlers run only while the fragment is started. A track change builds a fresh
 * historyItem and inserts it on a background thread, and each progress event writes the new
 * position into that same item and saves it with update. Bar clicks open PlayingActivity, send
 * player action intents, show the queue dialog or post the chosen tab index to the shared
 * MainViewModel.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.view.View
import android.widget.Toast

import com.e5837972.kgt.R
import com.e5837972.kgt.activities.PlayingActivity
import com.e5837972.kgt.activities.vm.MainViewModel
import com.e5837972.kgt.base.BaseVmFragment
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.BottomFragmentBinding
import com.e5837972.kgt.db.HistoryDatabase
import com.e5837972.kgt.model.HistoryItem
import com.e5837972.kgt.player.extensions.sendIntent
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.e5837972.kgt.view.BottomNavigationBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BottomFragment : BaseVmFragment<BottomFragmentBinding, MainViewModel>() {

    private var bus: EventBus? = null

    private var coverimg: String = ""
    /**
     * History record for the track now shown; setupTrackInfo replaces it whole, and
     * progressUpdated changes only its lastBreakTime.
     */
    private var historyItem = HistoryItem()

    fun setCurrentPage(page: Int) {
        mBinding.mbottomNavigationBar.setCurrentPage(page)
    }

    override fun onStart() {
        super.onStart()
        try {
            bus = EventBus.getDefault()
            bus!!.register(this)
            // Events posted while the fragment was stopped were not delivered, so the bar is
            // resynced from MusicService here instead.
            MusicService.mCurrTrack?.let { setupTrackInfo(it) }
            if (MusicService.getIsPlaying()) {
                mBinding.mbottomNavigationBar.setstartAnim()
                MusicService.mPlayer?.duration?.let {
                    // The bar's maximum is the player duration divided by 1000 with integer
                    // division, e.g. 215400 gives 215.
                    mBinding.mbottomNavigationBar.setmaxprogress(it / 1000)
                }
            } else {
                mBinding.mbottomNavigationBar.setstopAnim()
            }
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Relies on onStart having assigned bus; any exception is only logged.
            bus!!.unregister(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    override fun bindView(): BottomFragmentBinding {
        return BottomFragmentBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        // Only responses with code 1 change the badge: data above 0 shows the unread mark, and 0
        // or less hides it; null or other codes leave it as it was.
        viewModel.mUnReadMsg.observe(this) {
            if (it != null && it.code == 1) {
                if (it.data > 0)
                    mBinding.mbottomNavigationBar.setUnResdMsg(true)
                else
                    mBinding.mbottomNavigationBar.setUnResdMsg(false)
            }
        }
    }

    override fun loadData() {
        // The result reaches the bar through the mUnReadMsg observer set up in initEvent.
        viewModel.loadUnReadMsg()
    }

    override fun initView(view: View) {
        // The bundled drawable is shown until the first track supplies its own cover.
        val defaultcoverImg = GlobalUtil.getresourcespath(R.drawable.ic_music).toString()
        setupcoverimg(defaultcoverImg)

        mBinding.mbottomNavigationBar.setprogress(0)

        mBinding.mbottomNavigationBar.setOnListener(object :
            BottomNavigationBar.onBottomNavClickListener {
            override fun ontitleclick() {
                try {
                    if (MusicService.getIsPlaying()) {
                        val intent = Intent(mContext, PlayingActivity::class.java)
                        // NEW_TASK lets the start work even when mContext is not an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mContext.startActivity(intent)
                    } else {
                        Toast.makeText(XimalayaKotlin.context, "无播放音乐", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    LogUtil.e(e.toString())
                }
            }

            override fun onCenterIconClick() {
                try {
                    if (MusicService.getIsPlaying()) {
                        val intent = Intent(mContext, PlayingActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        mContext.startActivity(intent)
                    } else {
                        Toast.makeText(XimalayaKotlin.context, "暂无播放音乐", Toast.LENGTH_SHORT).show()
                    }

                } catch (e: Exception) {
                    LogUtil.e(e.toString())
                }
            }

            override fun onPlayPauseClick() {
                try {
                    // With a current track this just toggles playback; without one it asks the
                    // service to build the queue first.
                    if (MusicService.mCurrTrack != null)
                        mContext.sendIntent("com.e5837972.kgt.player.action.PLAYPAUSE")
                    else {
                        mContext.sendIntent("com.e5837972.kgt.player.action.INIT_QUEUE")
                        // start playback automatically once the queue had time to load
                        if (GlobalUtil.appcontrol_onoff_autoplay) {
                            // After 3000 ms PLAYPAUSE is sent only if nothing is playing yet, so
                            // playback that already started is not paused again.
                            mBinding.root.postDelayed({
                                if (!MusicService.getIsPlaying()) {
                                    mContext.sendIntent("com.e5837972.kgt.player.action.PLAYPAUSE")
                                }
                            }, 3000)
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e(e.toString())
                }
            }

            override fun onOpenPlayList() {
                try {
                    // Each click shows a new dialog instance under the same tag.
                    val mQueuelistFrag = QueuelistFragment.newInstance()
                    activity?.supportFragmentManager?.let {
                        mQueuelistFrag.show(it, "mQueuelistFragshowFragment")
                    }
                }catch (e:Exception){
                    LogUtil.e(e.toString())
                }
            }

            override fun onIconClick(viewId: Int, position: Int) {
                LogUtil.i("onIconClick: postvalue "+position)
                // postValue hands the index to observers on the main thread later, so it works
                // from any thread.
                viewModel.curtabid.postValue(position)
            }

        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun progressUpdated(event: Events.ProgressUpdated) {
        try {
            // Every progress event stores the position and saves the row on a new thread, one
            // thread per event.
            historyItem.lastBreakTime = event.progress
            mBinding.mbottomNavigationBar.setprogress(event.progress)
            // Captures the current reference so the thread saves this item even if setupTrackInfo
            // swaps historyItem before the thread runs.
            val item = historyItem
            Thread {
                HistoryDatabase.getInstance(XimalayaKotlin.context)
                    .historyDao()
                    .update(item)
            }.start()
        } catch (e: Exception) {
            LogUtil.e("BottomFragment", "progressUpdated: " + e)
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackStateChanged(event: Events.TrackStateChanged) {
        LogUtil.i("trackStateChanged " + event)
        // Same start/stop handling as in onStart, so both paths leave the bar in the same state.
        if (event.isPlaying) {
            mBinding.mbottomNavigationBar.setstartAnim()
            MusicService.mPlayer?.duration?.let {
                mBinding.mbottomNavigationBar.setmaxprogress(it / 1000)
            }
        } else {
            mBinding.mbottomNavigationBar.setstopAnim()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        LogUtil.i("trackChangedEvent " + event)
        // Events with a null track are ignored, and the last shown track stays on the bar.
        if (event.track != null) {
            setupTrackInfo(event.track)
        }
    }

    private fun updatecount(sid: Int, stime: Int) {
        // Only positive play times are reported; for example, a stime of 0 sends nothing.
        if (stime > 0) {
            viewModel.song_count_playtime(sid, stime)
        }
    }

    private fun setupTrackInfo(track: Track) {
        // Surrounding whitespace is trimmed from the cover path before it is shown.
        setupcoverimg(track.coverArt.trim().toString())
        mBinding.mbottomNavigationBar.setTitle(track.title)

        // A fresh item per track keeps the previous track's position out of the new record, and
        // lastBreakTime restarts at 0.
        historyItem = HistoryItem()
        historyItem.itemId = track.mediaStoreId.toString()
        historyItem.album = false
        // A negative songid marks the entry as dj.
        historyItem.dj = track.songid < 0
        historyItem.itemTitle = track.title
        historyItem.itemImagePath = track.coverArt
        historyItem.lastListenTime = System.currentTimeMillis()
        historyItem.albumAuthor = track.artist
        historyItem.trackId = track.trackId.toString()
        historyItem.sortid = 0
        historyItem.trackurl = track.path
        historyItem.trackTitle = ""
        historyItem.lastBreakTime = 0

        // Captured for the same reason as in progressUpdated: a later track change must not
        // redirect this insert.
        val newItem = historyItem
        Thread {
            HistoryDatabase.getInstance(XimalayaKotlin.context)
                .historyDao()
                .insertHistory(newItem)
        }.start()
    }


    private fun setupcoverimg(coverArt: String) {
        try {
            LogUtil.e("BottomFragment", "setupcoverimg: " + coverArt)
            // The image is set on every call; coverimg only records the last path passed in.
            mBinding.mbottomNavigationBar.setcicleimg(coverArt)
            if (coverimg != coverArt)
                coverimg = coverArt
        } catch (e: Exception) {
            LogUtil.e("BottomFragment", "setupcoverimg: " + e)
        }
    }


    companion object {
        private const val TAG = "BottomFragment"

        /**
         * Creates the fragment without arguments; all of its state comes from MusicService and
         * events.
         */
        fun newInstance() = BottomFragment()
    }
}

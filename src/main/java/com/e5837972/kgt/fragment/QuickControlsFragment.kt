/*
 * Shows a bottom playback bar that mirrors MusicService's current track, playing state and
 * position, and sends play, queue and seek commands back to the service through intents. Views are
 * bound once in initView, and then the EventBus handlers update them: TrackChanged shows a loading
 * label and resets the history record, TrackStateChanged hides that label and starts or stops the
 * cover rotation, and ProgressUpdated moves the seek bar and saves the resume point. The fragment
 * subscribes in onStart and unsubscribes in onStop, so no events reach it while it is stopped.
 * Each track change inserts a new history row, and every progress tick after it updates that same
 * row on a background thread.
 */
package com.e5837972.kgt.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.e5837972.commons.extensions.copyToClipboard
import com.e5837972.commons.extensions.getFormattedDuration
import com.e5837972.commons.extensions.getValue
import com.e5837972.commons.helpers.isOreoPlus
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.PlayingActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.BottomNavBinding
import com.e5837972.kgt.db.HistoryDatabase
import com.e5837972.kgt.model.HistoryItem
import com.e5837972.kgt.player.extensions.sendIntent
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.facebook.drawee.view.SimpleDraweeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuickControlsFragment : BaseFragment() {

    companion object {
        private const val TAG = "QuickControlsFragment"
        fun newInstance(): QuickControlsFragment {
            return QuickControlsFragment()
        }
    }

    /**
     * Created lazily by startAnim and discarded by stopAnim, so each restart after a stop begins
     * again from 0 degrees.
     */
    private var mRotateAnim: ObjectAnimator? = null
    private var bus: EventBus? = null

    private lateinit var playOrPauseBtn: ImageView
    private lateinit var currentListBtn: ImageView
    private lateinit var currentTitle: TextView
    private lateinit var currentcurtime: TextView
    private lateinit var currentduraion: TextView
    private lateinit var currentplayjd: SeekBar
    private var oldsongid = 0
    /**
     * Path of the cover last shown, which setupcoverimg uses to skip reloading the same image.
     */
    private var coverimg = ""
    /**
     * Replaced for every new track in setupTrackInfo; progressUpdated writes into whichever
     * instance is current, so progress events that arrive before the first track change update a
     * blank item.
     */
    private var historyItem: HistoryItem = HistoryItem()
    /**
     * Set to 0 on each track change and incremented once per progress event, so it counts ticks,
     * not milliseconds.
     */
    private var oldsongplaytime = 0

    private lateinit var playBarCover: SimpleDraweeView

    private val binding get() = _binding!!
    private var _binding: BottomNavBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomNavBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Refreshes title, cover and play state when the fragment becomes visible again, because
     * events sent while it was stopped were never delivered.
     */
    override fun onStart() {
        super.onStart()
        try {
            bus = EventBus.getDefault()
            bus!!.register(this)

            MusicService.mCurrTrack?.let { track ->
                binding.idPlayBarTitle.text = track.title
                setupTrackInfo(track)
            }

            if (MusicService.isPlaying) {
                startAnim()
            } else {
                stopAnim()
            }
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Registration from onStart must be undone here so the bus does not call into a
            // stopped fragment; any exception is only logged.
            bus!!.unregister(this)
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {
        playOrPauseBtn = binding.idPlayOrPause
        currentListBtn = binding.idCurrentList
        currentTitle = binding.idPlayBarTitle
        currentcurtime = binding.songCur
        currentduraion = binding.songDuraton
        currentplayjd = binding.playingProgressBar
        playBarCover = binding.idPlayBarImage
        // The range 0..1000 is only a starting value; once a track plays, max becomes the duration
        // in seconds.
        currentplayjd.setIndeterminate(false)
        currentplayjd.setProgress(1)
        currentplayjd.setMax(1000)
        currentplayjd.setSecondaryProgress(0)
        currentTitle.text = resources.getString(R.string.no_title)
        if (MusicService.mCurrTrack != null) {
            binding.idPlayBarTitle.text = MusicService.mCurrTrack!!.title
            setupTrackInfo(MusicService.mCurrTrack!!)
        } else {
            val coverArt: String =
                GlobalUtil.getresourcespath(R.drawable.ic_default).toString()
            setupcoverimg(coverArt)
        }
        playOrPauseBtn.setOnClickListener {
            // With a current track the button toggles playback; without one it first asks the
            // service to build a queue.
            if (MusicService.mCurrTrack != null) {
                mContext.sendIntent("com.e5837972.kgt.player.action.PLAYPAUSE")
            } else {
                try {
                    mContext.sendIntent("com.e5837972.kgt.player.action.INIT_QUEUE")
                    // start playback once the queue had time to load
                    if (GlobalUtil.appcontrol_onoff_autoplay) {
                        binding.root.postDelayed({

                            if (!MusicService.isPlaying) mContext.sendIntent(
                                "com.e5837972.kgt.player.action.PLAYPAUSE"
                            )
                        }, 4000)
                    }
                } catch (e: Exception) {
                    LogUtil.e("playOrPauseBtn click: $e")
                }
            }
        }


        currentListBtn.setOnClickListener {


            val bottomSheetFragment = QueuelistFragment.newInstance()
            // The bottom sheet is only shown when the fragment is attached to an activity that
            // supplies a fragment manager.
            activity?.supportFragmentManager.let {
                if (it != null) {
                    bottomSheetFragment.show(it, "QueuelistFragshowFragment")
                }
            }

        }

        playBarCover.setOnClickListener {
            try {
                // The full player screen opens only while music is playing; otherwise a short
                // toast is shown instead.
                if (MusicService.isPlaying) {
                    val playBarIntent = Intent(mContext, PlayingActivity::class.java)
                    playBarIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(playBarIntent)
                } else {
                    Toast.makeText(
                        XimalayaKotlin.context,
                        "无播放音乐",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        currentplayjd.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The position is sent only when the drag ends, as a "progress" extra in the same
            // seconds unit as the bar, so dragging does not seek on every step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val intent = Intent(mContext, MusicService::class.java)
                intent.putExtra("progress", seekBar.progress)
                intent.action = "com.e5837972.kgt.player.action.SET_PROGRESS"
                // From Android O on, a service started from the background must be started with
                // startForegroundService.
                if (isOreoPlus()) {
                    mContext.applicationContext.startForegroundService(intent)
                } else {
                    mContext.applicationContext.startService(intent)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the time label here; position changes from the service
                // are drawn by progressUpdated.
                if (fromUser) {
                    currentcurtime.text = progress.getFormattedDuration()
                }
            }
        })


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun progressUpdated(event: Events.ProgressUpdated) {
        // event.progress is in seconds, matching the max set from duration / 1000, so one unit on
        // the bar is one second.
        binding.playingProgressBar.progress = event.progress
        currentcurtime.text = event.progress.getFormattedDuration()

        oldsongplaytime++

        try {
            historyItem.setLastBreakTime(event.progress)
            // Room-style DAOs must not run on the main thread, so each tick starts a short-lived
            // thread to persist the last break time.
            Thread {
                HistoryDatabase.getInstance(XimalayaKotlin.context)
                    .historyDao().update(historyItem)
            }.start()
        } catch (e: Exception) {
            Log.e(TAG, "progressUpdated: $e")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackStateChanged(event: Events.TrackStateChanged) {

        // Playback state has settled, so the loading label from trackChangedEvent is swapped back
        // for the title and its dot loop is cancelled.
        binding.idPlayLoading.visibility = View.GONE
        binding.idPlayBarTitle.visibility = View.VISIBLE
        mHandler.removeCallbacks(mDotAnimRunable)

        if (event.isPlaying) {
            startAnim()
            // Example: a 245000 ms track gives 245, which becomes both the bar maximum and the
            // formatted duration label.
            binding.songDuraton.text =
                (MusicService.mPlayer!!.duration / 1000).getFormattedDuration()
            binding.playingProgressBar.max = (MusicService.mPlayer!!.duration / 1000)


        } else {

            stopAnim()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChangedEvent(event: Events.TrackChanged) {
        val track = event.track
        if (track != null) {
            binding.idPlayBarTitle.text = track.title
            // The title is hidden behind an animated loading label until trackStateChanged reports
            // the new state.
            binding.idPlayLoading.visibility = View.VISIBLE
            binding.idPlayBarTitle.visibility = View.GONE
            mHandler.post(mDotAnimRunable)
            setupTrackInfo(track)
        }
    }

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 500 ms, so the label cycles through no dots, ".", "..", "..." and back
     * to none until removeCallbacks stops it. The text is set before dotStr advances, so the first
     * frame shows no dots.
     */
    private val mDotAnimRunable = object : Runnable {
        private var dotStr = ""

        override fun run() {
            try {
                binding.idPlayLoading.text = "正在加载中$dotStr"
                mHandler.postDelayed(this, 500)
                dotStr = when {
                    dotStr.isEmpty() -> "."
                    dotStr.length==1 -> ".."
                    dotStr.length== 2 -> "..."
                    else -> ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared by onStart, initView and trackChangedEvent, so the cover, the duration and a fresh
     * history row are set up in one place for the track being shown.
     */
    private fun setupTrackInfo(track: Track) {

        setupcoverimg(track.coverArt.toString().trim())

        binding.idPlayBarTitle.setOnLongClickListener {
            context?.copyToClipboard(binding.idPlayBarTitle.getValue())
            true;
        }
        // The duration is only read while playing; otherwise trackStateChanged fills it in when
        // playback starts.
        if (MusicService.isPlaying) {
            binding.songDuraton.text =
                (MusicService.mPlayer!!.duration / 1000).getFormattedDuration()
            binding.playingProgressBar.max = (MusicService.mPlayer!!.duration / 1000)
        }
        oldsongid = track.getSongid()
        oldsongplaytime = 0
        historyItem = HistoryItem()
        historyItem.setItemId(track.getMediaStoreId().toString())
        historyItem.setAlbum(false)
        // Tracks with a negative song id are stored as DJ items.
        historyItem.setDj(track.getSongid() < 0)
        historyItem.setItemTitle(track.title)
        historyItem.setItemImagePath(track.coverArt)
        historyItem.setLastListenTime(System.currentTimeMillis())
        historyItem.setAlbumAuthor(track.artist)
        historyItem.setTrackId(track.getTrackId().toString())
        historyItem.setSortid(0)
        historyItem.setTrackurl(track.getPath())
        historyItem.setTrackTitle("")
        // The resume point starts at 0, and progressUpdated then overwrites it on each tick.
        historyItem.setLastBreakTime(0)

        // The insert runs off the main thread; later updates from progressUpdated rely on this row
        // already existing.
        Thread {
            HistoryDatabase.getInstance(XimalayaKotlin.context)
                .historyDao().insertHistory(historyItem)
        }.start()

    }

    private fun setupcoverimg(coverArt: String) {
        try {
            // Skipping an unchanged path avoids reloading the cover with Fresco on every onStart
            // and track event.
            if (coverimg != coverArt) {
                FrescoUtil.showCirclePic(
                    coverArt,
                    binding.idPlayBarImage,
                    5F,
                    Color.LTGRAY
                )
                coverimg = coverArt
            }
        } catch (e: Exception) {
            Log.d(TAG, "setupcoverimg: $e")
        }

    }


    private fun startAnim() {
        try {
            // Posted to the UI thread so the button image and animator are touched only there;
            // requireActivity throws when the fragment is detached, and that exception is only
            // logged.
            requireActivity().runOnUiThread {
                playOrPauseBtn.setImageResource(R.drawable.selector_bottom_pause)
                if (mRotateAnim == null) {
                    mRotateAnim =
                        ObjectAnimator.ofFloat(binding.idPlayBarImage, "rotation", 0f, 360f)
                    // Each turn takes 30 s, and with repeatCount 5 the animator runs 6 times, so
                    // the cover stops after 180 s even if playback goes on.
                    mRotateAnim!!.duration = 30000
                    mRotateAnim!!.repeatMode = ObjectAnimator.RESTART
                    mRotateAnim!!.repeatCount = 5
                    mRotateAnim!!.interpolator = LinearInterpolator()
                }
                // A running animator is left alone, so repeated play events do not restart the
                // rotation midway.
                if (!mRotateAnim!!.isRunning) {
                    mRotateAnim!!.cancel()
                    mRotateAnim!!.start()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "stopAnim: $e")
        }
    }

    private fun stopAnim() {
        Log.e(TAG, "stopAnim: ")
        try {
            requireActivity().runOnUiThread {
                playOrPauseBtn.setImageResource(R.drawable.selector_bottom_play)
                if (mRotateAnim != null) {
                    // end() jumps to 360 degrees, which looks the same as 0, and clearing the
                    // field makes the next startAnim build a new animator.
                    mRotateAnim!!.end()
                    mRotateAnim = null
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "stopAnim: $e")
        }
    }

}

/*
 * Shows the track MusicService currently holds and drives playback from one screen. Buttons and
 * the seek bar only send actions to MusicService. The screen redraws when EventBus events arrive,
 * which this activity receives on the main thread between onStart and onStop. initView fills the
 * screen once from MusicService.mCurrTrack and isPlaying, so it is complete before any event is
 * handled. Favourite, comment and download act on the current track and do nothing when there is
 * none, and the favourite result comes back through PlayViewModel.mFavStatus as a toast.
 */
package com.e5837972.kgt.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.widget.SeekBar
import com.e5837972.commons.extensions.beVisible
import com.e5837972.commons.extensions.fadeOut
import com.e5837972.commons.extensions.getFormattedDuration
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.PlayViewModel
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.databinding.ActivityPlayingBinding
import com.e5837972.kgt.fragment.DownloadInfoFragment
import com.e5837972.kgt.fragment.QueuelistFragment
import com.e5837972.kgt.player.activities.EqualizerActivity
import com.e5837972.kgt.player.extensions.sendIntent
import com.e5837972.kgt.player.models.Events
import com.e5837972.kgt.player.models.Track
import com.e5837972.kgt.services.MusicService
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The now-playing screen: the current track of MusicService with its controls. */
class PlayingActivity : BaseVmActivity<ActivityPlayingBinding, PlayViewModel>() {

    override fun bindView() = ActivityPlayingBinding.inflate(layoutInflater)

    /**
     * Nothing is read from the starting intent; every value shown comes from MusicService.
     */
    override fun prepareData(intent: Intent?) {
    }

    override fun initView() {
        setContentView(mBinding.root)
        hideTitleBar()
        mBinding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            // Play, previous and next change nothing on screen themselves; the icon and seek bar
            // change only in the event handlers below.
            playingPlay.setOnClickListener { sendIntent(MusicService.PLAYPAUSE) }
            playingPre.setOnClickListener { sendIntent(MusicService.PREVIOUS) }
            playingNext.setOnClickListener { sendIntent(MusicService.NEXT) }
            playingPlaylist.setOnClickListener { QueuelistFragment.newInstance().show(supportFragmentManager, "QueuelistFragment") }
            playingJunhengqi.setOnClickListener { startActivity(Intent(this@PlayingActivity, EqualizerActivity::class.java)) }
            sleepTimerStop.setOnClickListener {
                sendIntent(MusicService.STOP_SLEEP_TIMER)
                // The holder is hidden at once rather than waiting for a SleepTimerChanged event.
                sleepTimerHolder.fadeOut()
            }
            playingFav.setOnClickListener {
                val track = MusicService.mCurrTrack ?: return@setOnClickListener
                // Without a login the favourite request is not sent, and alert_login is shown
                // instead.
                if (GlobalUtil.member_islogin) viewModel.songfav(track.trackId) else GlobalUtil.alert_login(this@PlayingActivity)
            }
            playingComment.setOnClickListener {
                val track = MusicService.mCurrTrack ?: return@setOnClickListener
                startActivity(Intent(this@PlayingActivity, SongBbsActivity::class.java).putExtra("songid", track.trackId))
            }
            playingDown.setOnClickListener {
                val track = MusicService.mCurrTrack ?: return@setOnClickListener
                DownloadInfoFragment.newInstance(track.trackId).show(supportFragmentManager, "downloadinfo")
            }
            playSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // While dragging, only the played-time label follows the thumb; fromUser skips
                    // the changes progressUpdated makes itself.
                    if (fromUser) musicDurationPlayed.text = progress.getFormattedDuration()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                // The new position goes to the service once, on release, as SET_PROGRESS with the
                // thumb's value in the seconds unit that trackStateChanged sets for max.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    startService(Intent(this@PlayingActivity, MusicService::class.java)
                        .setAction(MusicService.SET_PROGRESS).putExtra("progress", seekBar.progress))
                }
            })
            // The volume bar mirrors STREAM_MUSIC on the device's own scale, read once here;
            // nothing else in this class moves it.
            val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            volumeSeek.max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            volumeSeek.progress = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            volumeSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        // Read directly from the service so the screen shows the current track and state before
        // any event is handled.
        MusicService.mCurrTrack?.let { setupTrack(it) }
        // Calling the handler with a built event reuses its logic; when playing, it reads the
        // duration from MusicService.mPlayer.
        trackStateChanged(Events.TrackStateChanged(MusicService.isPlaying))
    }

    override fun initEvent() {
        viewModel.mFavStatus.observe(this) { showToast(it.msg) }
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while the screen is stopped are not
        // delivered here, and the screen catches up only with the next event.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun setupTrack(track: Track) {
        mBinding.toolbarTitle.text = GlobalUtil.rep_songname(track.title)
        FrescoUtil.showCirclePic(track.coverArt.trim(), mBinding.sdv, 5F, Color.LTGRAY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackChanged(event: Events.TrackChanged) {
        // A null track keeps the old title and cover, yet the bar still resets to 0 and shows
        // loading until trackStateChanged reports playing.
        event.track?.let { setupTrack(it) }
        mBinding.playSeek.progress = 0
        mBinding.playSeek.setLoading(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trackStateChanged(event: Events.TrackStateChanged) {
        mBinding.playingPlay.setImageResource(if (event.isPlaying) R.drawable.selector_bottom_pause else R.drawable.selector_bottom_play)
        // Max and total time are set only while playing, converting milliseconds to whole seconds:
        // a duration of 215400 drops the 400 and gives max 215.
        if (event.isPlaying) {
            mBinding.playSeek.setLoading(false)
            val seconds = MusicService.mPlayer!!.duration / 1000
            mBinding.playSeek.max = seconds
            mBinding.musicDuration.text = seconds.getFormattedDuration()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun progressUpdated(event: Events.ProgressUpdated) {
        mBinding.playSeek.progress = event.progress
        mBinding.musicDurationPlayed.text = event.progress.getFormattedDuration()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sleepTimerChanged(event: Events.SleepTimerChanged) {
        // Each tick shows the holder again; at 0 seconds it shows the final value and then fades
        // out.
        mBinding.sleepTimerValue.text = event.seconds.getFormattedDuration()
        mBinding.sleepTimerHolder.beVisible()
        if (event.seconds == 0) mBinding.sleepTimerHolder.fadeOut()
    }
}

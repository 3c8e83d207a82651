/*
 * Settings screen for playback and home-page options. Most switches are tied to global flags in
 * GlobalUtil: a click flips the flag, shows a toast with the new state and sets the switch to
 * match. The previous/next swap option writes to config instead. onClick closes the screen from
 * the toolbar or opens EqualizerActivity, and each onStart re-reads whether notifications are
 * allowed.
 */
package com.e5837972.kgt.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.audiofx.AudioEffect
import android.os.Bundle
import android.view.View

import androidx.core.app.NotificationManagerCompat

import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.ActivityPlayboxsettingBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.player.activities.EqualizerActivity
import com.e5837972.kgt.player.extensions.config
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.MusicUtils

class PlayBoxSettingActivity : BaseActivity(),View.OnClickListener {
    private lateinit var binding:ActivityPlayboxsettingBinding
    /**
     * Whether this app's notifications are enabled. It stays false until the first onStart calls
     * init, then is refreshed on every start.
     */
    var isEnabled:Boolean=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityPlayboxsettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.showQuickControl(false)
        initListener()

    }

    override fun onStart() {
        super.onStart()
        init()
    }

    fun initListener(){
        binding.settingToolbar.setOnClickListener(this)
        binding.settingsEqualizer.setOnClickListener(this)
        setupSwapPrevNext()
        binding.settingsAutoplay.setOnClickListener(this)
        //自动播放
        binding.settingsAutoplay.isChecked = GlobalUtil.appcontrol_onoff_autoplay
        // This lambda replaces the listener set just above, so clicks go here, not to onClick.
        // After the toggle, isChecked is set from the flag, so the switch always ends matching it:
        // flag true becomes false and the switch shows unchecked.
        binding.settingsAutoplay.setOnClickListener {
            binding.settingsAutoplay.toggle()
            if (GlobalUtil.appcontrol_onoff_autoplay) {
                GlobalUtil.appcontrol_onoff_autoplay = false
                showToast("已关闭自动播放")
                binding.settingsAutoplay.isChecked =false
            }else{
                GlobalUtil.appcontrol_onoff_autoplay = true
                showToast("已开启自动播放")
                binding.settingsAutoplay.isChecked =true
            }
        }
        //清理播放列表
        binding.settingsPlayAllClear.setOnClickListener(this)
        binding.settingsPlayAllClear.isChecked = GlobalUtil.appcontrol_onoff_allplay_clear
        binding.settingsPlayAllClear.setOnClickListener {
            // Same pattern as autoplay: the flag, not the toggle, decides the switch's final
            // state.
            binding.settingsPlayAllClear.toggle()
            if (GlobalUtil.appcontrol_onoff_allplay_clear) {
                GlobalUtil.appcontrol_onoff_allplay_clear = false
                showToast("已关闭")
                binding.settingsPlayAllClear.isChecked =false
            }else{
                GlobalUtil.appcontrol_onoff_allplay_clear = true
                showToast("已开启")
                binding.settingsPlayAllClear.isChecked =true
            }
        }

        //首页显示我的收藏
        binding.settingsShowMyfav.setOnClickListener(this)
        binding.settingsShowMyfav.isChecked = GlobalUtil.config_index_show_myfav
        binding.settingsShowMyfav.setOnClickListener {
            // These home-page options only take effect after the home screen is reopened, as the
            // toast says.
            binding.settingsShowMyfav.toggle()
            if (GlobalUtil.config_index_show_myfav) {
                GlobalUtil.config_index_show_myfav = false
                showToast("已关闭,重进生效")
                binding.settingsShowMyfav.isChecked =false
            }else{
                GlobalUtil.config_index_show_myfav = true
                showToast("已开启,重进生效")
                binding.settingsShowMyfav.isChecked =true
            }
        }
        //首页显示播放历史
        binding.settingsShowMyhistory.setOnClickListener(this)
        binding.settingsShowMyhistory.isChecked = GlobalUtil.config_index_show_myhistory
        binding.settingsShowMyhistory.setOnClickListener {
            binding.settingsShowMyhistory.toggle()
            if (GlobalUtil.config_index_show_myhistory) {
                GlobalUtil.config_index_show_myhistory = false
                showToast("已关闭,重进生效")
                binding.settingsShowMyhistory.isChecked =false
            }else{
                GlobalUtil.config_index_show_myhistory = true
                showToast("已开启,重进生效")
                binding.settingsShowMyhistory.isChecked =true
            }
        }
    }



    /**
     * Opens the system audio-effect panel for music, passing this app's package, only if
     * MusicUtils reports one is available. Both the unavailable case and an
     * ActivityNotFoundException show the same unsupported-feature toast instead of crashing.
     */
    private fun startEqualizer() {
        if (MusicUtils.isAudioControlPanelAvailable(this)) {
            val audioControlPanel = Intent()
            audioControlPanel.action = AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL
            audioControlPanel.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, packageName)
            audioControlPanel.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC)
            try {
                startActivity(audioControlPanel)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                toast("设备不支持此功能")
            }
        } else {
            toast("设备不支持此功能")
        }
    }

    private fun setupSwapPrevNext() {
        binding.settingsSwapPrevNext.isChecked = config.swapPrevNext
        binding.settingsSwapPrevNextHolder.setOnClickListener {
            // The toggle runs before the write so config stores the new state. Clicks are taken on
            // the holder row rather than on the switch itself.
            binding.settingsSwapPrevNext.toggle()
            config.swapPrevNext = binding.settingsSwapPrevNext.isChecked
        }
    }


    fun init(){
        // Runs from onStart rather than onCreate, so a change made in system settings while this
        // screen was hidden is picked up on return.
        val notificationManagerCompat =
            NotificationManagerCompat.from(this)
        isEnabled = notificationManagerCompat.areNotificationsEnabled()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so no branch runs. Ids other than these two are also
        // ignored.
        when (v?.id) {
            R.id.settings_equalizer -> {  //均衡器
                val intent = Intent(this, EqualizerActivity::class.java)
                intent.putExtra("is_customizing_colors", true)
                startActivity(intent)
            }
            R.id.setting_toolbar ->{
                // Tapping the toolbar closes this screen and returns to the previous activity.
                finish()
            }
        }

    }

}

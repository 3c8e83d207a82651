/*
 * Lets the user switch splash, chaping and feed ads on or off and opens `PayActivity`. Each switch
 * starts from its `GlobalUtil.ad_onoff_*` flag, and every ad row and the pay entry are hidden when
 * `GlobalUtil.appcontrol_ad_showsplash` is false. The click handler writes the new state back to
 * those flags and keeps at most one of the three ad types off. It then shows a toast saying the
 * change applies after a restart.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.e5837972.commons.extensions.toast
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.ActivityAdsettingBinding
import com.e5837972.kgt.util.GlobalUtil

class AdSettingActivity : BaseActivity(),View.OnClickListener {
     var isEnabled = false
    private lateinit var binding: ActivityAdsettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdsettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showQuickControl(false)
        initListener()
    }

    fun initListener() {
        this.binding.settingToolbar.setOnClickListener(this)
        binding.settingsAdChapingBtn.setOnClickListener(this)
        binding.settingsAdSplashBtn.setOnClickListener(this)
        binding.settingsAdFeedBtn.setOnClickListener(this)
        binding.myPayvip.setOnClickListener(this)
        // Setting `isChecked` from code does not fire the click listeners registered above, so
        // loading the saved state writes no flags.
        adonoff()
    }

    private fun adonoff() {
        binding.settingsAdFeedBtn.isChecked=GlobalUtil.ad_onoff_feedad
        binding.settingsAdSplashBtn.isChecked=GlobalUtil.ad_onoff_splash
        binding.settingsAdChapingBtn.isChecked=GlobalUtil.ad_onoff_chaping
        if (!GlobalUtil.appcontrol_ad_showsplash){
           binding.settingsAdChaping.visibility=View.GONE
            binding.settingsAdSplash.visibility=View.GONE
            binding.settingsAdFeed.visibility=View.GONE
            binding.mySetad.visibility=View.GONE
            binding.myPayvip.visibility=View.GONE
        }
    }

    /**
     * For a switch, the click arrives after it has toggled, so `isChecked` is already the new
     * state.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setting_toolbar -> finish()
            R.id.settings_ad_splash_btn -> {
                if(binding.settingsAdSplashBtn.isChecked){
                    GlobalUtil.ad_onoff_splash= true
                }else{
                    GlobalUtil.ad_onoff_splash= false
                    GlobalUtil.ad_onoff_feedad= true
                    GlobalUtil.ad_onoff_chaping= true
                    binding.settingsAdChapingBtn.isChecked=true
                    binding.settingsAdFeedBtn.isChecked=true
                }
                toast("设置成功，重启后生效")
            }
            R.id.settings_ad_chaping_btn -> {
                if(binding.settingsAdChapingBtn.isChecked){
                    GlobalUtil.ad_onoff_chaping= true
                }else{
                    // Turning chaping off follows the same rule: splash and feed are forced back
                    // on.
                    GlobalUtil.ad_onoff_splash= true
                    GlobalUtil.ad_onoff_chaping= false
                    GlobalUtil.ad_onoff_feedad= true
                    binding.settingsAdSplashBtn.isChecked=true
                    binding.settingsAdFeedBtn.isChecked=true
                }
                toast("设置成功，重启后生效")
            }
            R.id.settings_ad_feed_btn -> {
                if(binding.settingsAdFeedBtn.isChecked){
                    GlobalUtil.ad_onoff_feedad= true
                }else{
                    // Turning feed off forces splash and chaping back on.
                    GlobalUtil.ad_onoff_splash= true
                    GlobalUtil.ad_onoff_feedad= false
                    GlobalUtil.ad_onoff_chaping= true
                    binding.settingsAdChapingBtn.isChecked=true
                    binding.settingsAdSplashBtn.isChecked=true
                }
                toast("设置成功，重启后生效")
            }
            R.id.my_payvip->{
                startActivity(Intent(this,PayActivity::class.java))
            }
        }
    }
}

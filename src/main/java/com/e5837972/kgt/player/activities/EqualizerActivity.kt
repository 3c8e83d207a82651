/*
 * Builds one SeekBar per equalizer band at runtime and keeps the bars, the preset label and config
 * in step. Moving a band applies the level at once, sets config to custom (-1) and saves all band
 * levels. Picking a preset applies it and redraws the bars from the levels the equalizer then
 * reports. showPreset is the one place the UI is read back from the equalizer.
 */
package com.e5837972.kgt.player.activities

import android.media.audiofx.Equalizer
import android.os.Bundle
import android.widget.SeekBar
import com.e5837972.commons.dialogs.RadioGroupDialog
import com.e5837972.commons.models.RadioItem
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.BaseActivity
import com.e5837972.kgt.databinding.ActivityEqualizerBinding
import com.e5837972.kgt.databinding.EqualizerBandBinding
import com.e5837972.kgt.player.extensions.config
import com.e5837972.kgt.services.MusicService

/** The equalizer of the playing track: a preset or custom band levels, kept in config for later tracks. */
class EqualizerActivity : BaseActivity() {
    private lateinit var binding: ActivityEqualizerBinding
    private lateinit var equalizer: Equalizer
    private val bandSeekBars = ArrayList<SeekBar>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEqualizerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Uses the service's equalizer when there is one. Otherwise it builds one at priority 0 on
        // the player's session, or on session 0 with no player; onDestroy releases that one.
        equalizer = MusicService.mEqualizer ?: Equalizer(0, MusicService.mPlayer?.audioSessionId ?: 0)
        val min = equalizer.bandLevelRange[0]
        // Levels are in millibels, so dividing by 100 gives dB: a range of -1500 to 1500 shows
        // -15dB and +15dB.
        val max = equalizer.bandLevelRange[1]
        binding.equalizerLabelLeft.text = "${min / 100}dB"
        binding.equalizerLabel0.text = "0dB"
        binding.equalizerLabelRight.text = "+${max / 100}dB"
        for (band in 0 until equalizer.numberOfBands) {
            val bandBinding = EqualizerBandBinding.inflate(layoutInflater, binding.equalizerBandsHolder, false)
            // getCenterFreq gives milliHertz, so dividing by 1000 gives Hz. 3600000 becomes
            // 3600Hz, then 3kHz by integer division.
            val hz = equalizer.getCenterFreq(band.toShort()) / 1000
            bandBinding.equalizerBandLabel.text = if (hz >= 1000) "${hz / 1000}kHz" else "${hz}Hz"
            // Progress 0 to max-min maps to levels min to max. With -1500 to 1500, progress 1800
            // is level 300.
            bandBinding.equalizerBandSeekBar.max = max - min
            bandBinding.equalizerBandSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // showPreset also sets progress in code. Without this check, that would mark
                    // the preset custom and save the levels again.
                    if (fromUser) {
                        equalizer.setBandLevel(band.toShort(), (progress + min).toShort())
                        config.equalizerPreset = -1
                        // Saved as comma-separated millibels in band order, such as
                        // 300,0,-200,0,500 for five bands.
                        config.equalizerBands = (0 until equalizer.numberOfBands).joinToString(",") {
                            equalizer.getBandLevel(it.toShort()).toString()
                        }
                        showPreset()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            bandSeekBars.add(bandBinding.equalizerBandSeekBar)
            binding.equalizerBandsHolder.addView(bandBinding.root)
        }
        binding.equalizerPreset.setOnClickListener {
            // Lists the equalizer's preset indices plus -1 for custom. Choosing custom changes no
            // level; it only relabels.
            val items = ArrayList((0 until equalizer.numberOfPresets).map { RadioItem(it, equalizer.getPresetName(it.toShort())) })
            items.add(RadioItem(-1, getString(R.string.custom)))
            RadioGroupDialog(this, items, config.equalizerPreset) {
                val preset = it as Int
                config.equalizerPreset = preset
                if (preset >= 0) equalizer.usePreset(preset.toShort())
                showPreset()
            }
        }
        showPreset()
    }

    private fun showPreset() {
        val preset = config.equalizerPreset
        binding.equalizerPreset.text =
            if (preset >= 0 && preset < equalizer.numberOfPresets) equalizer.getPresetName(preset.toShort()) else getString(R.string.custom)
        val min = equalizer.bandLevelRange[0]
        bandSeekBars.forEachIndexed { band, seekBar -> seekBar.progress = equalizer.getBandLevel(band.toShort()) - min }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only an equalizer built here is released; the service's one stays in use.
        if (equalizer !== MusicService.mEqualizer) equalizer.release()
    }
}

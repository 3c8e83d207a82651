package com.e5837972.kgt.player.fragments

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

// Root view of fragment_tracks
class TracksFragment(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)

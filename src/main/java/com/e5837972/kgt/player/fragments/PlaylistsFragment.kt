package com.e5837972.kgt.player.fragments

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

// Root view of fragment_playlists
class PlaylistsFragment(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)

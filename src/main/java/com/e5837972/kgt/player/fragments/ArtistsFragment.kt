package com.e5837972.kgt.player.fragments

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

// Root view of fragment_artists
class ArtistsFragment(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)

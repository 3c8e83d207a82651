package com.e5837972.kgt.activities

import androidx.appcompat.app.AppCompatActivity

/** The now-playing screen (written with the player). */
class PlayingActivity : AppCompatActivity()

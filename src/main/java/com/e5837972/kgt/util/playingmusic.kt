/*
 * Holds the current track's id, link, title and mode as shared mutable state; relase resets all
 * four to their defaults.
 */
package com.e5837972.kgt.util

object playingmusic {
    /**
     * -1 means no track is set.
     */
    var playid: Long = -1            // mp3ID
    var playurl = ""            // mp3链接
    var playtitle = ""         // mp3名称
    var playmodel = ""         // mp3的模式

    fun setplayid(id: Long) {
        playid = id
    }

    fun setplayurl(url: String) {
        playurl = url
    }

    fun setplaytitle(title: String) {
        playtitle = title
    }

    fun setplaymodel(model: String) {
        playmodel = model
    }

    fun relase() {
        playid = -1
        playurl = ""
        playtitle = ""
        playmodel = ""
    }
}

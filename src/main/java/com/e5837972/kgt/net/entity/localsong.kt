package com.e5837972.kgt.net.entity

/**
 * An audio file found on the device; songpath is a content Uri (API 29+) or a file path.
 */
class localsong {
    var songid: Long = 0
    var songname: String = ""
    var singer: String = ""
    var duration: Long = 0
    var size: Long = 0
    var songpath: Any? = null
    var albumpath: String = ""
    var addtime: String = ""
    var mimetype: String = ""
    var bitrate: String = ""
}

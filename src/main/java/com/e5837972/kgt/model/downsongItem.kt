/*
 * Mutable record of one download: source url, save directory, file name, byte counts, an integer
 * status and error text, all starting at zero or empty.
 */
package com.e5837972.kgt.model

class downsongItem {
    var addTime :Long = 0
    /**
     * Nothing here keeps completedSize at or below totalSize; callers set both.
     */
    var completedSize:Long = 0
    var downloadId:String = ""
    var downnloadStatus:Int = 0
    var errinfo:String = ""
    var fileName:String = ""
    var petname:String = ""
    var url:String = ""
    var saveDirPath:String = ""
    var totalSize:Long = 0
    override fun toString(): String {
        return "downsongItem(downloadId='$downloadId', totalSize='$totalSize', completedSize='$completedSize', url='$url', saveDirPath='$saveDirPath', fileName='$fileName', petname='$petname', downnloadStatus=$downnloadStatus, addTime=$addTime,errinfo='$errinfo',)"
    }
}

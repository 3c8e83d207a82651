/*
 * Mutable record of one upload: target url, local file path, file name, formvalue, byte counts, an
 * integer status and error text, all starting at zero or empty.
 */
package com.e5837972.kgt.model

class uploadsongItem {
    var addTime :Long = 0
    /**
     * completedSize and totalSize are independent Longs, so any progress ratio must handle a zero
     * totalSize.
     */
    var completedSize:Long = 0
    var uploadId:String = ""
    var uploadStatus:Int = 0
    var errinfo:String = ""
    var fileName:String = ""
    var formvalue:String = ""
    var url:String = ""
    var uploadFilepath:String = ""
    var totalSize:Long = 0
    override fun toString(): String {
        return "uploadsongItem(uploadId='$uploadId', totalSize='$totalSize', completedSize='$completedSize', url='$url', uploadFilepath='$uploadFilepath', fileName='$fileName', formvalue='$formvalue', uploadStatus=$uploadStatus, addTime=$addTime,errinfo='$errinfo',)"
    }
}

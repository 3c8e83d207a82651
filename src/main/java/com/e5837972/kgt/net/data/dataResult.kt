package com.e5837972.kgt.net.data

/**
 *
 * 自定义的网络返回数据类
 *
 * */
data class dataResult(
    //response code
    val code: Int,

    //response message
    val msg: String,

    //response time
    val time: String,

    //data id
    var dataid:String?,

    //response data
    val data: Any?,

)
